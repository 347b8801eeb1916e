/*
 * Internal camera control contract layered on CameraControlBase, covering session and interop
 * config, ZSL settings, the sensor rect and flash mode. DEFAULT is one shared NoOpCameraControl.
 */
package unnamed;

import android.graphics.Rect;

public interface CameraControlInternal extends CameraControlBase {
    public static final NoOpCameraControl DEFAULT = new NoOpCameraControl();

    void addZslConfig(SessionConfigBuilder sessionConfigBuilder);

    void clearInteropConfig();

    /**
     * Returns this same object unless an implementation overrides it.
     */
    default CameraControlInternal getImplementation() {
        return this;
    }

    ConfigOptions getInteropConfig();

    Rect getSensorRect();

    SessionConfig getSessionConfig();

    void setExtendedConfig(ConfigOptions configOptions);

    void setFlashMode(int i);

    int getFlashMode();

    /**
     * Does nothing unless overridden.
     */
    default void setScreenFlash(ScreenFlashHandler screenFlash) {
    }

    void setZslDisabledByUserCaseConfig(boolean z);
}
