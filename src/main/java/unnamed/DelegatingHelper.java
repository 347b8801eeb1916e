/*
 * Wraps another AppFunctionHandler and passes connect, disconnect, callback attachment and the
 * service authority lookup straight to it, adding no behavior of its own. Only connect is final,
 * so subclasses may override the other three; toString reports the delegate.
 */
package unnamed;

/**
 * Forwards all calls to a delegate {@link AppFunctionHandler}.
 */
public abstract class DelegatingHelper extends AppFunctionHandler {

    public final AppFunctionHandler delegate;

    public DelegatingHelper(AppFunctionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void connect() {
        delegate.connect();
    }

    @Override
    public void disconnect() {
        delegate.disconnect();
    }

    @Override
    public void attachCallback(r63 callback) {
        delegate.attachCallback(callback);
    }

    @Override
    public String getServiceAuthority() {
        return delegate.getServiceAuthority();
    }

    @Override
    public final String toString() {
        ObjectDescription helper = e21.describe(this);
        helper.add(delegate, "delegate");
        return helper.toString();
    }
}
