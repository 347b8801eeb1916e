/*
 * Task continuation whose constructor fixes a kind. When kind is 0 it passes the stored reference
 * and the finished task to CollectionReference.g, and otherwise to DocumentReference.b.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

public final class DocumentContinuation implements Continuation {
    public final int kind;
    public final DocumentReference reference;

    public DocumentContinuation(DocumentReference documentReference, int v) {
        this.kind = v;
        this.reference = documentReference;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0:
                return CollectionReference.g(this.reference, task);
            // Every kind other than 0 lands here, not just the value 1.
            default:
                return DocumentReference.b(this.reference, task);
        }
    }
}
