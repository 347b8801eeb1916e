// Stand-in for Firestore's settings (Firestore is not served here): only the cache setting is kept.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    private final LocalCacheSettings cacheSettings;

    private FirebaseFirestoreSettings(Builder builder) {
        this.cacheSettings = builder.cacheSettings;
    }

    public LocalCacheSettings getCacheSettings() {
        return cacheSettings;
    }

    public static final class Builder {
        /**
         * Without setLocalCacheSettings this stub uses a memory cache, unlike Firestore on
         * Android, whose default is a persistent disk cache.
         */
        private LocalCacheSettings cacheSettings = MemoryCacheSettings.newBuilder().build();

        public Builder setLocalCacheSettings(LocalCacheSettings settings) {
            this.cacheSettings = settings;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
