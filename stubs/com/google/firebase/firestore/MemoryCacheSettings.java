// Stand-in for Firestore's memory cache settings (Firestore is not served here).
package com.google.firebase.firestore;

public final class MemoryCacheSettings implements LocalCacheSettings {
    private MemoryCacheSettings() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public MemoryCacheSettings build() {
            return new MemoryCacheSettings();
        }
    }
}
