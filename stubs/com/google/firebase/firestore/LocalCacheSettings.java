// Stand-in for Firestore's cache settings (Firestore is not served here): every cache is memory.
package com.google.firebase.firestore;

public interface LocalCacheSettings {
}
