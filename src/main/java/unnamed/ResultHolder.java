/*
 * Creates a SettableFutureResult at construction and exposes it as a FutureResult through
 * getResult.
 */
package unnamed;

public final class ResultHolder extends ResultBase {
    public final FutureResult result;

    public ResultHolder() {
        super();
        this.result = new SettableFutureResult();
    }

    public final FutureResult getResult() {
        return this.result;
    }
}
