/*
 * Wraps a ListNode; toString prints it as Removed[node].
 */
package unnamed;

public final class RemovedResult {

    public final ListNode value;

    public RemovedResult(ListNode value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.value + "]";
    }
}
