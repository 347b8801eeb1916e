/*
 * Wraps a child sample stream and shifts it along the timeline by a fixed offset in microseconds.
 * Reads move returned sample times forward and skips move target positions back; errors and
 * readiness pass straight through.
 */
package unnamed;

public final class TimeOffsetSampleStream implements MediaSampleStream {
    public final MediaSampleStream childStream;
    public final long timeOffsetUs;

    public TimeOffsetSampleStream(MediaSampleStream childStream, long timeOffsetUs) {
        this.childStream = childStream;
        this.timeOffsetUs = timeOffsetUs;
    }

    @Override
    public final void checkError() {
        this.childStream.checkError();
    }

    @Override
    public final int readData(MediaItemHolder holder, SampleBuffer buffer, int i) {
        int iReadData = this.childStream.readData(holder, buffer, i);
        // -4 means a buffer was read; shift its timestamp by the offset
        if (iReadData == -4) {
            buffer.timeUs += this.timeOffsetUs;
        }
        return iReadData;
    }

    @Override
    public final int skipData(long positionUs) {
        // Converts an outer position to the child's timeline. With an offset of 1,000,000,
        // skipping to 3,000,000 asks the child for 2,000,000, and a sample timed at 2,000,000 by
        // the child is read back as 3,000,000.
        return this.childStream.skipData(positionUs - this.timeOffsetUs);
    }

    public MediaSampleStream getChildStream() {
        return this.childStream;
    }

    @Override
    public final boolean isReady() {
        return this.childStream.isReady();
    }
}
