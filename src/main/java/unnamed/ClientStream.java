/*
 * Abstract client-side stream: subclasses supply start, sending, flow-control requests, half-close
 * and cancel, while attributes default to empty and compression settings are ignored.
 */
package unnamed;

public abstract class ClientStream {
    public abstract void cancel(String message, Throwable cause);

    public Attributes getAttributes() {
        return Attributes.EMPTY;
    }

    public abstract void halfClose();

    public boolean isReady() {
        // Every subclass reports ready except ClosedClientStream.
        return !(this instanceof ClosedClientStream);
    }

    public abstract void request(int count);

    public abstract void sendMessage(Object message);

    public void setMessageCompression(boolean enabled) {
    }

    public abstract void start(StreamListener listener, RequestBuilder headers);
}
