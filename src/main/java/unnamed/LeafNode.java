/*
 * A ByteSequence at depth zero of its tree, iterated by a ByteSequenceIterator over itself.
 */
package unnamed;

import java.util.Iterator;

public abstract class LeafNode extends ByteSequence {
    @Override
    public final int getTreeDepth() {
        return 0;
    }

    @Override
    public final Iterator iterator() {
        return new ByteSequenceIterator(this);
    }
}
