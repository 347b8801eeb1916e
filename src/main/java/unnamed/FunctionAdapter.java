/*
 * Wraps a DispatchingLambda as a Consumer and forwards accept to it. Equality and hash code rest
 * on that wrapped delegate, so two adapters over the same dispatcher compare equal and hash alike.
 */
package unnamed;

public final class FunctionAdapter implements Consumer, FunctionDelegateProvider {

    public final DispatchingLambda dispatcher;

    public FunctionAdapter(DispatchingLambda dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void accept(Object obj) {
        dispatcher.invoke(obj);
    }

    @Override
    public boolean equals(Object other) {
        // Any object implementing both interfaces is compared by its delegate alone.
        if (!(other instanceof Consumer) || !(other instanceof FunctionDelegateProvider)) return false;
        return Objects2.areEqual(this.getFunctionDelegate(), ((FunctionDelegateProvider) other).getFunctionDelegate());
    }

    @Override
    public SuspendCallbackHolder getFunctionDelegate() {
        return dispatcher;
    }

    @Override
    public int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
