// Stand-in for Firebase Auth's FirebaseUser (Firebase Auth is not served here): the user a
// credential signed in, identified by the subject of its Google ID token, or an anonymous local
// user with a generated uid.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final String providerId;
    private final boolean anonymous;

    FirebaseUser(String uid, String email, String displayName, String providerId) {
        this(uid, email, displayName, providerId, false);
    }

    FirebaseUser(String uid, String email, String displayName, String providerId, boolean anonymous) {
        this.anonymous = anonymous;
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.providerId = providerId;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Gives the credential's provider, such as "google.com", or "firebase" for an anonymous user.
     * Firebase's own user always gives "firebase" here.
     */
    public String getProviderId() {
        return providerId;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** Deletes the account: it is signed out of FirebaseAuth. */
    public Task<Void> delete() {
        FirebaseAuth.getInstance().forget(this);
        return Tasks.forResult(null);
    }
}
