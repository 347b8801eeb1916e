/*
 * Writes connection-level output onto a shared delegate writer: a fixed connection preface, a
 * go-away message carrying an error code and optional extra bytes, and window-size increments. The
 * four methods connectionPreface, flush, goAway and windowUpdate each lock on the delegate, fail
 * with IOException "closed" when its e flag is set, write through its a member and flush before
 * releasing the lock, so output from different threads doesn't interleave. Any throwable, checked
 * or not, escapes undeclared through sneakyThrow. The close and settings methods forward straight
 * to the delegate, with no lock or closed check here.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractFrameWriter implements FrameOutput {
    public final ns4 delegate;

    public AbstractFrameWriter(ns4 http2Writer) {
        this.delegate = http2Writer;
    }

    public final void connectionPreface() {
        try {
            ns4 http2Writer = this.delegate;
            synchronized (http2Writer) {
                if (http2Writer.e) {
                    throw new IOException("closed");
                }
                Logger logger = Http2Frames.LOGGER;
                if (logger.isLoggable(Level.FINE)) {
                    // The hex form is built only when FINE logging is on, so the preface bytes are
                    // logged before they are written.
                    logger.fine(">> CONNECTION " + Http2Frames.CONNECTION_PREFACE.hexString());
                }
                http2Writer.a.write(Http2Frames.CONNECTION_PREFACE.toBytes());
                http2Writer.a.flush();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    public final void flush() {
        try {
            ns4 http2Writer = this.delegate;
            synchronized (http2Writer) {
                if (http2Writer.e) {
                    throw new IOException("closed");
                }
                http2Writer.a.flush();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void goAway(FrameErrorCode errorCode, byte[] bArr) {
        try {
            ns4 http2Writer = this.delegate;
            synchronized (http2Writer) {
                if (http2Writer.e) {
                    throw new IOException("closed");
                }
                // This is checked before anything is written, so a rejected code leaves the stream
                // untouched.
                if (errorCode.httpCode == -1) {
                    Locale locale = Locale.US;
                    throw new IllegalArgumentException("errorCode.httpCode == -1");
                }
                // The length counts the two 4-byte ints written next plus the extra bytes, so a
                // 5-byte array gives 13 and an empty one gives 8.
                http2Writer.a(0, bArr.length + 8, (byte) 7, (byte) 0);
                http2Writer.a.writeInt(0);
                http2Writer.a.writeInt(errorCode.httpCode);
                if (bArr.length > 0) {
                    http2Writer.a.write(bArr);
                }
                http2Writer.a.flush();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void settings(FrameSettings frameSettings) throws IOException {
        this.delegate.settings(frameSettings);
    }

    public final void windowUpdate(int i, long j) {
        try {
            ns4 http2Writer = this.delegate;
            synchronized (http2Writer) {
                if (http2Writer.e) {
                    throw new IOException("closed");
                }
                // Only increments from 1 to 2147483647 pass, so the int cast below keeps the
                // value; 2147483648 or 0 is rejected.
                if (j == 0 || j > 2147483647L) {
                    Locale locale = Locale.US;
                    throw new IllegalArgumentException("windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: " + j);
                }
                // The length 4 matches the single writeInt that follows.
                http2Writer.a(i, 4, (byte) 8, (byte) 0);
                http2Writer.a.writeInt((int) j);
                http2Writer.a.flush();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
