/*
 * Zero-argument lambda that answers a yes-or-no question about a ResultState, chosen by mode: 0
 * means a value or an error is present, 1 means an error is present, 2 means neither is present,
 * and any other mode means a value is present.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResultCheck extends Lambda implements Function0 {
    public final int mode;
    public final ResultState result;

    public ResultCheck(ResultState resultState, int i) {
        super(0);
        this.mode = i;
        this.result = resultState;
    }

    @Override
    public final Object invoke() {
        return switch (this.mode) {
            case 0 -> this.result.getValue() != null || this.result.getError() != null;
            case 1 -> this.result.getError() != null;
            case 2 -> this.result.getValue() == null && this.result.getError() == null;
            default -> this.result.getValue() != null;
        };
    }
}
