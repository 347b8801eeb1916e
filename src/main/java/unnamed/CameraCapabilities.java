/*
 * Abstract contract that exposes a camera mode and the maximum bit depth a camera requires.
 */
package unnamed;

public abstract class CameraCapabilities {
    public abstract int getCameraMode();

    public abstract int getRequiredMaxBitDepth();
}
