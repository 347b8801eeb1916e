/*
 * Passes each call operation straight through to whatever delegate() returns, so subclasses
 * override only the methods they need to change.
 */
package unnamed;

public abstract class ForwardingClientCall extends ClientCallBase {
    @Override // unnamed.ClientCallBase
    public void cancel(String str, Throwable th) {
        // delegate() is called anew on each operation rather than cached.
        delegate().cancel(str, th);
    }

    @Override // unnamed.ClientCallBase
    public boolean isReady() {
        return delegate().isReady();
    }

    @Override // unnamed.ClientCallBase
    public void request(int i) {
        delegate().request(i);
    }

    @Override // unnamed.ClientCallBase
    public void sendMessage(Object obj) {
        delegate().sendMessage(obj);
    }

    @Override // unnamed.ClientCallBase
    public void start(CallListener listener, RequestBuilder requestBuilder) {
        delegate().start(listener, requestBuilder);
    }
}
