/*
 * Combines a data sink with a writable NIO channel and exposes the ByteSink it buffers into.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferedByteSink extends DataSink, WritableByteChannel {

    ByteSink getBuffer();
}
