/*
 * Abstract base that adds the Collection interface to an ImmutableListLike parent.
 */
package unnamed;

import java.util.Collection;

public abstract class BaseCollection extends ImmutableListLike implements Collection {
   private static final long serialVersionUID = 912559L;
}
