/*
 * Splits an AC-4 elementary stream into samples: consume cycles through finding a two-byte sync
 * word, gathering a 16-byte header and parsing its sample rate, frame size and sample count, then
 * forwarding the frame to trackOutput and writing its metadata at a running timestamp.
 * createTracks must run first, and seek must supply a start timestamp before a frame completes.
 * State survives between calls, so a frame split across input chunks resumes where it stopped.
 */
package unnamed;

public final class Ac4Reader implements ElementaryStreamReader {

    private static final int HEADER_SIZE = 16;

    public final String language;
    public final String label;
    public final int roleFlags;

    public final BitReader headerBits;
    /**
     * consume writes header bytes into this reader's array and parses them through headerBits;
     * both are built from headerBits.data.
     */
    public final BitReader2 scratch;

    public String formatId;
    public TrackOutput trackOutput;
    public androidx.media3.common.b format;

    public int state = STATE_FINDING_SYNC;
    /**
     * Counts bytes of the current frame, sync and header included, so it is compared to
     * HEADER_SIZE and then to frameSize.
     */
    public int bytesRead = 0;
    public boolean seenSyncWord = false;
    public boolean hasCrc = false;

    public int frameSize;
    /**
     * -9223372036854775807 marks an unset timestamp, and it is checked before each sample is
     * written.
     */
    public long timestampUs = -9223372036854775807L;
    public long frameDurationUs;

    public Ac4Reader(String label, int roleFlags, String language) {
        headerBits = new BitReader(new byte[HEADER_SIZE], HEADER_SIZE);
        scratch = new BitReader2(headerBits.data);
        this.label = label;
        this.roleFlags = roleFlags;
        this.language = language;
    }

    @Override
    public final void resetState() {
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        seenSyncWord = false;
        hasCrc = false;
        timestampUs = -9223372036854775807L;
    }

    @Override
    public final void onDiscontinuity(boolean packetStarted) {
    }

    @Override
    public final void consume(BitReader2 data) {
        // Throws NullPointerException if createTracks has not set trackOutput.
        trackOutput.getClass();

        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    // Sync word is 0xAC followed by 0x40 (no CRC) or 0x41 (with CRC).
                    while (true) {
                        if (data.bytesLeft() <= 0) {
                            break;
                        }

                        if (!seenSyncWord) {
                            seenSyncWord = data.readUnsignedByte() == 0xAC;
                        } else {
                            int b = data.readUnsignedByte();
                            // A second 0xAC keeps the match open, so the bytes AC AC 40 still
                            // yield a sync word.
                            seenSyncWord = b == 0xAC;
                            if (b == 0x40 || b == 0x41) {
                                hasCrc = b == 0x41;
                                state = STATE_READING_HEADER;
                                // The sync bytes were consumed from input, so they are written
                                // back to the header buffer and bytesRead starts at 2.
                                byte[] d = scratch.getData();
                                d[0] = (byte)0xAC;
                                d[1] = (byte)(hasCrc ? 0x41 : 0x40);
                                bytesRead = 2;
                                break;
                            }
                        }
                    }
                    break;

                case STATE_READING_HEADER:
                    byte[] d1 = scratch.getData();
                    int left = HEADER_SIZE - bytesRead;
                    int toRead = Math.min(data.bytesLeft(), left);
                    data.readBytes(bytesRead, d1, toRead);
                    bytesRead += toRead;
                    if (bytesRead == HEADER_SIZE) {
                        BitReader headerBits = this.headerBits;
                        headerBits.setPosition(0);
                        SyncFrameInfo frameInfo = Ac4Util.parseSyncFrameInfo(headerBits);

                        int sampleRate = frameInfo.sampleRate;
                        // A new format is sent only when none exists or G, H or o differ from two
                        // channels, the parsed rate or audio/ac4.
                        if (format == null
                                || 2 != format.G
                                || sampleRate != format.H
                                || !"audio/ac4".equals(format.o)) {
                            FormatBuilder builder = new FormatBuilder();
                            builder.id = formatId;
                            builder.containerMimeType = MediaUtil.normalizeMimeType(language);
                            builder.sampleMimeType = MediaUtil.normalizeMimeType("audio/ac4");
                            builder.channelCount = 2;
                            builder.sampleRate = sampleRate;
                            builder.label = label;
                            builder.roleFlags = roleFlags;
                            format = new androidx.media3.common.b(builder);
                            trackOutput.format(format);
                        }

                        frameSize = frameInfo.frameSize;
                        // For example, 2048 samples at 48000 Hz give 2048 * 1000000 / 48000 =
                        // 42666 microseconds, truncated.
                        frameDurationUs = frameInfo.sampleCount * 1000000L / format.H;

                        scratch.setPosition(0);
                        trackOutput.sampleData(HEADER_SIZE, scratch);
                        state = STATE_READING_BODY;
                    }
                    break;
                case STATE_READING_BODY:
                    // bytesRead is already 16 here, so a frameSize of 100 forwards 84 more bytes,
                    // possibly over several calls.
                    int toSkip = Math.min(data.bytesLeft(), frameSize - bytesRead);
                    trackOutput.sampleData(toSkip, data);
                    bytesRead += toSkip;
                    if (bytesRead == frameSize) {
                        Checks.checkState(timestampUs != -9223372036854775807L);
                        trackOutput.sampleMetadata(timestampUs, 1, frameSize, 0, null);
                        timestampUs += frameDurationUs;
                        state = STATE_FINDING_SYNC;
                    }
                    break;
            }
        }
    }

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, TrackInfo trackIdGenerator) {
        // The id is generated first so the format and track ids read next refer to it.
        trackIdGenerator.generateNewId();
        formatId = trackIdGenerator.getFormatId();
        trackOutput = extractorOutput.track(trackIdGenerator.getTrackId(), 1);
    }

    @Override
    public final void seek(int flags, long pts) {
        // flags is ignored and the parsing state is left as it is.
        timestampUs = pts;
    }

    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_BODY = 2;
}
