package unnamed;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/**
 * Equality and hashing take the comparator into account. Two maps with the same entries but
 * unequal comparators are never equal.
 */
public abstract class ImmutableSortedMapBase implements Iterable {

  public abstract Comparator<Object> getComparator();

  /** Returns whether the map contains the specified key. */
  public abstract boolean containsKey(Object key);

  /** Returns the value associated with the specified key. */
  public abstract Object get(DocumentKey key);

  /** Returns a map which has the specified entry removed. */
  public abstract ImmutableSortedMapBase remove(Object key);

  public abstract ImmutableSortedMapBase insert(Object key, Object value);

  /** Returns the minimum key. */
  public abstract Object getMinKey();

  /** Returns the maximum key. */
  public abstract Object getMaxKey();

  /** Returns an iterator over the entries, starting from the specified key. */
  public abstract Iterator iteratorFrom(Object key);

  public abstract int size();

  public abstract boolean isEmpty();

  public abstract Object getEntry(Document key);

  public abstract int indexOf(Document key);

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ImmutableSortedMapBase)) {
      return false;
    }
    ImmutableSortedMapBase that = (ImmutableSortedMapBase) other;
    if (!this.getComparator().equals(that.getComparator())) {
      return false;
    }
    if (this.size() != that.size()) {
      return false;
    }
    // Entries are compared pairwise in iteration order. The size check above means thatIterator
    // cannot run out before thisIterator.
    Iterator thisIterator = this.iterator();
    Iterator thatIterator = that.iterator();
    while (thisIterator.hasNext()) {
      // Checked above that "that" has the same size.
      Map.Entry thisElem = (Map.Entry) thisIterator.next();
      Object thatElem = thatIterator.next();
      if (!thisElem.equals(thatElem)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts from the comparator's hash to match equals, then folds in each entry with factor 31,
    // so order matters. An empty map hashes to the comparator's hash alone.
    int result = getComparator().hashCode();
    Iterator iterator = iterator();
    while (iterator.hasNext()) {
      result = 31 * result + ((Map.Entry) iterator.next()).hashCode();
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // Format example: entries 1 to "a" and 2 to "b" give "Name{(1=>a), (2=>b)};". An empty map
    // gives "Name{};".
    builder.append(getClass().getSimpleName()).append("{");
    boolean first = true;
    for (Object item : this) {
      Map.Entry entry = (Map.Entry) item;
      if (first) {
        first = false;
      } else {
        builder.append(", ");
      }
      builder.append("(").append(entry.getKey()).append("=>").append(entry.getValue()).append(")");
    }
    return builder.append("};").toString();
  }
}
