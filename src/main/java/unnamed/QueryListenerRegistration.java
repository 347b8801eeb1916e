/*
 * Removes a Firestore query listener when remove is called. The removal is sent by kind to a
 * static helper on DocumentReference, Query or RealtimePipeline. Each helper gets the stored async
 * listener, client and query listener.
 */
package unnamed;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.RealtimePipeline;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;

public final class QueryListenerRegistration implements ListenerRegistration {
    // Selects which listener owner performs the removal.
    public final int kind;
    public final AsyncEventListener listener;
    public final FirestoreClient client;
    public final QueryListener queryListener;

    /**
     * Kind comes last in the argument list but is stored first, and no argument is checked for
     * null.
     */
    public QueryListenerRegistration(AsyncEventListener asyncEventListener, FirestoreClient firestoreClient, QueryListener queryListener, int kind) {
        this.kind = kind;
        this.listener = asyncEventListener;
        this.client = firestoreClient;
        this.queryListener = queryListener;
    }

    @Override // com.google.firebase.firestore.ListenerRegistration
    public final void remove() {
        // Kind 0 routes to DocumentReference and 1 to Query; any other value, such as 2, routes to
        // RealtimePipeline. Every branch passes the same three objects in the same order.
        int kind = this.kind;
        QueryListener queryListener = this.queryListener;
        FirestoreClient firestoreClient = this.client;
        AsyncEventListener asyncEventListener = this.listener;
        switch (kind) {
            case 0:
                DocumentReference.a(asyncEventListener, firestoreClient, queryListener);
                return;
            case 1:
                Query.f(asyncEventListener, firestoreClient, queryListener);
                return;
            default:
                RealtimePipeline.d(asyncEventListener, firestoreClient, queryListener);
                return;
        }
    }
}
