package unnamed;

/**
 * This class contains the definitions of
 * the possible ways dimensions can be measured.
 */
public enum DimensionBehaviour {
    /**
     * Four modes, declared in this order.
     */
    FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
}
