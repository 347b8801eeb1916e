/*
 * Builds a configuration whose target class is fixed to AnalyticsService and whose target name
 * gets a unique default. Callers can then store three controller or listener objects under camera
 * settings keys.
 */
package unnamed;

import java.util.UUID;

public final class ConfigInitializer {

    public final ConfigBuilder2 config = ConfigBuilder2.create();

    public ConfigInitializer() {
        Class cls;
        // getValue signals an absent key with IllegalArgumentException, which is treated as no
        // value here and for the target name below.
        try {
            cls = (Class) this.config.getValue(TargetConfig.TARGET_CLASS);
        } catch (IllegalArgumentException unused) {
            cls = null;
        }
        if (cls != null && !cls.equals(AnalyticsService.class)) {
            ErrorHelper.throwInvalid("Invalid target class configuration for ", this, ": ", cls);
            throw null;
        }
        ((ConfigBuilder2) getMutableConfig()).put(TargetConfig.TARGET_CLASS, AnalyticsService.class);
        MutableConfig mutableConfig = getMutableConfig();
        ConfigKey configKey = TargetConfig.TARGET_NAME;
        ConfigImpl configImpl = (ConfigImpl) mutableConfig;
        configImpl.getClass();
        Object value = null;
        try {
            value = configImpl.getValue(configKey);
        } catch (IllegalArgumentException unused2) {
        }
        // Only an absent name gets a default: the canonical class name, a hyphen and a random
        // UUID, so two instances get different names.
        if (value == null) {
            String targetName = AnalyticsService.class.getCanonicalName() + "-" + UUID.randomUUID();
            ((ConfigBuilder2) getMutableConfig()).put(TargetConfig.TARGET_NAME, targetName);
        }
    }

    public final void a(OptionalConverter optionalConverter) {
        ((ConfigBuilder2) getMutableConfig()).put(CameraSettingsKeys.PURCHASE_CONTROLLER, optionalConverter);
    }

    public final void b(Files1 files1) {
        ((ConfigBuilder2) getMutableConfig()).put(CameraSettingsKeys.RESTORE_CONTROLLER, files1);
    }

    public final void c(EntityStateCache2 entityStateCache2) {
        ((ConfigBuilder2) getMutableConfig()).put(CameraSettingsKeys.DELEGATE_LISTENER, entityStateCache2);
    }

    /**
     * Returns the same builder held in config; the casts back to ConfigBuilder2 elsewhere rely on
     * that.
     */
    private MutableConfig getMutableConfig() {
        return this.config;
    }
}
