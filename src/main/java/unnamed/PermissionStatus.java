/*
 * Each constant has an explicit stored number, so reordering the constants leaves stored values
 * readable, while changing a number would not.
 */
package unnamed;

/**
 * State of a runtime permission request as stored in the preferences (rawValue).
 */
public enum PermissionStatus {
    NOT_DETERMINE(0),
    GRANTED(1),
    DENIED(2);

    private final int rawValue;

    PermissionStatus(int rawValue) {
        this.rawValue = rawValue;
    }

    public final int getRawValue() {
        return this.rawValue;
    }
}
