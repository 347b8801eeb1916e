/*
 * Defines read access to a keyed set of options, each with a value and an OptionConfig, plus a
 * static merge that combines two such sets. Merging copies the second set into a ConfigBuilder2
 * and then writes every key of the first set over it. So the first set wins on shared keys, and
 * keys found only in the second survive. The resolution selector key is the exception: its two
 * selectors are combined part by part instead of one replacing the other.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public interface ConfigOptions {

    Set getKeyOptions(OptionKey key);

    Object getOrDefault(OptionKey key, Object defaultValue);

    Set getKeys();

    Object getValue(OptionKey key);

    boolean containsKey(OptionKey key);

    OptionConfig getOptionConfig(OptionKey key);

    Object setOptionConfig(OptionKey key, OptionConfig config);

    void applyTo(OptionListener listener);

    // Factory:
    static ConfigImpl merge(ConfigOptions config1, ConfigOptions config2) {

        // When both are null the result is the shared ConfigImpl.EMPTY; when only one is null, the
        // other is copied unchanged.
        if (config1 == null && config2 == null) {
            return ConfigImpl.EMPTY;
        }

        ConfigBuilder2 builder = (config2 != null) ? ConfigBuilder2.copyOf(config2) : ConfigBuilder2.create();

        if (config1 != null) {
            for (OptionKey key : (Set<OptionKey>) config1.getKeys()) {
                mergeKey(builder, config2, config1, key);
            }
        }
        return ConfigImpl.fromBuilder(builder);
    }

    static void mergeKey(ConfigBuilder2 builder, ConfigOptions config2, ConfigOptions config1, OptionKey key) {
        // For each key from config1, the OptionConfig written is config1's, even when the value
        // kept comes from config2.
        if (Objects.equals(key, SettingKeys.RESOLUTION_SELECTOR)) {

            ResolutionSelector other = (ResolutionSelector) config1.getOrDefault(key, null);
            ResolutionSelector base = (config2 != null) ? (ResolutionSelector) config2.getOrDefault(key, null) : null;
            OptionConfig additionalConfig = config1.getOptionConfig(key);

            // If config1's selector is null, the base from config2 is kept, and that base may
            // itself be null.
            if (other == null) {
                builder.set(key, additionalConfig, base);
            } else if (base == null) {
                builder.set(key, additionalConfig, other);
            } else {
                // Start from the base selector and override every part the other selector sets
                RequestCallback kotlinExtension = RequestCallback.from(base);
                final AspectRatioStrategy strategy = other.getAspectRatioStrategy();
                if (strategy != null) {
                    kotlinExtension.aspectRatioStrategy = strategy;
                }

                ResolutionStrategy resolutionStrategy = other.getResolutionStrategy();
                if (resolutionStrategy != null) {
                    kotlinExtension.resolutionStrategy = resolutionStrategy;
                }

                ResolutionFilter filter = other.getResolutionFilter();
                if (other.getResolutionFilter() != null) {
                    kotlinExtension.resolutionFilter = filter;
                }

                // A mode of 0 counts as unset, so the base's mode stays. Example: base has aspect
                // A and strategy S, other has only filter F and mode 0; the merged selector holds
                // A, S, F and the base's mode.
                final int mode = other.getAllowedResolutionMode();
                if (mode != 0) {
                    kotlinExtension.allowedResolutionMode = mode;
                }

                ResolutionSelector merged = new ResolutionSelector(
                        (AspectRatioStrategy) kotlinExtension.aspectRatioStrategy,
                        (ResolutionStrategy) kotlinExtension.resolutionStrategy,
                        (ResolutionFilter) kotlinExtension.resolutionFilter,
                        kotlinExtension.allowedResolutionMode);
                builder.set(key, additionalConfig, merged);
            }

        } else {
            builder.set(key, config1.getOptionConfig(key), config1.getValue(key));
        }
    }
}
