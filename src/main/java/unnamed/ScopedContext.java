/*
 * Tracks the current context per thread in ThreadLocalContextStorage's thread-local, reading an
 * unset slot as ROOT. attach makes this context current and returns the previous one. That value
 * is later passed to detach on the same context to restore it. The slot holds null rather than
 * ROOT when the root is current.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ScopedContext {
    public static final Logger LOGGER = Logger.getLogger(ScopedContext.class.getName());
    public static final ScopedContext ROOT = new ScopedContext();

    public static ScopedContext current() {
        ((ThreadLocalContextStorage) ContextStorageHolder.storage).getClass();
        ThreadLocal threadLocal = ThreadLocalContextStorage.threadLocal;
        ScopedContext scopedContext = (ScopedContext) threadLocal.get();
        ScopedContext root = ROOT;
        if (scopedContext == null) {
            scopedContext = root;
        }
        if (scopedContext != null) {
            root = scopedContext;
        }
        return root;
    }

    /**
     * The base class reports no deadline; the method is not final, so subclasses can override it.
     */
    public Deadline getDeadline() {
        return null;
    }

    public final ScopedContext attach() {
        ((ThreadLocalContextStorage) ContextStorageHolder.storage).getClass();
        ThreadLocal threadLocal = ThreadLocalContextStorage.threadLocal;
        ScopedContext scopedContext = (ScopedContext) threadLocal.get();
        ScopedContext root = ROOT;
        if (scopedContext == null) {
            scopedContext = root;
        }
        threadLocal.set(this);
        // Returns the context that was current before, never null.
        return scopedContext == null ? root : scopedContext;
    }

    public final void detach(ScopedContext scopedContext) {
        // A null previous context is passed by name to Preconditions2.checkNotNull, and the
        // thread-local is left as it was.
        if (scopedContext == null) {
            Preconditions2.checkNotNull("toAttach");
            return;
        }
        ThreadLocalContextStorage storage = (ThreadLocalContextStorage) ContextStorageHolder.storage;
        ThreadLocal threadLocal = ThreadLocalContextStorage.threadLocal;
        storage.getClass();
        ScopedContext scopedContext2 = (ScopedContext) threadLocal.get();
        ScopedContext root = ROOT;
        if (scopedContext2 == null) {
            scopedContext2 = root;
        }
        if (scopedContext2 != this) {
            // A mismatch is only logged with a stack trace; the previous context is still restored
            // below.
            ThreadLocalContextStorage.logger.log(Level.SEVERE, "Context was not attached when detaching", (Throwable) new Throwable().fillInStackTrace());
        }
        if (scopedContext != root) {
            threadLocal.set(scopedContext);
        } else {
            threadLocal.set(null);
        }
    }
}
