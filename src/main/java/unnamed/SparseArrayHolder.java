/*
 * Plain holder that groups five SparseArrays with two int settings and two mutable slots.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseArrayHolder {
    public final SparseArray dispatcherMap;
    public final int index;
    public final SparseArray listenerMap;
    public final SparseArray listenerMap2;
    public final int offset;
    public final SparseArray paramMap;
    public final SparseArray pool;
    public EventDispatcher value;
    public SsaEventFormat value2;

    public SparseArrayHolder(int playResX, int playResY) {
        // playResX is stored in offset and playResY in index; the five maps start empty, and value
        // and value2 start as null.
        this.offset = playResX;
        this.index = playResY;
        this.pool = new SparseArray();
        this.paramMap = new SparseArray();
        this.listenerMap = new SparseArray();
        this.listenerMap2 = new SparseArray();
        this.dispatcherMap = new SparseArray();
    }
}
