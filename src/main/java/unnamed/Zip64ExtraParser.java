/*
 * Handles one extra field of a zip entry header per call, given its header id and data size. Only
 * id 1, the zip64 extra, is acted on, and any other id returns Unit without reading. The entry's
 * sizes and offset live in shared mutable refs, and this code replaces them with 64-bit
 * little-endian values read from the source.
 */
package unnamed;

public final class Zip64ExtraParser extends Lambda implements SuspendFunction2 {
    public final ColorRef compressedSize;
    public final ColorRef offset;
    public final long minSize;
    public final ZipSource source;
    /**
     * Shared across the calls for one entry, so a second zip64 extra is detected and rejected.
     */
    public final BooleanHolder2 zip64Seen;
    public final ColorRef uncompressedSize;

    public Zip64ExtraParser(BooleanHolder2 holder, long minSize, ColorRef uncompressedSize, ZipSource source, ColorRef compressedSize, ColorRef offset) {
        super(2);
        this.zip64Seen = holder;
        this.minSize = minSize;
        this.uncompressedSize = uncompressedSize;
        this.source = source;
        this.compressedSize = compressedSize;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object headerId, Object dataSize) {
        int intValue = ((Number) headerId).intValue();
        long longValue = ((Number) dataSize).longValue();
        if (intValue == 1) {
            BooleanHolder2 zip64seen = this.zip64Seen;
            if (zip64seen.value) {
                ArgumentChecks.failWithIoException("bad zip: zip64 extra repeated");
                return null;
            }
            zip64seen.value = true;
            // minSize is the byte count the caller requires. A shorter field fails before anything
            // is read.
            if (longValue < this.minSize) {
                ArgumentChecks.failWithIoException("bad zip: zip64 extra too short");
                return null;
            }
            // 0xFFFFFFFF in the regular header means the real value is stored in the zip64 extra.
            ColorRef uncompressedSize = this.uncompressedSize;
            // The order matters because the values sit one after another in the field, and only
            // the flagged ones are present. Example: if only the compressed size is 0xFFFFFFFF,
            // the first long read becomes the compressed size, and the other two keep their header
            // values.
            long uncompressedSizeValue = uncompressedSize.value;
            if (uncompressedSizeValue == 4294967295L) {
                uncompressedSizeValue = this.source.readLongLe();
            }
            uncompressedSize.value = uncompressedSizeValue;
            ColorRef compressedSize = this.compressedSize;
            long compressedSizeValue = compressedSize.value;
            if (compressedSizeValue == 4294967295L) {
                compressedSizeValue = this.source.readLongLe();
            }
            compressedSize.value = compressedSizeValue;
            ColorRef offset = this.offset;
            long offsetValue = offset.value;
            if (offsetValue == 4294967295L) {
                offsetValue = this.source.readLongLe();
            }
            offset.value = offsetValue;
        }
        return UnitSingleton.INSTANCE;
    }
}
