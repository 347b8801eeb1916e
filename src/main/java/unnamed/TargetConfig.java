/*
 * A config interface that exposes a target name and a target class. Both are read through
 * retrieveOption, under two keys of type String and Class.
 */
package unnamed;

public interface TargetConfig extends ConfigDelegate {
    public static final ConfigKey TARGET_NAME = new ConfigKey("camerax.core.target.name", String.class, null);
    public static final ConfigKey TARGET_CLASS = new ConfigKey("camerax.core.target.class", Class.class, null);

    @Override // unnamed.ConfigDelegate
    ConfigOptions getConfig();

    default Class<Object> getTargetClass() {
        // Casts whatever retrieveOption returns for TARGET_CLASS to Class.
        return (Class) retrieveOption(TARGET_CLASS);
    }

    default String getTargetName() {
        return (String) retrieveOption(TARGET_NAME);
    }
}
