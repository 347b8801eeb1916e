/*
 * Abstract random-access list base whose subclasses must implement setFlag.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class BooleanAwareList extends AbstractList3 implements RandomAccess, ToggleableList {

  public abstract void setFlag(boolean flag);
}
