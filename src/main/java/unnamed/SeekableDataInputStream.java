package unnamed;

import java.io.InputStream;

public final class SeekableDataInputStream extends ByteOrderedDataInputStream {

  /**
   * Creates a stream over the given bytes.
   *
   * @param bytes bytes to read from
   */
  public SeekableDataInputStream(byte[] bytes) {
    super(bytes);
    // The mark covers the whole stream, so reset can always return to the start.
    source.mark(Integer.MAX_VALUE);
  }

  /**
   * Creates a stream over the given input stream.
   *
   * @param in input stream to read from.  Must support mark/reset.
   */
  public SeekableDataInputStream(InputStream in) {
    super(in);
    // Backward seeks rely on reset, so streams without mark support are rejected.
    if (!in.markSupported()) {
      MultiHandler.throwIllegalArgument("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
      throw null;
    }
    source.mark(Integer.MAX_VALUE);
  }

  /*
   * Seeks to the given absolute offset. Seeking backwards first resets the stream to its start.
   * @param newpos offset to seek to.
   */
  public final void seekTo(long newpos) {
    try {
      int pos = position;
      // A backward seek resets to the start and then skips newpos bytes. A forward seek skips only
      // the difference.
      if (pos > newpos) {
        position = 0;
        source.reset();
      } else {
        newpos -= (long) pos;
      }
      skipFully((int) newpos);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
