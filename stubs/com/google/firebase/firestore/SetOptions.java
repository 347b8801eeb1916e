// Stand-in for Firestore's SetOptions (Firestore is not served here): merge or overwrite.
package com.google.firebase.firestore;

public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }

    static SetOptions overwrite() {
        return new SetOptions(false);
    }
}
