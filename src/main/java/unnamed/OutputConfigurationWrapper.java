/*
 * Adapts a wrapped camera2 OutputConfiguration to the base class's accessors. Each get and set for
 * dynamic range profile, mirror mode and stream use case is forwarded to the platform object.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigurationWrapper extends OutputConfigurationBase {
    @Override
    public final long getDynamicRangeProfile() {
        return ((OutputConfiguration) getOutputConfiguration()).getDynamicRangeProfile();
    }

    @Override
    public final int getMirrorMode() {
        return ((OutputConfiguration) getOutputConfiguration()).getMirrorMode();
    }

    @Override
    public final Object getOutputConfiguration() {
        Object obj = this.outputConfiguration;
        // Every accessor goes through here, so a wrapped object that is not an OutputConfiguration
        // fails this check before any cast is attempted.
        CompatHelpers.checkState(obj instanceof OutputConfiguration);
        return obj;
    }

    @Override
    public final long getStreamUseCase() {
        return ((OutputConfiguration) getOutputConfiguration()).getStreamUseCase();
    }

    @Override
    public final void setDynamicRangeProfile(long j) {
        ((OutputConfiguration) getOutputConfiguration()).setDynamicRangeProfile(j);
    }

    @Override
    public final void setMirrorMode(int i) {
        ((OutputConfiguration) getOutputConfiguration()).setMirrorMode(i);
    }

    @Override
    public final void setStreamUseCase(long j) {
        // A value of -1 leaves the configuration untouched.
        if (j == -1) {
            return;
        }
        ((OutputConfiguration) getOutputConfiguration()).setStreamUseCase(j);
    }

    public OutputConfigurationWrapper(Object obj) {
        super(obj);
    }
}
