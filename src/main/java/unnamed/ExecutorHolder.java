/*
 * Lazily created singleton that keeps the current network type under a lock and notifies
 * registered listeners, each on its own executor, when the type changes. The constructor queues a
 * task on the shared executor with the context. updateNetworkType first prunes listeners whose
 * reference was cleared, then updates state under the lock and dispatches outside it.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class ExecutorHolder {
  public static ExecutorHolder instance;
  
  public boolean updating;
  
  public final Executor executor = ExecutorProvider.get();
  
  public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
  
  public final Object lock;
  
  public int networkType;
  
  public ExecutorHolder(Context context) {
    this.lock = new Object();
    this.networkType = 0;
    this.updating = false;
    this.executor.execute(new PostedRunnable(4, this, context));
  }
  
  /**
   * Synchronized, so concurrent first calls build one instance; later calls ignore their context.
   */
  public static synchronized ExecutorHolder getInstance(Context context) {
    if (instance == null) {
      instance = new ExecutorHolder(context);
    }
    return instance;
  }
  
  public int getNetworkType() {
    synchronized (this.lock) {
      return this.networkType;
    } 
  }
  
  public final void updateNetworkType(int type) {
    // drop listeners whose reference has been cleared
    for (NetworkTypeListener listener : (CopyOnWriteArrayList<NetworkTypeListener>) this.listeners) {
      if (listener.reference.get() == null)
        this.listeners.remove(listener); 
    } 
    Iterator iterator;
    synchronized (this.lock) {
      // Returns early only when an earlier update already ran and the type is unchanged, so the
      // first call always notifies, even for type 0.
      if (this.updating && this.networkType == type) {
        return;
      }
      this.updating = true;
      this.networkType = type;
      // The iterator is taken inside the lock, and CopyOnWriteArrayList iterators see a snapshot,
      // so listeners added after this point miss this round.
      iterator = this.listeners.iterator();
    }
    while (iterator.hasNext()) {
      NetworkTypeListener listener = (NetworkTypeListener) iterator.next();
      listener.executor.execute(new ListenerRunnable(listener, 0));
    }
  }
}
