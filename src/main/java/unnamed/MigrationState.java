/*
 * Five state constants, whose ordinals follow declaration order.
 */
package unnamed;

public enum MigrationState {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
