/*
 * Image proxy that passes each overridden query and setter to a wrapped ImageProxy and adds close
 * listeners. Closing closes the delegate first and then notifies each registered listener. The
 * listener set is guarded by a lock shared with addOnCloseListener.
 */
package unnamed;

import android.graphics.Rect;
import android.media.Image;

import java.util.HashSet;

public abstract class ForwardingImageProxy implements ImageProxy {

    public final Object lock = new Object();

    public final ImageProxy delegate;

    /**
     * This is a raw set, so a listener added twice is notified only once; it is only touched under
     * the lock.
     */
    public final HashSet closeListeners = new HashSet();

    public ForwardingImageProxy(ImageProxy imageProxy) {
        delegate = imageProxy;
    }

    @Override
    public ImageInfo2 getImageInfo() {
        return delegate.getImageInfo();
    }

    @Override
    public void close() {
        try {
            // If the delegate throws, no listener is notified and the throwable propagates
            // unchanged.
            delegate.close();
            HashSet listeners;
            // Copy under the lock so listeners are notified outside of it.
            synchronized (lock) {
                listeners = new HashSet(closeListeners);
            }
            // Listeners added while this loop runs are not in the copy, so they miss this close.
            for (OnCloseListener listener : (HashSet<OnCloseListener>) listeners) {
                listener.onClose(this);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void addOnCloseListener(OnCloseListener onCloseListener) {
        synchronized (lock) {
            closeListeners.add(onCloseListener);
        }
    }

    @Override
    public Rect getCropRect() {
        return delegate.getCropRect();
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public int getFormat() {
        return delegate.getFormat();
    }

    @Override
    public Image getImage() {
        return delegate.getImage();
    }

    @Override
    public void setCropRect(Rect rect) {
        delegate.setCropRect(rect);
    }

    @Override
    public ImagePlane[] getPlanes() {
        return delegate.getPlanes();
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
