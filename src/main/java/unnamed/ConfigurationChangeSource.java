/*
 * Lets callers add and remove consumers that are notified of configuration changes.
 */
package unnamed;

public interface ConfigurationChangeSource {
    void addOnConfigurationChangedListener(ResultConsumer resultConsumer);

    void removeOnConfigurationChangedListener(ResultConsumer resultConsumer);
}
