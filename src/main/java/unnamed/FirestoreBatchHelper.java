/*
 * Deletes Firestore data in chained asynchronous steps, using the database, root document and
 * application held in instance fields that must be set first. deleteDocuments deletes one window
 * of snapshots in a write batch and hands the list, the window's end index and the callback to a
 * FirestoreTaskListener when the commit completes. deleteCollections fetches one named
 * sub-collection of the root document and hands its result to the same listener type. Each method
 * runs its callback directly once the index reaches the list size.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.List;

public final class FirestoreBatchHelper extends BaseHelper {
    public static FirestoreBatchHelper instance;
    public static final FirestoreBatchHelperCompanion Companion;
    public DocumentReference rootDocument;
    public FirebaseFirestore db;
    public WMApplication app;

    public final WMApplication getApp() {
        return this.app;
    }

    public final void setApp(WMApplication application) {
        this.app = application;
    }

    public final FirebaseFirestore getDb() {
        return this.db;
    }

    public final void setDb(FirebaseFirestore firebaseFirestore) {
        this.db = firebaseFirestore;
    }

    // Deletes the documents from index n on, at most 450 per write batch.
    public final void deleteDocuments(final List list, int n, final kotlin.jvm.functions.Function0 windowBoundsAction) {
        // An index at or past the end writes no batch and only runs the callback, which also
        // covers an empty list.
        if (n >= list.size()) {
            windowBoundsAction.invoke();
            return;
        }
        // The window ends 450 past n or at the list end; e.g. 1000 snapshots from n = 900 give min
        // = 1000 and a last batch of 100 deletes, while n = 0 gives 0 to 449 and passes 450 on.
        final int min = Math.min(n + 450, list.size());
        final FirebaseFirestore db = this.db;
        // Fails fast with a NullPointerException if db was never set.
        db.getClass();
        final WriteBatch batch = db.batch();
        while (n < min) {
            batch.delete(((DocumentSnapshot)list.get(n)).getReference());
            ++n;
        }
        // min is handed to the listener so the next window starts where this one ended.
        batch.commit().addOnCompleteListener(new FirestoreTaskListener(this, list, min, windowBoundsAction, 1));
    }

    // Loads the sub-collection named at index n of the root document.
    public final void deleteCollections(final List list, final int n, final CompletionCallback callback) {
        // Past the last name, only the callback runs and no query is made.
        if (n >= list.size()) {
            callback.invoke();
            return;
        }
        final DocumentReference rootDocument = this.rootDocument;
        // Fails fast with a NullPointerException if rootDocument was never set.
        rootDocument.getClass();
        // The list holds sub-collection names; n is passed to the listener unchanged.
        rootDocument.collection((String)list.get(n)).get().addOnCompleteListener(new FirestoreTaskListener(this, list, n, callback, 0));
    }

    static {
        // The companion is created once, when the class is loaded.
        Companion = new FirestoreBatchHelperCompanion();
    }

    public FirestoreBatchHelper() {
        super();
    }
}
