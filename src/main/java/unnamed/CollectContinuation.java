/*
 * Holds the suspended state of RevenueCatManager.waitForPurchases between resumptions: the label,
 * the last result and a saved callback. On resume, invokeSuspend stores the result and calls
 * waitForPurchases again with this object.
 */
package unnamed;

public final class CollectContinuation extends BaseContinuation {
    public Callback callback;
    public Object result;
    public int label;
    public final RevenueCatManager manager;

    public CollectContinuation(RevenueCatManager revenueCatManager, BaseContinuation continuation) {
        super(continuation);
        this.manager = revenueCatManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so waitForPurchases reuses this
        // continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.manager.waitForPurchases(null, 0L, this);
    }
}
