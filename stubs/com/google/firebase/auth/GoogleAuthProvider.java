// Stand-in for Firebase Auth's GoogleAuthProvider (Firebase Auth is not served here).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";
    public static final String GOOGLE_SIGN_IN_METHOD = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new GoogleAuthCredential(idToken, accessToken);
    }
}
