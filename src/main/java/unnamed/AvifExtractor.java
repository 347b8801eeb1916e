/*
 * Recognizes AVIF still images by peeking at the start of the file-type box, and otherwise hands
 * reading, seeking and output setup to a HeaderMatchExtractor fixed to the image/avif MIME type.
 */
package unnamed;

public final class AvifExtractor implements Extractor {
    private static final int AVIF_BRAND = 1635150182;
    public final HeaderMatchExtractor imageExtractor = new HeaderMatchExtractor(-1, -1, "image/avif");
    /**
     * Four-byte buffer reused by sniff; it is reset before each peek so each read starts at offset
     * 0.
     */
    public final BitReader2 scratch = new BitReader2(4);

    @Override
    public final int read(StreamReader streamReader, PositionHolder positionHolder) {
        return this.imageExtractor.read(streamReader, positionHolder);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.imageExtractor.seek(position, timeUs);
    }

    @Override
    public final boolean sniff(StreamReader streamReader) {
        DefaultExtractorInput input = (DefaultExtractorInput) streamReader;
        // Skips the 4-byte box size so the next peek lands on the box type.
        input.advancePeekPosition(4, false);
        this.scratch.reset(4);
        input.peekFully(this.scratch.getData(), 0, 4, false);

        // "ftyp" box type
        if (this.scratch.readUnsignedInt() != 1718909296L) {
            return false;
        }
        // The following four bytes are the major brand, and only the AVIF brand is accepted.
        this.scratch.reset(4);
        input.peekFully(this.scratch.getData(), 0, 4, false);
        return this.scratch.readUnsignedInt() == AVIF_BRAND;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.imageExtractor.init(extractorOutput);
    }
}
