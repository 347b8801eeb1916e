package unnamed;

/**
 * Enum of four result kinds, ordinals 0 to 3 in declared order.
 */
public enum UploadResult {
    OK,
    TRANSIENT_ERROR,
    FATAL_ERROR,
    INVALID_PAYLOAD
}
