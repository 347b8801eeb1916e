/*
 * HTTP/2 framing helpers: the connection preface constant, a 24-bit big-endian reader, and padding
 * removal that reports violations as an IOException. The class also reports HTTP_2 as its
 * protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

public final class Http2Frames implements ProtocolHandler {
    public static final Logger LOGGER = Logger.getLogger(Http2Connection.class.getName());
    public static final ByteString CONNECTION_PREFACE;

    static {
        ByteString empty = ByteString.EMPTY;
        CONNECTION_PREFACE = ExpressionParser.encodeUtf8("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n");
    }

    public static int readMedium(BufferedSource source) {
        // Reads three bytes, high byte first, each masked to 0-255; for example, 0x00 0x40 0x00
        // gives 16384.
        return ((source.readByte() & 255) << 16) | ((source.readByte() & 255) << 8) | (source.readByte() & 255);
    }

    public static int unpaddedLength(int length, byte flags, short padding) {
        // padded flag: one byte holds the padding length
        if ((flags & 8) != 0) {
            length--;
        }
        // For example, length 10 with the padded flag set and padding 4: one byte is taken for the
        // pad length, leaving 9, and 5 is returned. Padding 10 would throw instead.
        if (padding > length) {
            throwProtocolError("PROTOCOL_ERROR padding %s > remaining length %s", padding, length);
            throw null;
        }
        return (short) (length - padding);
    }

    public static void throwProtocolError(String message, Object... args) {
        // The IOException is thrown unchecked through sneakyThrow, so this method never returns
        // normally.
        throw sneakyThrow(new IOException(String.format(Locale.US, message, args)));
    }

    @Override
    public Protocol getProtocol() {
        return Protocol.HTTP_2;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
