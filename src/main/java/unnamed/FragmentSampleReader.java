/*
 * Tracks where one track's reader stands among its samples, reading each sample's size, offset,
 * presentation time and flags either from a fixed sample table or, when fragmented is true, from
 * the current fragment's runs. advanceSample moves the position forward and reports whether the
 * current run still has samples left. writeSampleEncryptionData sends a signal byte, the IV and
 * any subsample map to the track output ahead of the sample bytes. reset clears fragment state and
 * returns the getters to sample-table mode.
 */
package unnamed;

/**
 * sampleIndex counts samples read so far; runIndex and runSampleIndex locate the same sample
 * within the fragment's runs and change only in fragmented mode.
 */
public final class FragmentSampleReader {
    public final BitReader2 encryptionBuffer;
    public boolean fragmented;
    public final FragmentState fragmentState;
    public final BitReader2 nalHeaderBuffer;
    public int runIndex;
    public int runSampleIndex;
    public int sampleIndex;
    public int sampleSequence;
    public SampleTable sampleTable;
    public DrmInit drmInit;
    public final androidx.media3.common.b trackFormat;
    public final TrackOutput trackOutput;
    /**
     * A one-byte buffer reused for the encryption signal byte on every sample.
     */
    public final BitReader2 sampleHeaderBuffer = new BitReader2(1);

    public FragmentSampleReader(TrackOutput trackOutput, SampleTable sampleTable, DrmInit drmInit, androidx.media3.common.b trackFormat) {
        this.trackOutput = trackOutput;
        this.sampleTable = sampleTable;
        this.drmInit = drmInit;
        this.trackFormat = trackFormat;
        fragmentState = new FragmentState();
        nalHeaderBuffer = new BitReader2();
        encryptionBuffer = new BitReader2();
        this.sampleTable = sampleTable;
        this.drmInit = drmInit;
        // The track format is sent to the output once, before reset sets up the counters.
        trackOutput.format(trackFormat);
        reset();
    }

    /**
     * sampleIndex always moves forward. In fragmented mode the result is true while the current
     * run has samples left: with sampleCounts[0] = 3, calls move runSampleIndex to 1 (true), 2
     * (true), then 3, which equals the count, so runIndex becomes 1, runSampleIndex 0, and the
     * call returns false.
     */
    public final boolean advanceSample() {
        this.sampleIndex++;
        if (!this.fragmented) {
            return false;
        }
        int nextRunSampleIndex = this.runSampleIndex + 1;
        this.runSampleIndex = nextRunSampleIndex;
        int[] sampleCounts = this.fragmentState.sampleCounts;
        int currentRunIndex = this.runIndex;
        if (nextRunSampleIndex != sampleCounts[currentRunIndex]) {
            return true;
        }
        this.runIndex = currentRunIndex + 1;
        this.runSampleIndex = 0;
        return false;
    }

    /**
     * Returns the number of bytes written to the output, or 0 when there is no encrypted box and
     * nothing is written.
     */
    public final int writeSampleEncryptionData(int sampleSize, int clearHeaderSize) {
        BitReader2 ivData;
        TrackEncryptionBox encryptionBoxIfEncrypted = getEncryptionBoxIfEncrypted();
        if (encryptionBoxIfEncrypted == null) {
            return 0;
        }
        int ivSize = encryptionBoxIfEncrypted.perSampleIvSize;
        // A per-sample IV size of 0 means the box's constant IV is used instead; it is copied into
        // encryptionBuffer and its length becomes ivSize.
        if (ivSize != 0) {
            ivData = this.fragmentState.encryptionData;
        } else {
            byte[] constantIv = encryptionBoxIfEncrypted.constantIv;
            String deviceInfo = MediaUtil.DEVICE_INFO;
            int length = constantIv.length;
            BitReader2 ivBuffer = this.encryptionBuffer;
            ivBuffer.resetWith(length, constantIv);
            ivSize = constantIv.length;
            ivData = ivBuffer;
        }
        FragmentState state = this.fragmentState;
        boolean definesEncryption = state.definesEncryptionData;
        // Subsample data is written when the fragment gives this sample its own subsamples, or
        // when a clear header has to be declared.
        boolean hasSubsamples = definesEncryption && state.sampleHasSubsamples[this.sampleIndex];
        boolean writeSubsampleData = hasSubsamples || clearHeaderSize != 0;
        BitReader2 signalBuffer = this.sampleHeaderBuffer;
        // High bit signals that subsample data follows the IV.
        signalBuffer.getData()[0] = (byte) ((writeSubsampleData ? 128 : 0) | ivSize);
        signalBuffer.setPosition(0);
        TrackOutput trackOutput = this.trackOutput;
        // An 8-byte IV with no subsample data writes signal byte 8 and returns 9; with subsample
        // data the signal becomes 128 | 8 = 136.
        trackOutput.sampleData(signalBuffer, 1, 1);
        trackOutput.sampleData(ivData, ivSize, 1);
        if (!writeSubsampleData) {
            return ivSize + 1;
        }
        BitReader2 subsampleBuffer = this.nalHeaderBuffer;
        if (!hasSubsamples) {
            // With no subsample table a single entry is built: a two-byte count of 1, a two-byte
            // clear-byte field taken from clearHeaderSize, and sampleSize as four big-endian
            // bytes. Adding the signal byte gives ivSize + 9.
            subsampleBuffer.resetLimit(8);
            byte[] data = subsampleBuffer.getData();
            data[0] = 0;
            data[1] = 1;
            data[2] = 0;
            data[3] = (byte) (clearHeaderSize & 0xff);
            data[4] = (byte) ((sampleSize >> 24) & 0xff);
            data[5] = (byte) ((sampleSize >> 16) & 0xff);
            data[6] = (byte) ((sampleSize >> 8) & 0xff);
            data[7] = (byte) (sampleSize & 0xff);
            trackOutput.sampleData(subsampleBuffer, 8, 1);
            return ivSize + 9;
        }
        BitReader2 encryptionData = this.fragmentState.encryptionData;
        // The count is peeked and the position rewound 2 bytes, so the copied or forwarded bytes
        // still begin with the count. Each entry takes 6 bytes: 3 subsamples give 3 * 6 + 2 = 20.
        int subsampleCount = encryptionData.readUnsignedShort();
        encryptionData.skipBytes(-2);
        int subsampleDataLength = (subsampleCount * 6) + 2;
        if (clearHeaderSize != 0) {
            subsampleBuffer.resetLimit(subsampleDataLength);
            byte[] data2 = subsampleBuffer.getData();
            encryptionData.readBytes(0, data2, subsampleDataLength);
            // The clear header is added to the first entry's two-byte clear count: a header of 5
            // and a count of 16 write 21 back into bytes 2 and 3.
            int clearBytes = clearHeaderSize + ((data2[2] & 0xff) << 8) + (data2[3] & 0xff);
            data2[2] = (byte) ((clearBytes >> 8) & 0xff);
            data2[3] = (byte) (clearBytes & 0xff);
        } else {
            // With no header to add, the fragment's encryption buffer is passed to the output
            // directly, without copying.
            subsampleBuffer = encryptionData;
        }
        trackOutput.sampleData(subsampleBuffer, subsampleDataLength, 1);
        return ivSize + 1 + subsampleDataLength;
    }

