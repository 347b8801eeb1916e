/*
 * Lists five status values, ranging from UNRESTRICTED to UNKNOWN.
 */
package unnamed;

public enum ConstraintStatus {
    UNRESTRICTED,
    CONSTANT,
    SLACK,
    ERROR,
    UNKNOWN
}
