/*
 * Wraps one mutable config builder and, during construction, turns it into a stream-sharing use
 * case config. A target class that is already set must be null or StreamSharingUseCase, and any
 * other value is rejected. The constructor then writes the capture kind and target class, and adds
 * a random target name if none exists. getMutableConfig hands back that same edited builder, and
 * getUseCaseConfig wraps it through ConfigImpl.from.
 */
package unnamed;

import java.util.UUID;

public final class CameraUseCaseConfigProvider implements UseCaseConfigBuilder {
    public final ConfigBuilder2 config;

    public CameraUseCaseConfigProvider(ConfigBuilder2 configBuilder2) {
        this.config = configBuilder2;
        Object name = null;
        Object targetClass = null;
        try {
            // retrieveOption throws IllegalArgumentException for an unset key, so targetClass
            // stays null and counts as acceptable.
            targetClass = configBuilder2.retrieveOption(TargetConfig.TARGET_CLASS);
        } catch (IllegalArgumentException unused) {
            // option not set
        }
        Class cls2 = (Class) targetClass;
        if (!(cls2 == null || cls2.equals(StreamSharingUseCase.class))) {
            KindedDispatcher.throwIllegalArgumentConcat("Invalid target class configuration for ", this, ": ", cls2);
            throw null;
        }
        CaptureKind captureKind = CaptureKind.STREAM_SHARING;
        ((ConfigBuilder2) getMutableConfig()).insertOption(UseCaseConfigOptions.CAPTURE_TYPE, captureKind);
        ((ConfigBuilder2) getMutableConfig()).insertOption(TargetConfig.TARGET_CLASS, StreamSharingUseCase.class);
        ConfigImpl configImpl = (ConfigImpl) getMutableConfig();
        ConfigKey configKey = TargetConfig.TARGET_NAME;
        try {
            name = configImpl.retrieveOption(configKey);
        } catch (IllegalArgumentException unused) {
            // option not set
        }
        // A target name is generated only when none was preset, as the canonical class name, a
        // dash and a random UUID, so unnamed instances get distinct names.
        if (name == null) {
            ((ConfigBuilder2) getMutableConfig()).insertOption(TargetConfig.TARGET_NAME, StreamSharingUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    @Override
    public StreamSharingUseCaseConfig getUseCaseConfig() {
        return new StreamSharingUseCaseConfig(ConfigImpl.from(this.config));
    }

    @Override
    public MutableConfig getMutableConfig() {
        return this.config;
    }
}
