// Stand-in for Firebase Auth's Google credential (Firebase Auth is not served here): carries the
// Google ID token and/or access token a sign-in produced.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    private final String idToken;
    private final String accessToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        if ((idToken == null || idToken.isEmpty()) && (accessToken == null || accessToken.isEmpty())) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getProvider() {
        return GoogleAuthProvider.PROVIDER_ID;
    }

    @Override
    public String getSignInMethod() {
        return GoogleAuthProvider.GOOGLE_SIGN_IN_METHOD;
    }
}
