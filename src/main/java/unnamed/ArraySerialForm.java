/*
 * Holds an array for Java serialization; on deserialization readResolve returns what
 * ArrayUnwrapper.unwrap builds from the elements.
 */
package unnamed;

import java.io.Serializable;

public final class ArraySerialForm implements Serializable {
  private static final long serialVersionUID = 0L;
  public final Object[] elements;

  public ArraySerialForm(Object[] elements) {
    this.elements = elements;
  }

  public Object readResolve() {
    return ArrayUnwrapper.unwrap(this.elements);
  }
}
