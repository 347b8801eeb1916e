/*
 * Adapts a Firestore snapshot listener: each event is handed, together with the stored target and
 * inner listener, to a static handler on DocumentReference or Query chosen by kind. The value is
 * cast to ViewSnapshot before forwarding, and the error passes through unchanged.
 */
package unnamed;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.core.ViewSnapshot;

public final class FirestoreEventForwarder implements EventListener {
    public final int kind;
    public final EventListener listener;
    public final Object target;

    public FirestoreEventForwarder(Object target, EventListener listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        // Kind 0 requires a DocumentReference target and any other kind a Query; a mismatched
        // target fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                DocumentReference.d((DocumentReference) this.target, this.listener, (ViewSnapshot) value, error);
                return;
            default:
                Query.e((Query) this.target, this.listener, (ViewSnapshot) value, error);
                return;
        }
    }
}
