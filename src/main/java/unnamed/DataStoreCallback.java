/*
 * Callback with two uses, chosen by kind. Kind 0 handles a DataCorruptionException by logging a
 * warning and returning a fresh PreferencesData. Any other kind maps a Context to a one-element
 * list holding the file for this store's name.
 */
package unnamed;

import android.content.Context;
import android.os.Process;
import android.util.Log;

public final class DataStoreCallback implements Callback1 {
    public final int kind;
    public final DataHolder2 store;

    public DataStoreCallback(DataHolder2 store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                DataCorruptionException exception = (DataCorruptionException) p1;
                // The warning includes the store name and the current process id, so a log line
                // can be tied to the process that hit the corruption.
                Log.w(KotlinClasses.classOf(DataHolder2.class).getSimpleName(), "CorruptionException in " + this.store.name + " DataStore running in process " + Process.myPid(), exception);
                return new PreferencesData(true);
            }
            default: {
                Context context = (Context) p1;
                // The result holds exactly one file, derived from the context and the store name.
                return ListUtils2.listOf(DataStoreFiles.fileFor(context, this.store.name));
            }
        }
    }
}
