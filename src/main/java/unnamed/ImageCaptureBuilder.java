/*
 * Fills a mutable option store with the settings of an image-capture use case and turns it into a
 * UseCaseConfig. The constructor first rejects a preset target class other than ImageCapture. It
 * then writes the capture mode and the target class, and writes a generated target name only if
 * none is set. The two setters add rotation and resolution and return the builder for chaining.
 */
package unnamed;

import android.util.Size;

import java.util.UUID;

public final class ImageCaptureBuilder implements UseCaseConfigBuilder, ConfigProvider {
    public final ConfigBuilder2 config;

    @Override
    public final Object setTargetRotation(int rotation) {
        MutableConfig mutableConfig = this.getMutableConfig();
        ConfigKey key = SettingKeys.ROTATION;
        Integer value = rotation;
        ((ConfigBuilder2) mutableConfig).insertOption(key, value);
        return this;
    }

    @Override
    public final Object setTargetResolution(Size size) {
        MutableConfig mutableConfig = this.getMutableConfig();
        ConfigKey key = SettingKeys.TARGET_RESOLUTION;
        ((ConfigBuilder2) mutableConfig).insertOption(key, size);
        return this;
    }

    @Override
    public MutableConfig getMutableConfig() {
        return this.config;
    }

    @Override
    public UseCaseConfig getUseCaseConfig() {
        return new UseCaseConfig(ConfigImpl.snapshot(this.config));
    }

    public ImageCaptureBuilder(ConfigBuilder2 config) {
        this.config = config;
        ConfigKey targetClassKey = TargetConfig.TARGET_CLASS;
        Object targetName = null;
        Object targetClass = null;
        // retrieveOption signals a missing key with IllegalArgumentException; catching it leaves
        // targetClass null, meaning nothing was preset.
        try {
            targetClass = config.retrieveOption(targetClassKey);
        } catch (IllegalArgumentException e) {
            // option is not set
        }

        Class configuredClass = (Class) targetClass;
        // The check runs before TARGET_CLASS is written, so it sees only what the caller supplied.
        if (configuredClass != null && !configuredClass.equals(ImageCapture.class)) {
            KindedDispatcher.throwIllegalArgumentConcat("Invalid target class configuration for ", this, ": ", configuredClass);
            // Closes the branch for the compiler; if the helper returned, throw null would raise a
            // NullPointerException.
            throw null;
        }

        CaptureMode captureMode = CaptureMode.IMAGE_CAPTURE;
        MutableConfig mutableConfig = this.getMutableConfig();
        ConfigKey captureModeKey = CaptureOptions.CAPTURE_MODE;
        ((ConfigBuilder2) mutableConfig).insertOption(captureModeKey, captureMode);
        MutableConfig classConfig = this.getMutableConfig();
        ConfigKey classKey = TargetConfig.TARGET_CLASS;
        ((ConfigBuilder2) classConfig).insertOption(classKey, ImageCapture.class);
        MutableConfig nameConfig = this.getMutableConfig();
        ConfigKey targetNameKey = TargetConfig.TARGET_NAME;
        ConfigImpl options = (ConfigImpl) nameConfig;

        try {
            targetName = options.retrieveOption(targetNameKey);
        } catch (IllegalArgumentException e) {
            // option is not set
        }

        if (targetName == null) {
            // Example name: "unnamed.ImageCapture-" followed by a random UUID, so each builder
            // without a preset name gets its own name.
            String name = ImageCapture.class.getCanonicalName() + "-" + UUID.randomUUID();
            MutableConfig generatedNameConfig = this.getMutableConfig();
            ConfigKey nameKey = TargetConfig.TARGET_NAME;
            ((ConfigBuilder2) generatedNameConfig).insertOption(nameKey, name);
        }
    }

    /**
     * Starts from the store that ConfigBuilder2.create returns.
     */
    public ImageCaptureBuilder() {
        this(ConfigBuilder2.create());
    }
}
