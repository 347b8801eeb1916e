// Stand-in for Firebase Auth (Firebase Auth is not served here): there is no user until a
// credential is signed in. A Google credential's user takes its uid from the ID token's subject
// ("sub"), or, for a token that cannot be read, from a name-based UUID of the token. Kept in
// memory for the process; listeners hear every change. An anonymous sign-in gives a local
// anonymous user with a random uid (the signed-in user is kept if there is one).
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    /**
     * Only a Google credential is accepted here, and the task is already finished when it is
     * returned. Firebase accepts its other credential kinds too, and finishes the task once its
     * server answers.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof GoogleAuthCredential)) {
            return Tasks.forException(new IllegalArgumentException("Unsupported credential: " + credential));
        }
        GoogleAuthCredential google = (GoogleAuthCredential) credential;
        String token = google.getIdToken() != null ? google.getIdToken() : google.getAccessToken();
        JSONObject claims = readClaims(google.getIdToken());
        // The user's uid is the Google subject itself, unlike Firebase, which gives each user a
        // uid of its own.
        String uid = claims != null ? claims.optString("sub", "") : "";
        if (uid.isEmpty()) {
            uid = UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        }
        FirebaseUser user = new FirebaseUser(uid,
                claims != null && claims.has("email") ? claims.optString("email") : null,
                claims != null && claims.has("name") ? claims.optString("name") : null,
                credential.getProvider());
        synchronized (this) {
            currentUser = user;
        }
        notifyListeners();
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user;
        synchronized (this) {
            if (currentUser == null) {
                currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), null, null,
                        "firebase", true);
            }
            user = currentUser;
        }
        notifyListeners();
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    public void signOut() {
        synchronized (this) {
            currentUser = null;
        }
        notifyListeners();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        // The listener is called at once on the calling thread, as are all later notices. Firebase
        // delivers these calls on the main thread.
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    void forget(FirebaseUser user) {
        boolean changed;
        synchronized (this) {
            changed = currentUser == user;
            if (changed) currentUser = null;
        }
        if (changed) notifyListeners();
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }

    /** The payload of a JWT ID token, or null when it is not one. */
    private static JSONObject readClaims(String idToken) {
        if (idToken == null) return null;
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) return null;
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new JSONObject(new String(payload, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
