/*
 * Subtracts a fixed offset from the wrapped reader's position, peek position and length.
 */
package unnamed;

/** A wrapping {@link StreamReader} that offsets the reference position. */
public final class OffsetExtractorInput extends ForwardingStreamReader {

  public final long offset;

  public OffsetExtractorInput(StreamReader input,long offset) {
    super(input);
    // The reader must already be at or past the offset. For example, position 100 with offset 40
    // reports 60.
    ArgumentChecks.checkArgument(input.getPosition() >= offset);
    this.offset = offset;
  }

  @Override
  public long getLength() {
    return super.getLength() - offset;
  }

  @Override
  public long getPosition() {
    return super.getPosition() - offset;
  }

  @Override
  public long getPeekPosition() {
    return super.getPeekPosition() - offset;
  }
}