    /**
     * Clears the fragment's run count, timing, encryption flags and box and zeroes every position
     * counter. Setting fragmented to false sends the getters back to the sample table until
     * fragmented is set true again.
     */
    public final void reset() {
        FragmentState fragmentState = this.fragmentState;
        fragmentState.runCount = 0;
        fragmentState.nextDecodeTime = 0L;
        fragmentState.decodeTimeIncludesHeader = false;
        fragmentState.definesEncryptionData = false;
        fragmentState.dataPending = false;
        fragmentState.encryptionBox = null;
        this.sampleIndex = 0;
        this.runIndex = 0;
        this.runSampleIndex = 0;
        this.sampleSequence = 0;
        this.fragmented = false;
    }

    public int getCurrentSampleFlags() {
        int flags;
        if (!this.fragmented) {
            flags = this.sampleTable.flags[this.sampleIndex];
        } else {
            flags = this.fragmentState.sampleIsSyncFrame[this.sampleIndex] ? 1 : 0;
        }
        // Bit 30 (1073741824) is ORed in whenever getEncryptionBoxIfEncrypted finds an encrypted
        // box; fragmented samples otherwise carry only 1 for a sync frame, or 0.
        return getEncryptionBoxIfEncrypted() != null ? flags | 1073741824 : flags;
    }

    public long getCurrentSampleOffset() {
        if (!this.fragmented) {
            return this.sampleTable.offsets[this.sampleIndex];
        }
        // In fragmented mode the offset comes from the current run's data offset, indexed by
        // runIndex rather than sampleIndex.
        return this.fragmentState.runDataOffsets[this.runIndex];
    }

    public long getCurrentSamplePresentationTimeUs() {
        if (!this.fragmented) {
            return this.sampleTable.timestampsUs[this.sampleIndex];
        }
        return this.fragmentState.samplePresentationTimesUs[this.sampleIndex];
    }

    public int getCurrentSampleSize() {
        if (!this.fragmented) {
            return this.sampleTable.sizes[this.sampleIndex];
        }
        return this.fragmentState.sampleSizes[this.sampleIndex];
    }

    /**
     * Always null outside fragmented mode. Inside it, a box stored on the fragment state wins;
     * otherwise the track's box for the fragment's sample description index is used, and it is
     * returned only if marked encrypted.
     */
    public TrackEncryptionBox getEncryptionBoxIfEncrypted() {
        if (this.fragmented) {
            FragmentState fragmentState = this.fragmentState;
            DrmInit drmInit = fragmentState.sampleDefaults;
            String deviceInfo = MediaUtil.DEVICE_INFO;
            int descriptionIndex = drmInit.sampleDescriptionIndex;
            TrackEncryptionBox sampleDescriptionEncryptionBox = fragmentState.encryptionBox;
            if (sampleDescriptionEncryptionBox == null) {
                sampleDescriptionEncryptionBox = this.sampleTable.track.sampleDescriptionEncryptionBoxes[descriptionIndex];
            }
            if (sampleDescriptionEncryptionBox != null && sampleDescriptionEncryptionBox.isEncrypted) {
                return sampleDescriptionEncryptionBox;
            }
            return null;
        }
        return null;
    }
}
