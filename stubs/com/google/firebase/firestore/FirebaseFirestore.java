// Stand-in for Cloud Firestore (Firestore is not served here): one process-wide database whose
// documents live in memory, keyed by their slash-separated path. Reads and writes finish at once;
// their Tasks are already complete when returned.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path to its stored fields; values are normalised by CustomClassMapper. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        // Makes the instance on the first call with no FirebaseApp needed; Firestore throws
        // IllegalStateException when the default app is not initialised.
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // Accepted at any time and only handed back by the getter; Firestore throws
        // IllegalStateException when settings change after the instance has started.
        this.settings = settings;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public CollectionReference collection(String collectionPath) {
        String path = normalise(collectionPath);
        if (segments(path) % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + path + " has " + segments(path));
        }
        return new CollectionReference(path, this);
    }

    public DocumentReference document(String documentPath) {
        String path = normalise(documentPath);
        if (segments(path) % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " has " + segments(path));
        }
        return new DocumentReference(path, this);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    static String normalise(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Provided path must not be empty.");
        }
        String trimmed = path;
        while (trimmed.startsWith("/")) trimmed = trimmed.substring(1);
        while (trimmed.endsWith("/")) trimmed = trimmed.substring(0, trimmed.length() - 1);
        if (trimmed.isEmpty() || trimmed.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        return trimmed;
    }

    static int segments(String path) {
        return path.split("/").length;
    }

    static String parentOf(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    // ---- storage, used by the references, queries and batches ----

    synchronized Map<String, Object> read(String documentPath) {
        Map<String, Object> data = documents.get(documentPath);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    /** The documents directly under one collection, in path order. */
    synchronized List<DocumentSnapshot> readCollection(String collectionPath) {
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.tailMap(prefix).entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith(prefix)) break;
            if (key.indexOf('/', prefix.length()) >= 0) continue;
            result.add(new QueryDocumentSnapshot(new DocumentReference(key, this), new LinkedHashMap<>(entry.getValue())));
        }
        return result;
    }

    synchronized void apply(List<WriteBatch.Op> ops) {
        for (WriteBatch.Op op : ops) {
            switch (op.kind) {
                case SET:
                    if (op.merge && documents.containsKey(op.path)) {
                        Map<String, Object> merged = new LinkedHashMap<>(documents.get(op.path));
                        // Top-level fields replace stored ones whole, so a nested map is
                        // overwritten; Firestore's merge combines nested maps field by field.
                        merged.putAll(op.data);
                        documents.put(op.path, merged);
                    } else {
                        documents.put(op.path, new LinkedHashMap<>(op.data));
                    }
                    break;
                case UPDATE:
                    Map<String, Object> existing = documents.get(op.path);
                    if (existing == null) {
                        throw new IllegalStateException("No document to update: " + op.path);
                    }
                    Map<String, Object> updated = new LinkedHashMap<>(existing);
                    // Keys are kept as given, so a dotted key such as a.b becomes one top-level
                    // field; Firestore's update reads dots as a nested path.
                    updated.putAll(op.data);
                    documents.put(op.path, updated);
                    break;
                case DELETE:
                    documents.remove(op.path);
                    break;
            }
        }
    }

    synchronized boolean exists(String documentPath) {
        return documents.containsKey(documentPath);
    }
}
