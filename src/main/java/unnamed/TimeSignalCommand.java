/*
 * SCTE-35 time signal command holding two long times. The static b computes a 33-bit time from
 * section data and an offset.
 */
package unnamed;

public final class TimeSignalCommand extends jx9 {
    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    public static long b(long timeUs, mp7 sectionData) {
        long ptsTimeBits = sectionData.z();

        boolean timeSpecifiedFieldIsSet = ((ptsTimeBits & 0x80L) != 0L);

        if (timeSpecifiedFieldIsSet) {

            // When bit 0x80 of z()'s value is set, its bit 0 becomes bit 32 above B()'s value,
            // timeUs is added, and the sum wraps at 33 bits. For example, 0x1FFFFFFFF plus 3 gives
            // 2.
            return (((((ptsTimeBits & 1L) << 32) | sectionData.B()) + timeUs) & 0x1ffffffffL);
        } else {

            return -9223372036854775807L;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SCTE-35 TimeSignalCommand { ptsTime=").append(ptsTime)
                .append(", playbackPositionUs= ");
        return StringUtils2.formatLong(playbackPositionUs, " }", builder);
    }
}
