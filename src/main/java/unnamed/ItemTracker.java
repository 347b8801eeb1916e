/*
 * Declares two operations on a TrackedItem: a boolean query and a setter that takes a boolean.
 */
package unnamed;

public interface ItemTracker {
    boolean isTracked( TrackedItem item );

    void setSelected( TrackedItem item, boolean selected );
}
