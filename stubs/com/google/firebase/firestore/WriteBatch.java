// Stand-in for Firestore's WriteBatch (Firestore is not served here): collects writes and applies
// them together to the in-memory FirebaseFirestore on commit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    enum Kind { SET, UPDATE, DELETE }

    static final class Op {
        final Kind kind;
        final String path;
        final Map<String, Object> data;
        final boolean merge;

        Op(Kind kind, String path, Map<String, Object> data, boolean merge) {
            this.kind = kind;
            this.path = path;
            this.data = data;
            this.merge = merge;
        }
    }

    private final FirebaseFirestore firestore;
    private final List<Op> ops = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        return set(documentRef, data, SetOptions.overwrite());
    }

    public WriteBatch set(DocumentReference documentRef, Object data, SetOptions options) {
        check(documentRef);
        ops.add(new Op(Kind.SET, documentRef.getPath(), CustomClassMapper.toDocument(data), options.merge));
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        check(documentRef);
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            fields.put(entry.getKey(), CustomClassMapper.serialize(entry.getValue(), false));
        }
        ops.add(new Op(Kind.UPDATE, documentRef.getPath(), fields, true));
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(documentRef, data);
    }

    public WriteBatch delete(DocumentReference documentRef) {
        check(documentRef);
        ops.add(new Op(Kind.DELETE, documentRef.getPath(), null, false));
        return this;
    }

    /**
     * The writes land in the in-memory store before commit returns, and the Task it gives back is
     * already complete, unlike Firestore, whose Task completes only once the server has
     * acknowledged the batch.
     */
    public Task<Void> commit() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        committed = true;
        for (Op op : ops) {
            if (op.kind == Kind.UPDATE && !firestore.exists(op.path)) {
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + op.path, FirebaseFirestoreException.Code.NOT_FOUND));
            }
        }
        firestore.apply(ops);
        return Tasks.forResult(null);
    }

    private void check(DocumentReference documentRef) {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        if (documentRef.getFirestore() != firestore) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
    }
}
