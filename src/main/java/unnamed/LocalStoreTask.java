/*
 * Runnable that runs one of two static LocalStore operations on the given list later, chosen by
 * mode: 0 runs LocalStore.c, and any other value runs LocalStore.p.
 */
package unnamed;

import com.google.firebase.firestore.local.LocalStore;

import java.util.List;

    public final class LocalStoreTask implements Runnable {
public final int mode;
public final LocalStore localStore;
public final List list;

        public LocalStoreTask(LocalStore localStore, List list, int i) {
            this.mode = i; this.localStore = localStore; this.list = list;
            
        }
@Override
public final void run() {
switch (mode) {
    case 0:
        LocalStore.c(localStore, list);
        break;
    default:
        LocalStore.p(localStore, list);
        break;
}
}

}
