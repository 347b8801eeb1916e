// Stand-in for Firebase Auth's AuthCredential (Firebase Auth is not served here).
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();

    public abstract String getSignInMethod();
}
