/*
 * A byte sequence backed by a whole array from offset 0. Its equals checks identity, size and
 * cached hashes before it compares bytes, and it lets other ByteSource kinds decide equality
 * through their own equals.
 */
package unnamed;

public class LiteralByteString extends LeafNode {
	public final byte[] bytes;

	private static final long serialVersionUID = 1L;

	public LiteralByteString(byte[] bytes) {
		// A hash of 0 means none is cached yet, and equals relies on hashes only when both are
		// non-zero.
		hash = 0;
		// getClass() rejects a null array with NullPointerException.
		bytes.getClass();
		this.bytes = bytes;
	}

	@Override
	public byte byteAt(int index) {
		return this.bytes[index];
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof ByteSource)) {
			return false;
		} else if (this.size() != ((ByteSource) other).size()) {
			return false;
		} else if (this.size() == 0) {
			// Two empty sequences are equal without any byte or hash comparison.
			return true;
		} else if (other instanceof LiteralByteString) {
			LiteralByteString otherAsLiteral = (LiteralByteString) other;
			int thisHash = hash;
			int thatHash = otherAsLiteral.hash;

			// Differing non-zero cached hashes prove inequality. If either hash is 0, the bytes
			// decide.
			if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
				return false;
			} else {
				int thisSize = size();
				if (thisSize <= otherAsLiteral.size()) {
					if (thisSize > otherAsLiteral.size()) {
						throw new IllegalArgumentException("Ran off end of other: 0, " + thisSize + ", " + otherAsLiteral.size());
					} else {
						byte[] myBuffer = bytes;
						byte[] theirBuffer = otherAsLiteral.bytes;
						// Compares from each side's overridable offset for thisSize bytes. With
						// size 3 and offsets 0, indices 0, 1 and 2 are checked, and the loop
						// returns true when myOffset reaches 3.
						int end = getOffsetIntoBytes() + thisSize;
						int myOffset = getOffsetIntoBytes();
						int theirOffset = otherAsLiteral.getOffsetIntoBytes();

						do {
							if (myOffset >= end) {
								return true;
							}

							if (myBuffer[myOffset] != theirBuffer[theirOffset]) {
								return false;
							}

							myOffset++;
							theirOffset++;
						} while (true);
					}
				} else {
					ThrowHelper.throwLengthTooLarge(thisSize, size());
					return false;
				}
			}
		} else {
			// For a ByteSource that is not a LiteralByteString, the result is whatever the other
			// object's equals returns.
			return other.equals(this);
		}
	}

	@Override
	public void copyTo(int length, byte[] to) {
		// Copies the first length bytes to the start of to. System.arraycopy throws
		// IndexOutOfBoundsException if length exceeds either array.
		System.arraycopy(this.bytes, 0, to, 0, length);
	}

	public int getOffsetIntoBytes() {
		return 0;
	}

	@Override
	public byte internalByteAt(int index) {
		return bytes[index];
	}

	@Override
	public int size() {
		return this.bytes.length;
	}
}
