/*
 * Runnable that passes a value to a CountingDispatcher's deliver method, gated on its pending
 * counter. Mode 0 only checks the count, and any other mode decrements it first.
 */
package unnamed;

public final class CounterTask implements Runnable {

    public final CountingDispatcher owner;
    public final Object value;
    // 0: deliver if nothing is pending, otherwise decrement the pending count first
    public final int mode;

    public CounterTask(CountingDispatcher dispatcher, Object obj, int i) {
        this.mode = i;
        this.owner = dispatcher;
        this.value = obj;
    }

    public final void run() {
        int i = this.mode;
        Object obj = this.value;
        CountingDispatcher dispatcher = this.owner;
        switch (i) {
            case 0:
                if (dispatcher.pendingCount == 0) {
                    dispatcher.deliver(obj);
                    return;
                }
                return;
            default:
                // With pendingCount 2, the first run leaves 1 and delivers nothing, and the second
                // leaves 0 and delivers. Starting from 0 gives -1 and no delivery.
                int i2 = dispatcher.pendingCount - 1;
                dispatcher.pendingCount = i2;
                if (i2 == 0) {
                    dispatcher.deliver(obj);
                    return;
                }
                return;
        }
    }
}
