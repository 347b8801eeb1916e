/*
 * Seek map for constant-bitrate data that turns times into byte offsets and back, using the
 * bitrate, the data start and the block size. The constructor fixes the data length and duration
 * once. getSeekPoints rounds offsets to whole blocks and may return the next block as a second
 * point.
 */
package unnamed;

public abstract class ConstantBitrateSeekMap implements SeekMapSource2 {
  public final long dataSize;
  public final long dataStart;
  public final int bitrate;
  public final int blockSize;
  public final boolean isCbr;
  public final boolean seekable;
  public final long dataLength;
  public final long durationUs;

  public ConstantBitrateSeekMap(
      long dataSize, long dataStart, int bitrate, int blockSize, boolean isCbr, boolean seekable) {
    this.dataSize = dataSize;
    this.dataStart = dataStart;
    this.bitrate = bitrate;
    // A block size of -1 is treated as 1, which means byte-level rounding.
    this.blockSize = blockSize == -1 ? 1 : blockSize;
    this.isCbr = isCbr;
    this.seekable = seekable;
    if (dataSize == -1L) {
      dataLength = -1L;
      durationUs = -9223372036854775807L;
    } else {
      dataLength = dataSize - dataStart;
      // For example, 1,000,000 bytes at bitrate 128,000 gives 1,000,000 × 8,000,000 / 128,000 =
      // 62,500,000 µs.
      durationUs = Math.max(0L, dataLength) * 8_000_000L / bitrate;
    }
  }

  @Override
  public final boolean isSeekable() {
    return seekable;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public final SeekPoints getSeekPoints(long timeUs) {
    // When the length is unknown and the data is not CBR, only the data start is offered.
    if (dataLength == -1L && !isCbr) {
      SeekPoint seekPoint = new SeekPoint(0L, dataStart);
      return new SeekPoints(seekPoint, seekPoint);
    } else {
      long blockSizeLong = blockSize;
      // Round the byte offset for the requested time down to a whole block.
      long position = bitrate * timeUs / 8_000_000L / blockSizeLong * blockSizeLong;
      if (dataLength != -1L) {
        // When the length is known, the offset is clamped to the start of the last block.
        position = Math.min(position, dataLength - blockSizeLong);
      }

      position = Math.max(position, 0L) + dataStart;
      long seekTimeUs = Math.max(0L, position - dataStart) * 8_000_000L / bitrate;
      SeekPoint seekPoint = new SeekPoint(seekTimeUs, position);
      // If the block start lies before the requested time, the next block is offered as well,
      // unless it reaches dataSize.
      if (dataLength != -1L && seekTimeUs < timeUs) {
        long nextPosition = position + blockSizeLong;
        if (nextPosition < dataSize) {
          long nextTimeUs = Math.max(0L, nextPosition - dataStart) * 8_000_000L / bitrate;
          return new SeekPoints(seekPoint, new SeekPoint(nextTimeUs, nextPosition));
        }
      }

      return new SeekPoints(seekPoint, seekPoint);
    }
  }

  @Override
  public final boolean isLengthKnown() {
    return dataLength != -1L || isCbr;
  }
}
