/*
 * A TaskOutcome that carries a single OutputData result, returned unchanged by getResult.
 */
package unnamed;

public final class ResultWrapper extends TaskOutcome {
    public final OutputData result;

    public ResultWrapper(OutputData outputData) {
        this.result = outputData;
    }

    public final OutputData getResult() {
        return this.result;
    }
}
