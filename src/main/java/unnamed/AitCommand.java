/*
 * Holds an integer control code and a URL, printed as Ait(controlCode=...,url=...).
 */
package unnamed;

public final class AitCommand implements MetadataWrapper {
    public final int controlCode;
    public final String url;

    public AitCommand(int i, String str) {
        this.controlCode = i;
        this.url = str;
    }

    @Override
    public final String toString() {
        return "Ait(controlCode=" + this.controlCode + ",url=" + this.url + ")";
    }
}
