/*
 * Contract for writing payloads as framed outbound messages. It can flush and close, and sets a
 * compressor, compression and a maximum message size.
 */
package unnamed;

public interface MessageFramer {
    void writePayload(PayloadStream payload);

    void close();

    void flush();

    boolean isClosed();

    MessageFramer setCompressor(MessageCompressor compressor);

    void setMaxOutboundMessageSize(int maxSize);

    MessageFramer setMessageCompression(boolean enable);
}
