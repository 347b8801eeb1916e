/*
 * A callback holding two ints; when invoked, it casts its receiver to PairReceiver and passes it
 * first, then second.
 */
package unnamed;

public final class IntPairConsumer implements ValueCallback {
    public final int first;
    public final int second;

    public IntPairConsumer(int n, int n2) {
        this.first = n;
        this.second = n2;
    }

    @Override
    public final void invoke(Object receiver) {
        int tmp = this.second;
        ((PairReceiver)receiver).accept(this.first, tmp);
    }
}
