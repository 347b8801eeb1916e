/*
 * Image proxy wrapper whose close behaviour is fixed by the constructor used. Mode 1 closes the
 * wrapped proxy at most once, using an AtomicBoolean. Mode 0 keeps a weak reference to an owner,
 * registers a close listener, and forwards every close.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedCloseable extends ForwardingImageProxy {

    public final int mode;
    public final Object guard;

    public GuardedCloseable(ImageProxy imageProxy) {
        super(imageProxy);
        this.mode = 1;
        this.guard = new AtomicBoolean(false);
    }

    public GuardedCloseable(ImageProxy imageProxy, ProxyOwner owner) {
        super(imageProxy);
        this.mode = 0;
        // A WeakReference lets this wrapper hold the owner without keeping it reachable.
        this.guard = new WeakReference<>(owner);
        addOnCloseListener(new ProxyCloseListener(this, 0));
    }

    @Override
    public final void close() {
        // In mode 0 guard is a WeakReference and in mode 1 an AtomicBoolean, so the cast below
        // holds only in the default branch.
        switch (this.mode) {
            case 0:
                super.close();
                break;
            default:
                // Close only once
                if (((AtomicBoolean) this.guard).getAndSet(true)) {
                    break;
                } else {
                    super.close();
                    break;
                }
        }
    }
}
