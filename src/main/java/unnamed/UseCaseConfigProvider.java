/*
 * Builds one use-case config when the class loads, with occupancy priority 2, aspect ratio 0, a
 * resolution selector and the c93.c dynamic range. getConfig returns that same shared object on
 * every call.
 */
package unnamed;

public final class UseCaseConfigProvider implements DefaultConfigSource {
    public static final c93 cameraMode;
    public static final InputConfigAdapter config;

    static {
        nu8 strategy = nu8.c;
        mu8 resolutionSelector = new mu8(o50.a, strategy, null, 0);

        cameraMode = c93.c;

        ConfigBuilder builder = new ConfigBuilder();
        ((MutableOptionsConfig) builder.getMutableConfig()).put(UseCaseConfigOptions.OCCUPANCY_PRIORITY, 2);
        ((MutableOptionsConfig) builder.getMutableConfig()).put(SettingKeys.ASPECT_RATIO, 0);
        ((MutableOptionsConfig) builder.getMutableConfig()).put(SettingKeys.RESOLUTION_SELECTOR, resolutionSelector);
        ((MutableOptionsConfig) builder.getMutableConfig()).put(InputFormatOptions.DYNAMIC_RANGE, cameraMode);
        // All four options are put before getUseCaseConfig is called.
        config = builder.getUseCaseConfig();
    }

    @Override
    public InputConfigAdapter getConfig() {
        return config;
    }
}
