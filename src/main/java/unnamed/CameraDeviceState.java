/*
 * Names the lifecycle states of a camera device, released through configured.
 */
package unnamed;

public enum CameraDeviceState {
    RELEASED,
    RELEASING,
    INITIALIZED,
    PENDING_OPEN,
    CLOSING,
    REOPENING_QUIRK,
    REOPENING,
    OPENING,
    OPENED,
    CONFIGURED
}
