/*
 * Holds an SCTE-35 private command's identifier and PTS adjustment and prints both. toString
 * writes ptsAdjustment first, then hands identifier and the closing text to StringFormatter.format
 * to finish the string.
 */
package unnamed;

public final class PrivateCommand extends SpliceCommand {
    public final long identifier;
    public final long ptsAdjustment;

    public PrivateCommand(long identifier, long ptsAdjustment) {
        this.ptsAdjustment = ptsAdjustment;
        this.identifier = identifier;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SCTE-35 PrivateCommand { ptsAdjustment=");
        sb.append(this.ptsAdjustment);
        sb.append(", identifier= ");
        return StringFormatter.format(this.identifier, " }", sb);
    }
}
