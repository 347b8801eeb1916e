/*
 * Declares reading, skipping and peeking over a ByteSource, with a read position and a separate
 * peek position both reported as long. The AllowEnd variants and advancePeekPosition take an
 * end-of-input flag and return a boolean.
 */
package unnamed;

public interface StreamReader extends ByteSource {
	void skipFully(int length);
	int skipBytes(int length);
	void skipPeekFully(int length);
	void resetPeekPosition();

	void readFully(byte[] target, int offset, int length);
	boolean readFullyAllowEnd(byte[] target, int offset, int length,
                              boolean allowEndOfStream);
	boolean peekFullyAllowEnd(byte[] target, int offset, int length,
                              boolean allowEndOfStream);

	int readBytes(int length, byte[] buffer, int offset);
	void fillBuffer(int length, byte[] buffer, int offset);

	boolean advancePeekPosition(int length, boolean allowEndOfInput);

	long getPosition();
	long getPeekPosition();
	long getLength();
}
