// Stand-in for Firestore's Query (Firestore is not served here): equality filters, ordering,
// a start-after cursor and a limit, run over the in-memory FirebaseFirestore. Like Firestore,
// ordering on a field leaves out the documents that lack it, and ties are broken by document id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final String collectionPath;
    final FirebaseFirestore firestore;
    private final List<Object[]> equalities;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final Object[] startAfterValues;
    private final DocumentSnapshot startAfterSnapshot;
    private final long limit;

    Query(String collectionPath, FirebaseFirestore firestore) {
        this(collectionPath, firestore, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null, null, -1);
    }

    private Query(String collectionPath, FirebaseFirestore firestore, List<Object[]> equalities, List<String> orderFields,
                  List<Direction> orderDirections, Object[] startAfterValues, DocumentSnapshot startAfterSnapshot, long limit) {
        this.collectionPath = collectionPath;
        this.firestore = firestore;
        this.equalities = equalities;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.startAfterValues = startAfterValues;
        this.startAfterSnapshot = startAfterSnapshot;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> copy = new ArrayList<>(equalities);
        copy.add(new Object[]{field, CustomClassMapper.serialize(value, false)});
        return new Query(collectionPath, firestore, copy, orderFields, orderDirections, startAfterValues, startAfterSnapshot, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(collectionPath, firestore, equalities, fields, directions, startAfterValues, startAfterSnapshot, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(collectionPath, firestore, equalities, orderFields, orderDirections, startAfterValues, startAfterSnapshot, limit);
    }

    public Query startAfter(Object... fieldValues) {
        if (fieldValues.length > orderFields.size()) {
            throw new IllegalArgumentException("Too many arguments provided to startAfter(). The number of arguments must be less than or equal to the number of orderBy() clauses.");
        }
        Object[] values = new Object[fieldValues.length];
        for (int i = 0; i < fieldValues.length; i++) {
            values[i] = CustomClassMapper.serialize(fieldValues[i], false);
        }
        return new Query(collectionPath, firestore, equalities, orderFields, orderDirections, values, null, limit);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        if (snapshot == null || !snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for startAfter().");
        }
        return new Query(collectionPath, firestore, equalities, orderFields, orderDirections, null, snapshot, limit);
    }

    public Task<QuerySnapshot> get() {
        try {
            return Tasks.forResult(new QuerySnapshot(run()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private List<DocumentSnapshot> run() {
        List<DocumentSnapshot> matches = new ArrayList<>();
        for (DocumentSnapshot document : firestore.readCollection(collectionPath)) {
            if (matchesFilters(document) && hasOrderFields(document)) {
                matches.add(document);
            }
        }
        Collections.sort(matches, this::compare);
        if (startAfterValues != null || startAfterSnapshot != null) {
            List<DocumentSnapshot> after = new ArrayList<>();
            for (DocumentSnapshot document : matches) {
                if (isAfterCursor(document)) after.add(document);
            }
            matches = after;
        }
        if (limit > 0 && matches.size() > limit) {
            matches = new ArrayList<>(matches.subList(0, (int) limit));
        }
        return matches;
    }

    private boolean matchesFilters(DocumentSnapshot document) {
        for (Object[] equality : equalities) {
            String field = (String) equality[0];
            if (!document.contains(field) || CustomClassMapper.compareValues(document.getRaw(field), equality[1]) != 0) {
                return false;
            }
        }
        return true;
    }

    private boolean hasOrderFields(DocumentSnapshot document) {
        for (String field : orderFields) {
            if (!document.contains(field)) return false;
        }
        return true;
    }

    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        for (int i = 0; i < orderFields.size(); i++) {
            int c = CustomClassMapper.compareValues(a.getRaw(orderFields.get(i)), b.getRaw(orderFields.get(i)));
            if (c != 0) return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
        }
        Direction last = orderDirections.isEmpty() ? Direction.ASCENDING : orderDirections.get(orderDirections.size() - 1);
        int c = a.getId().compareTo(b.getId());
        return last == Direction.DESCENDING ? -c : c;
    }

    private boolean isAfterCursor(DocumentSnapshot document) {
        if (startAfterSnapshot != null) {
            return compare(document, startAfterSnapshot) > 0;
        }
        for (int i = 0; i < startAfterValues.length; i++) {
            int c = CustomClassMapper.compareValues(document.getRaw(orderFields.get(i)), startAfterValues[i]);
            if (orderDirections.get(i) == Direction.DESCENDING) c = -c;
            if (c != 0) return c > 0;
        }
        // Equal on every cursor field: startAfter leaves it out.
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Query)) return false;
        Query q = (Query) other;
        // Two queries with the same number of equality filters count as equal here whatever those
        // filters hold; Firestore's Query.equals compares the filters themselves.
        return q.collectionPath.equals(collectionPath) && q.firestore == firestore && q.limit == limit
                && q.orderFields.equals(orderFields) && q.orderDirections.equals(orderDirections)
                && Arrays.equals(q.startAfterValues, startAfterValues) && Objects.equals(q.startAfterSnapshot, startAfterSnapshot)
                && q.equalities.size() == equalities.size();
    }

    @Override
    public int hashCode() {
        return Objects.hash(collectionPath, orderFields, limit);
    }
}
