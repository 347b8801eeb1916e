/*
 * Wraps a FirestoreClient and an EventListener as a Runnable that, when run, passes both to one of
 * two static FirestoreClient methods chosen by a fixed variant number.
 */
package unnamed;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.core.FirestoreClient;

public final class FirestoreClientRunnable implements Runnable {
    public final int variant;
    public final FirestoreClient client;
    public final EventListener listener;

    public FirestoreClientRunnable(FirestoreClient client, EventListener listener, int variant) {
        this.variant = variant;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The variant selects which client callback is run.
        switch (variant) {
            case 0:
                FirestoreClient.e(client, listener);
                return;
            // Any variant other than 0, negatives included, calls p.
            default:
                FirestoreClient.p(client, listener);
                return;
        }
    }
}
