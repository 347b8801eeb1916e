/*
 * Holds a fixed ConfigStore2 as its coroutine context and returns it from getCoroutineContext;
 * toString shows it in CoroutineScope(coroutineContext=...) form.
 */
package unnamed;

public final class CoroutineScopeImpl implements HasCoroutineContext {

    public final ConfigStore2 coroutineContext;

    public CoroutineScopeImpl(ConfigStore2 coroutineContext) {

        this.coroutineContext = coroutineContext;

    }

    @Override
    public ConfigStore2 getCoroutineContext() {


        return this.coroutineContext;

    }

    @Override
    public final String toString() {

        return "CoroutineScope(coroutineContext=" + this.getCoroutineContext() + ")";

    }

}
