// Stand-in for Firestore's exception type (Firestore is not served here).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * Lacks Firestore's DEADLINE_EXCEEDED, INTERNAL and DATA_LOSS codes.
     */
    public enum Code { OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, UNAVAILABLE, UNAUTHENTICATED }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
