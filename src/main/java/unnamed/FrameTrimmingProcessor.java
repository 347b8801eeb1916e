/*
 * Trims audio by consuming a set count of leading bytes and holding the latest padding-sized tail
 * of input in a buffer that queueInput refills on each call. configure only validates the encoding
 * and marks the processor, and the next onFlush sizes the skip and padding state from the frame
 * counts, so the counts must be set before that flush.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * An audio processor that drops a number of frames from the start of the stream and holds back a
 * number of frames from its end.
 */
public final class FrameTrimmingProcessor extends AudioProcessorBase {



    /**
     * Counts in frames, converted to bytes with bytesPerFrame in onFlush.
     */
    public int skipFrameCount,paddingFrameCount;
    public byte[] paddingBuffer;

    public long trimmedFrameCount;
    public int remainingSkipBytes;
    /**
     * Number of valid held-back bytes at the front of paddingBuffer.
     */
    public int pendingBytes;

    public boolean configured;


    /**
     * @throws UnsupportedFormatException thrown if the encoding of {@code inputAudioFormat} is not
     *     supported.
     */
    @Override

    public StreamFormat configure(StreamFormat inputAudioFormat)
            throws UnsupportedFormatException {

        if (!AudioUtil.isSupportedEncoding(inputAudioFormat.encoding)) {
            throw new UnsupportedFormatException(inputAudioFormat);
        }
        configured = true;
        // With both counts zero the processor returns NOT_SET instead of the input format.
        return skipFrameCount != 0 || paddingFrameCount != 0 ? inputAudioFormat : StreamFormat.NOT_SET;
    }

    @Override
    public void onQueueEndOfStream() {
        if (configured) {
            if (pendingBytes > 0) {
                // The bytes still held back are the trimmed end padding.
                trimmedFrameCount += pendingBytes / inputAudioFormat.bytesPerFrame;
            }
            pendingBytes = 0;
        }
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {


        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;
        if (remaining == 0) {
            return;
        }



        int bytesToOutput = Math.min(remaining, remainingSkipBytes);
        trimmedFrameCount += bytesToOutput / inputAudioFormat.bytesPerFrame;
        remainingSkipBytes -= bytesToOutput;
        inputBuffer.position(position + bytesToOutput);
        if (remainingSkipBytes > 0) {
            // We haven't read any non-skippable input yet.
            return;
        }
        remaining -= bytesToOutput;
        // Bytes that can leave now while still holding paddingBuffer.length bytes back; for
        // example, with 4-byte frames, 1 skip frame and 2 padding frames, a first 20-byte input
        // skips 4, leaves 16 and gives 0 + 16 - 8 = 8 output bytes.
        int pendingOutputBytes = pendingBytes + remaining - paddingBuffer.length;
        ByteBuffer buffer = obtainOutputBuffer(pendingOutputBytes);
        // Older held-back bytes go out first, then new input, so output keeps input order; in the
        // example nothing is pending, so all 8 bytes come from input.
        int pendingBytesToOutput = AudioUtil.clamp(pendingOutputBytes, /* min= */ 0, pendingBytes);
        buffer.put(paddingBuffer, /* offset= */ 0, pendingBytesToOutput);
        bytesToOutput = AudioUtil.clamp(pendingOutputBytes - pendingBytesToOutput, /* min= */ 0, remaining);
        inputBuffer.limit(inputBuffer.position() + bytesToOutput);
        buffer.put(inputBuffer);
        inputBuffer.limit(limit);
        remaining -= bytesToOutput;
        pendingBytes -= pendingBytesToOutput;
        // Shifts the bytes still held to the buffer's front, then appends the unwritten input
        // tail; in the example the last 8 input bytes become pendingBytes.
        System.arraycopy(
                paddingBuffer,
                pendingBytesToOutput,
                paddingBuffer,
                /* destPos= */ 0,
                pendingBytes);
        inputBuffer.get(paddingBuffer, pendingBytes, remaining);
        pendingBytes += remaining;

        buffer.flip();

    }

    public long getTrimmedFrameCount() {
        return trimmedFrameCount;
    }

    @Override
    public long getAdjustedDurationUs(long originalDurationUs) {
        long skippedFrames = skipFrameCount + paddingFrameCount;
        return Math.max(0L, originalDurationUs - AudioUtil.framesToDuration(inputAudioFormat.sampleRate, skippedFrames));
    }

    @Override
    public boolean isEnded() {
        return super.isEnded() && pendingBytes == 0;
    }

    @Override
    public ByteBuffer getOutput() {
        if (super.isEnded() && pendingBytes > 0) {
            // Once input has ended, the bytes still held back are output.
            obtainOutputBuffer(pendingBytes)
                    .put(paddingBuffer, /* offset= */ 0, pendingBytes)
                    .flip();
            pendingBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public void onFlush() {
        if (configured) {
            configured = false;

            // Buffers are sized only after a configure call, using that format's bytesPerFrame.
            paddingBuffer = new byte[paddingFrameCount * inputAudioFormat.bytesPerFrame];
            remainingSkipBytes = skipFrameCount * inputAudioFormat.bytesPerFrame;
        }
        pendingBytes = 0;
    }

    @Override
    public void onReset() {
        paddingBuffer = AudioUtil.EMPTY_BYTES;
    }





}
