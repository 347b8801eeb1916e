/*
 * Continuation frame for AppUtil.deleteCollectionBatch that holds a document id, a Firestore
 * instance, a document reference and a query snapshot between suspensions. Resuming stores the
 * result and re-enters that method with this frame.
 */
package unnamed;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

public final class FirestoreContinuation extends Continuation3 {

    public final AppUtil owner;
    public Object result;
    public String documentId;
    public FirebaseFirestore firestore;
    public DocumentReference documentReference;
    public QuerySnapshot snapshot;
    public int label;

    public FirestoreContinuation(AppUtil owner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label and its low bits are kept. The re-entry call passes null
        // for its first three arguments, so the method gets only this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteCollectionBatch(null, null, null, this);
    }
}
