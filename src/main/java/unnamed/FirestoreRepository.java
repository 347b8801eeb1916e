/*
 * Gives access to the Firestore database and to the signed-in user's document, through the shared
 * INSTANCE. getFirestore configures the default Firestore instance with an in-memory local cache
 * on every call. getUserDocRef builds the user's document path from the current Firebase Auth uid,
 * and returns null when there is no uid.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.MemoryCacheSettings;

public final class FirestoreRepository {
    public static final FirestoreRepository INSTANCE = new FirestoreRepository();

    public final FirebaseFirestore getFirestore() {
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        firebaseFirestore.getClass();
        // Memory cache settings keep the local cache in memory only; these settings are applied
        // again each time getFirestore is called.
        firebaseFirestore.setFirestoreSettings(
                new FirebaseFirestoreSettings.Builder()
                        .setLocalCacheSettings(MemoryCacheSettings.newBuilder().build())
                        .build());
        return firebaseFirestore;
    }

    /**
     * Signs the user out of Firebase; Firestore calls then have no user document.
     */
    public static void signOut(FirebaseAuth auth) {
        auth.signOut();
    }

    public final DocumentReference getUserDocRef() {
        String uid;
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // A missing user and a null uid both produce an empty id.
        String userId = (currentUser == null || (uid = currentUser.getUid()) == null) ? "" : uid;
        // Returns null when the id is empty. Otherwise the path is a fixed collection prefix
        // followed by the uid.
        return userId.length() > 0 ? getFirestore().document("waterMinder/".concat(userId)) : null;
    }
}
