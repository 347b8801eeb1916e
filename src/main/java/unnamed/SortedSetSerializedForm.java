/*
 * Holds a comparator and an element array for serialization and, on deserialization, rebuilds the
 * set through a builder with that comparator.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

/** Serialized form of a sorted set: its comparator and its elements. */
public final class SortedSetSerializedForm implements Serializable {

  private static final long serialVersionUID = 0;

  public final Comparator comparator;
  public final Object[] elements;

  public SortedSetSerializedForm(
      Comparator comparator, Object[] elements) {
    this.comparator = comparator;
    this.elements = elements;
  }

  public Object readResolve() {
    SortedSetBuilder builder =
        new SortedSetBuilder(comparator);
    // Elements are passed in their stored array order.
    builder.addAll(elements);
    return builder.build();
  }
}
