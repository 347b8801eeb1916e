/*
 * Turns a use-case configuration and a target size into a mutable capture-session builder, then
 * freezes it into a CaptureConfigSnapshot. fromUseCaseConfig first copies a stored snapshot's
 * template, callbacks and implementation options, then layers the use case's own Camera2 options
 * on top, and merges the capture request options last. addSurface and setTemplateType adjust the
 * builder afterwards. Callback lists stay free of duplicates because each add is preceded by a
 * contains check.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Camera2CaptureConfigBuilder extends CaptureConfigBuilder {
    /**
     * Works in a fixed order: defaults from the config's stored snapshot, a tonemap override for
     * qualifying previews, then template, callbacks, stabilization and extra options read through
     * a Camera2ImplConfig view. Later values override the defaults.
     */
    public static Camera2CaptureConfigBuilder fromUseCaseConfig(UseCaseConfig config, Size size) {
        // Without the unpacker option the config cannot be handled; the error names the config by
        // its target name, falling back to its toString.
        if (config.b(UseCaseConfig.x, null) == null) {
            String str = config.toString();
            FeatureInitializer.throwWithPrefix((String) config.b(TargetNameConfig.TARGET_NAME, str),
                    "Implementation is missing option unpacker for ");
            return null;
        }
        Camera2CaptureConfigBuilder builder2 = new Camera2CaptureConfigBuilder();
        CaptureConfigSnapshot captureConfig = (CaptureConfigSnapshot) config.b(UseCaseConfig.v, null);
        ConfigOptions implementationOptions = ConfigImpl.EMPTY;
        // The template starts from an empty snapshot's type, is replaced by the stored snapshot's
        // type, and finally by option H if the config sets it.
        int defaultTemplate = CaptureConfigSnapshot.emptyConfig().getTemplateType();
        if (captureConfig != null) {
            defaultTemplate = captureConfig.getTemplateType();
            // The contains checks keep each callback only once, even if the snapshot lists it
            // twice.
            for (CameraDevice.StateCallback deviceCallback : captureConfig.getDeviceStateCallbacks()) {
                if (!builder2.deviceStateCallbacks.contains(deviceCallback)) {
                    builder2.deviceStateCallbacks.add(deviceCallback);
                }
            }
            for (CameraCaptureSession.StateCallback sessionCallback : captureConfig.getSessionStateCallbacks()) {
                if (!builder2.sessionStateCallbacks.contains(sessionCallback)) {
                    builder2.sessionStateCallbacks.add(sessionCallback);
                }
            }

            // Get repeating capture callbacks and add them to the builder
            builder2.captureBuilder.addCameraCaptureCallbacks(captureConfig.getRepeatingCameraCaptureCallbacks());
            implementationOptions = captureConfig.getImplementationOptions();
        }
        // This runs whether or not a snapshot was found, so the builder always receives options,
        // and ConfigImpl.EMPTY when none are stored.
        builder2.captureBuilder.setImplementationOptions(implementationOptions);

        // Preview configs under the HDRnet quirk get tonemap mode 2 when the size does not match the aspect ratio
        if (config instanceof PreviewUseCaseConfig) {
            Rational aspectRatio = AspectRatioHolder.ASPECT_RATIO;
            // Rational.equals compares reduced ratios, so a 3840x2160 size matches the same ratio
            // as 1920x1080; only a mismatch with ASPECT_RATIO adds the override.
            if (!(((PreviewPixelHDRnetQuirk) SharedConfigHolder.instance.get(PreviewPixelHDRnetQuirk.class)) == null || AspectRatioHolder.ASPECT_RATIO.equals(new Rational(size.getWidth(), size.getHeight())))) {
                ConfigBuilder2 tonemapOptions = ConfigBuilder2.create();
                CaptureRequest.Key<Integer> key = CaptureRequest.TONEMAP_MODE;
                Integer index = 2;
                tonemapOptions.insertOption(Camera2ImplConfig.n(key), index);
                Camera2ImplConfig config2 = new Camera2ImplConfig(ConfigImpl.from(tonemapOptions));

                builder2.captureBuilder.addImplementationOptions(config2);
            }
        }

        Camera2ImplConfig config3 = new Camera2ImplConfig(config);

        Integer newTemplate = (Integer) config3.getConfig().b(Camera2ImplConfig.H, defaultTemplate);
        builder2.setTemplateType(newTemplate);

        NoOpDeviceStateCallback noOpDeviceStateCallback = new NoOpDeviceStateCallback();
        // Absent options fall back to fresh no-op callbacks, so the device and session lists each
        // gain at most one entry here.
        CameraDevice.StateCallback deviceStateCallback = (CameraDevice.StateCallback) config3.getConfig().b(Camera2ImplConfig.J, noOpDeviceStateCallback);
        if (!builder2.deviceStateCallbacks.contains(deviceStateCallback)) {
            builder2.deviceStateCallbacks.add(deviceStateCallback);
        }

        NoOpSessionStateCallback noOpSessionStateCallback = new NoOpSessionStateCallback();
        CameraCaptureSession.StateCallback sessionStateCallback = (CameraCaptureSession.StateCallback) config3.getConfig().b(Camera2ImplConfig.K, noOpSessionStateCallback);
        if (!builder2.sessionStateCallbacks.contains(sessionStateCallback)) {
            builder2.sessionStateCallbacks.add(sessionStateCallback);
        }

        DefaultCaptureCallback defaultCaptureCallback = new DefaultCaptureCallback();

        // Use the existing CaptureCallback or create a default callback
        CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) config3.getConfig().b(Camera2ImplConfig.L, defaultCaptureCallback);
        // The chosen callback is wrapped once, and that same wrapper goes both to the capture
        // builder and to the single-capture list.
        CaptureCallbackWrapper captureCallbackWrapper = new CaptureCallbackWrapper(captureCallback);

        builder2.captureBuilder.addCameraCaptureCallback(captureCallbackWrapper);

        if (!builder2.singleCameraCaptureCallbacks.contains(captureCallbackWrapper)) {
            builder2.singleCameraCaptureCallbacks.add(captureCallbackWrapper);
        }

        // A zero mode leaves the builder's stabilization untouched; only non-zero modes are
        // written.
        int videoStabilization = config.getVideoStabilizationMode();
        if (videoStabilization != 0) {
            builder2.captureBuilder.setVideoStabilization(videoStabilization);
        }

        int previewStabilization = config.getPreviewStabilizationMode();
        if (previewStabilization != 0) {
            builder2.captureBuilder.setPreviewStabilization(previewStabilization);
        }

        ConfigBuilder2 extraOptions = ConfigBuilder2.create();

        ConfigKey stringOptionKey = Camera2ImplConfig.M;
        Object stringValue = config3.getConfig().b(stringOptionKey, null);
        extraOptions.insertOption(stringOptionKey, (String) stringValue);

        ConfigKey longOptionKey = Camera2ImplConfig.I;

        Object longValue = config3.getConfig().b(longOptionKey, -1L);
        ((Long) longValue).longValue();
        extraOptions.insertOption(longOptionKey, (Long) longValue);

        builder2.captureBuilder.addImplementationOptions(extraOptions);

        // The capture request options are merged after every option set above.
        ConfigOptions captureRequestOptions = config3.getCaptureRequestOptions();

        builder2.addCaptureOptions(captureRequestOptions);

        return builder2;
    }

    public final void addCaptureOptions(ConfigOptions options) {
        this.captureBuilder.addImplementationOptions(options);
    }

    /**
     * Records the surface twice, as an output configuration carrying physical camera id str, the
     * dynamic range and mirror mode i, and as a raw surface of the capture builder, so both lists
     * grow together.
     */
    public final void addSurface(DeferrableSurfaceTask surface, DynamicRange dynamicRange, String str, int i) {
        CodecConfig outputBuilder = CodecConfigFactory.builder(surface);
        outputBuilder.physicalCameraId = str;
        // A null dynamic range is rejected before anything is added, which leaves both lists
        // unchanged.
        if (dynamicRange == null) {
            Preconditions2.throwNullPointer("Null dynamicRange");
            return;
        }
        outputBuilder.dynamicRange = dynamicRange;
        outputBuilder.mirrorMode = i;

        SurfaceConfig outputConfig = outputBuilder.build();
        this.outputConfigs.add(outputConfig);
        this.captureBuilder.surfaces.add(surface);
    }

    /**
     * Each list is copied into a new ArrayList, so later adds to this builder do not change the
     * returned snapshot; the capture builder is built at this moment.
     */
    public final CaptureConfigSnapshot build() {
        return new CaptureConfigSnapshot(new ArrayList(this.outputConfigs), new ArrayList(this.deviceStateCallbacks), new ArrayList(this.sessionStateCallbacks), new ArrayList(this.singleCameraCaptureCallbacks), this.captureBuilder.build(), this.errorListener, this.inputConfiguration, this.sessionType, this.postviewOutputConfig);
    }

    /**
     * Read-only view: callers cannot add through it, yet later additions to the builder show
     * through.
     */
    public List<SingleCameraCaptureCallback> getSingleCameraCaptureCallbacks() {
        return Collections.unmodifiableList(this.singleCameraCaptureCallbacks);
    }

    public final void setTemplateType(int i) {
        this.captureBuilder.setTemplateType(i);
    }
}
