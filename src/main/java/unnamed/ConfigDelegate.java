/*
 * Lets a type act as a ConfigOptions by forwarding every query and update to the object that
 * getConfig returns, so implementers supply only that one method.
 */
package unnamed;

import java.util.Set;

public interface ConfigDelegate extends ConfigOptions {
    /**
     * Called afresh on every forwarded call, so nothing is cached here. Returning a different
     * object changes what later calls read and write.
     */
    ConfigOptions getConfig();

    @Override
    default void applyTo(OptionListener optionListener) {
        getConfig().applyTo(optionListener);
    }

    @Override
    default boolean containsKey(OptionKey optionKey) {
        return getConfig().containsKey(optionKey);
    }

    @Override
    default Set getKeyOptions(OptionKey optionKey) {
        return getConfig().getKeyOptions(optionKey);
    }

    @Override
    default Set getKeys() {
        return getConfig().getKeys();
    }

    @Override
    default OptionConfig getOptionConfig(OptionKey optionKey) {
        return getConfig().getOptionConfig(optionKey);
    }

    @Override
    default Object getOrDefault(OptionKey optionKey, Object obj) {
        return getConfig().getOrDefault(optionKey, obj);
    }

    @Override
    default Object getValue(OptionKey optionKey) {
        return getConfig().getValue(optionKey);
    }

    @Override
    default Object setOptionConfig(OptionKey optionKey, OptionConfig optionConfig) {
        return getConfig().setOptionConfig(optionKey, optionConfig);
    }
}
