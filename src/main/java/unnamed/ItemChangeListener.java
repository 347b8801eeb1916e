/*
 * Callback that takes a segment node and an integer through onChanged.
 */
package unnamed;

public interface ItemChangeListener {
    void onChanged(SegmentNode segmentNode, int i);
}
