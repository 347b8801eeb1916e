/*
 * One listener class serves both steps of a recursive chain. A collection load leads here to
 * deleting its documents, and each finished step calls the helper again with the next index.
 * callback is typed Object because it is a CompletionCallback for kind 0 and a Function0 for kind
 * 1.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The next step of FirestoreBatchHelper's batched deletes, by kind: 0 when the documents of the
 * collection at index n were loaded (they are deleted, then the next collection follows; a failed
 * load skips the collection), 1 when a write batch was committed (the deletes go on from n).
 */
public final class FirestoreTaskListener implements OnCompleteListener {
    public final FirestoreBatchHelper helper;
    public final List list;
    public final int n;
    public final Object callback;
    public final int kind;

    public FirestoreTaskListener(FirestoreBatchHelper helper, List list, int n, Object callback, int kind) {
        this.helper = helper;
        this.list = list;
        this.n = n;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 0) {
            CompletionCallback done = (CompletionCallback) callback;
            // A failed load, or one without a result, moves on to n + 1 rather than stopping, so
            // one unreadable collection does not end the run.
            if (!task.isSuccessful() || task.getResult() == null) {
                helper.deleteCollections(list, n + 1, done);
                return;
            }
            // Deletion starts at document 0. Only after all of them are gone does the lambda
            // continue with the next collection, so collections are handled one at a time, in
            // order.
            helper.deleteDocuments(((QuerySnapshot) task.getResult()).getDocuments(), 0, () -> {
                helper.deleteCollections(list, n + 1, done);
                return Unit.INSTANCE;
            });
        } else {
            // Kind 1 reuses list and n as the document list and the next start index; any kind
            // other than 0 takes this path.
            helper.deleteDocuments(list, n, (Function0) callback);
        }
    }
}
