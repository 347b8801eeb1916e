/*
 * Declares a keyed red-black tree node; insert, remove and balance return a RedBlackNode, and key
 * order comes from the Comparator passed to each insert or remove.
 */
package unnamed;

import java.util.Comparator;

public interface RedBlackNode {
    RedBlackNode balance(NodeColor color, RedBlackBranch left, RedBlackBranch right);

    Object getKey();

    RedBlackNode getLeft();

    RedBlackNode getMax();

    RedBlackNode getMin();

    RedBlackNode getRight();

    Object getValue();

    boolean isEmpty();

    boolean isRed();

    RedBlackNode insert(Object key, Object value, Comparator comparator);

    RedBlackNode remove(Object key, Comparator comparator);

    int size();
}
