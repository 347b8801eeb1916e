package unnamed;

/**
 * A value that knows the {@link NodeHeap} holding it and its index there.
 */
public interface IndexedHeapNode {

    NodeHeap getHeap();

    int getIndex();

    void setHeap(NodeHeap newHeap);

    /**
     * The index must track the node's current position in getHeap().
     */
    void setIndex(int index);
}
