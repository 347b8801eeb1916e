/*
 * Reads and writes primitive values at an offset within an object, through Unsafe-backed helpers.
 * Byte-sized values go to UnsafeBytes, which chooses a big- or little-endian routine by a static
 * flag. Floats and doubles are stored as their raw bit patterns through the int and long
 * accessors. The getters and the putInt call take the offset before the target, while the other
 * put methods take the target first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    // Selects the accessor variant; both variants currently behave the same.
    public final int variant;

    public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
        super(unsafe);
        this.variant = variant;
    }

    @Override // unnamed.MemoryAccessor
    public final void putByte(Object target, long offset, byte value) {
        switch (this.variant) {
            case 0:
                // UnsafeBytes.isBigEndian is a static flag, read on every call to pick the
                // routine.
                if (UnsafeBytes.isBigEndian) {
                    UnsafeBytes.putByteBigEndian(target, offset, value);
                    break;
                } else {
                    UnsafeBytes.putByteLittleEndian(target, offset, value);
                    break;
                }
            default:
                if (UnsafeBytes.isBigEndian) {
                    UnsafeBytes.putByteBigEndian(target, offset, value);
                    break;
                } else {
                    UnsafeBytes.putByteLittleEndian(target, offset, value);
                    break;
                }
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putDouble(Object target, long offset, double value) {
        switch (this.variant) {
            case 0:
                // -0.0 survives a round trip through getDouble, but doubleToLongBits stores every
                // NaN as one canonical pattern.
                putLong(target, offset, Double.doubleToLongBits(value));
                break;
            default:
                putLong(target, offset, Double.doubleToLongBits(value));
                break;
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putFloat(Object target, long offset, float value) {
        switch (this.variant) {
            case 0:
                // floatToIntBits also turns every NaN into one canonical pattern. 1.5f is written
                // as its 32-bit encoding, and getFloat reads back 1.5f.
                putInt(offset, target, Float.floatToIntBits(value));
                break;
            default:
                putInt(offset, target, Float.floatToIntBits(value));
                break;
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (this.variant) {
            case 0:
                if (UnsafeBytes.isBigEndian) {
                    // true is stored as byte 1 and false as byte 0.
                    UnsafeBytes.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
                    break;
                } else {
                    UnsafeBytes.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
                    break;
                }
            default:
                if (UnsafeBytes.isBigEndian) {
                    UnsafeBytes.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
                    break;
                } else {
                    UnsafeBytes.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
                    break;
                }
        }
    }

    @Override // unnamed.MemoryAccessor
    public final byte getByte(long offset, Object target) {
        switch (this.variant) {
            case 0:
                return UnsafeBytes.isBigEndian ? UnsafeBytes.getByteBigEndian(offset, target) : UnsafeBytes.getByteLittleEndian(offset, target);
            default:
                return UnsafeBytes.isBigEndian ? UnsafeBytes.getByteBigEndian(offset, target) : UnsafeBytes.getByteLittleEndian(offset, target);
        }
    }

    @Override // unnamed.MemoryAccessor
    public final boolean getBoolean(long offset, Object target) {
        switch (this.variant) {
            case 0:
                // Any non-zero byte reads as true, not only 1.
                return UnsafeBytes.isBigEndian ? UnsafeBytes.getByteBigEndian(offset, target) != 0 : UnsafeBytes.getByteLittleEndian(offset, target) != 0;
            default:
                return UnsafeBytes.isBigEndian ? UnsafeBytes.getByteBigEndian(offset, target) != 0 : UnsafeBytes.getByteLittleEndian(offset, target) != 0;
        }
    }

    @Override // unnamed.MemoryAccessor
    public final float getFloat(long offset, Object target) {
        switch (this.variant) {
            case 0:
                // Reverses putFloat: the int at offset is reinterpreted as a float bit pattern.
                return Float.intBitsToFloat(getInt(offset, target));
            default:
                return Float.intBitsToFloat(getInt(offset, target));
        }
    }

    @Override // unnamed.MemoryAccessor
    public final double getDouble(long offset, Object target) {
        switch (this.variant) {
            case 0:
                // Reverses putDouble: the long at offset is reinterpreted as a double bit pattern.
                return Double.longBitsToDouble(getLong(offset, target));
            default:
                return Double.longBitsToDouble(getLong(offset, target));
        }
    }

    @Override // unnamed.MemoryAccessor
    public final boolean supportsUnalignedAccess() {
        switch (this.variant) {
            case 0:
                // Always reports that unaligned multi-byte access is unsupported.
                return false;
            default:
                return false;
        }
    }
}
