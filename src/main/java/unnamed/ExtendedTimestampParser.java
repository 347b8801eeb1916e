/*
 * Handles one ZIP extra-field record given its header id and data size, and decodes only the
 * extended timestamp record. A flag byte says which of the modify, access and create times follow.
 * Each time is read from the buffer as a little-endian 32-bit count of seconds and stored in
 * milliseconds in the matching BorderSpec value, while other ids leave the buffer and fields
 * untouched.
 */
package unnamed;

public final class ExtendedTimestampParser extends LambdaBase implements BinaryFunction {
    public final DataReader buffer;
    public final BorderSpec modifyTime;
    public final BorderSpec accessTime;
    public final BorderSpec createTime;

    @Override
    public final Object invoke(Object headerId, Object size) {
        int n = ((Number) headerId).intValue();
        long dataLength = ((Number) size).longValue();
        // 0x5455: extended timestamp extra field
        if (n == 21589) {
            if (dataLength < 1) {
                ArgumentChecks.failWithIoException("bad zip: extended timestamp extra too short");
                return null;
            }
            int flags = this.buffer.readByte();
            boolean hasModifyTime = (flags & 1) == 1;
            boolean hasAccessTime = (flags & 2) == 2;
            boolean hasCreateTime = (flags & 4) == 4;
            // The flag byte takes 1 byte and each present time takes 4, so flags 5 (modify and
            // create) need 9 bytes; the size is checked before any time is read.
            long requiredLength = 1;
            if (hasModifyTime) {
                requiredLength = 5;
            }
            if (hasAccessTime) {
                requiredLength += 4;
            }
            if (hasCreateTime) {
                requiredLength += 4;
            }
            if (dataLength < requiredLength) {
                ArgumentChecks.failWithIoException("bad zip: extended timestamp extra too short");
                return null;
            }
            if (hasModifyTime) {
                // The int is widened to long before it is multiplied by 1000, so the product
                // cannot overflow; a negative int yields a time before 1970.
                this.modifyTime.value = Long.valueOf(this.buffer.readIntLe() * 1000L);
            }
            if (hasAccessTime) {
                this.accessTime.value = Long.valueOf(this.buffer.readIntLe() * 1000L);
            }
            if (hasCreateTime) {
                this.createTime.value = Long.valueOf(this.buffer.readIntLe() * 1000L);
            }
        }
        return UnitSingleton.INSTANCE;
    }

    public ExtendedTimestampParser(DataReader buffer, BorderSpec borderSpec, BorderSpec borderSpec2, BorderSpec borderSpec3) {
        super(2);
        this.buffer = buffer;
        this.modifyTime = borderSpec;
        this.accessTime = borderSpec2;
        this.createTime = borderSpec3;
    }
}
