/*
 * An Extractor that accepts input whose first magicLength bytes, read as one value, equal magic,
 * and then emits the whole stream as a single sample on one track. init creates the track, applies
 * a format that carries label as both label and language, ends the tracks, installs an unseekable
 * seek map and moves state to 1. read then copies up to 1024 bytes per call into the track. At end
 * of input it writes one sample's metadata covering every byte read.
 */
package unnamed;

public final class HeaderMatchExtractor implements Extractor {
    public final String label;
    public final int magic;
    public final int magicLength;
    public ExtractorOutput extractorOutput;
    public TrackOutput trackOutput;
    // 1 while samples are read, 2 once the input has ended
    public int state;
    public int bytesRead;

    public HeaderMatchExtractor(int magic, int length, String label) {
        this.magic = magic;
        this.magicLength = length;
        this.label = label;
    }

    @Override
    public final int read(StreamReader stream, PositionHolder holder) {
        TrackOutput out;
        switch (state) {
            case 1: {
                out = trackOutput;
                // -1 from sampleData marks end of input; the accumulated bytesRead then becomes
                // the size of a single sample at time 0. For example, 1024 + 1024 + 500 bytes read
                // over three calls yield one 2548-byte sample.
                int written = out.sampleData(stream, 1024, true);
                if (written == -1) {
                    state = 2;
                    trackOutput.sampleMetadata(0L, 1, bytesRead, 0, null);
                    bytesRead = 0;
                    return 0;
                }

                bytesRead += written;
                break;
            }
            case 2: {
                return -1;
            }
            default: {
                Assertions.illegalState();
            }
        }
        return 0;
    }

    @Override
    public final boolean sniff(StreamReader input) {
        // Both magic and magicLength must be set, meaning neither is -1, before peeking.
        Preconditions.checkArgument(magic != -1 && magicLength != -1);
        BitReader2 scratch = new BitReader2(magicLength);
        byte[] data = scratch.getData();
        ((DefaultExtractorInput) input).peekFully(data, 0, magicLength, false);
        // The bytes are peeked rather than consumed, so a failed match leaves the input position
        // unchanged for other extractors.
        return scratch.readValue() == magic;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // A seek to position 0, or any seek while state is 1, restarts the sample from zero bytes;
        // after end of input, a seek to a non-zero position leaves state at 2.
        if (position == 0 || state == 1) {
            state = 1;
            bytesRead = 0;
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.extractorOutput = output;
        trackOutput = extractorOutput.track(1024, 4);
        FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.label = MediaUtil.normalize(label);
        formatBuilder.language = MediaUtil.normalize(label);
        SqlBuilder.applyFormat(formatBuilder, trackOutput);
        extractorOutput.endTracks();
        extractorOutput.seekMap(new UnseekableSeekMap());
        state = 1;
    }

    @Override
    public final void release() { }
}
