// Stand-in for Firestore's DocumentSnapshot (Firestore is not served here): a copy of one
// document's fields as read from the in-memory FirebaseFirestore (null data: no such document).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        if (data == null) return null;
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            copy.put(entry.getKey(), CustomClassMapper.toPlain(entry.getValue()));
        }
        return copy;
    }

    public boolean contains(String field) {
        return data != null && hasPath(field);
    }

    public Object get(String field) {
        return CustomClassMapper.toPlain(getRaw(field));
    }

    public String getString(String field) {
        Object value = getRaw(field);
        if (value == null || value instanceof String) return (String) value;
        throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
    }

    public Long getLong(String field) {
        Number value = getNumber(field);
        return value == null ? null : value.longValue();
    }

    public Double getDouble(String field) {
        Number value = getNumber(field);
        return value == null ? null : value.doubleValue();
    }

    public Boolean getBoolean(String field) {
        Object value = getRaw(field);
        if (value == null || value instanceof Boolean) return (Boolean) value;
        throw new RuntimeException("Field '" + field + "' is not a java.lang.Boolean");
    }

    public Timestamp getTimestamp(String field) {
        Object value = getRaw(field);
        if (value == null || value instanceof Timestamp) return (Timestamp) value;
        throw new RuntimeException("Field '" + field + "' is not a com.google.firebase.Timestamp");
    }

    public Date getDate(String field) {
        Timestamp timestamp = getTimestamp(field);
        return timestamp == null ? null : timestamp.toDate();
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : CustomClassMapper.toBean(data, valueType, reference);
    }

    private Number getNumber(String field) {
        Object value = getRaw(field);
        if (value == null || value instanceof Number) return (Number) value;
        throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
    }

    /** The stored value at a dotted field path, or null. */
    Object getRaw(String field) {
        if (data == null) return null;
        Object current = data;
        // A path with an empty segment, such as "a..b", just finds nothing here, while Firestore
        // throws IllegalArgumentException for it. split also drops trailing empty parts, so "a."
        // reads field a.
        for (String part : field.split("\\.")) {
            if (!(current instanceof Map)) return null;
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }

    private boolean hasPath(String field) {
        Object current = data;
        for (String part : field.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) return false;
            current = ((Map<?, ?>) current).get(part);
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentSnapshot && ((DocumentSnapshot) other).reference.equals(reference)
                && java.util.Objects.equals(((DocumentSnapshot) other).data, data);
    }

    @Override
    public int hashCode() {
        return reference.hashCode();
    }
}
