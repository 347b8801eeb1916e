/*
 * Runnable that runs one of three static LocalStore operations on the held store, chosen by
 * taskKind: 0 runs e, 1 runs o, and any other value runs r.
 */
package unnamed;

import com.google.firebase.firestore.local.LocalStore;

public final class LocalStoreTask2 implements Runnable {
    public final LocalStore store;
    public final int taskKind;

    public LocalStoreTask2(LocalStore localStore, int taskKind) {
        this.taskKind = taskKind;
        this.store = localStore;
    }

    @Override
    public final void run() {
        int taskKind = this.taskKind;
        LocalStore localStore = this.store;
        switch (taskKind) {
            case 0:
                LocalStore.e(localStore);
                return;
            case 1:
                LocalStore.o(localStore);
                return;
            default:
                LocalStore.r(localStore);
                return;
        }
    }
}
