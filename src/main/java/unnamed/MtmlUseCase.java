/*
 * Two use cases, each mapped to a short lower-case key by toKey and to an upper-case name by
 * toUseCase; toUseCase equals the constant's own name only for the integrity case, so it cannot be
 * replaced by name().
 */
package unnamed;

public enum MtmlUseCase {
    MTML_INTEGRITY_DETECT,
    MTML_APP_EVENT_PREDICTION;

    public final String toKey() {
        switch (this) {
            case MTML_INTEGRITY_DETECT:
                return "integrity_detect";
            case MTML_APP_EVENT_PREDICTION:
                return "app_event_pred";
            default:
                ControlFlowErrors.noBranchMatched();
                return null;
        }
    }

    public final String toUseCase() {
        switch (this) {
            case MTML_INTEGRITY_DETECT:
                return "MTML_INTEGRITY_DETECT";
            case MTML_APP_EVENT_PREDICTION:
                return "MTML_APP_EVENT_PRED";
            default:
                ControlFlowErrors.noBranchMatched();
                return null;
        }
    }
}
