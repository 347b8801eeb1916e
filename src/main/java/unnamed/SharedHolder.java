/*
 * Holds one DefaultSettings instance, created when the class initializes and shared through a
 * static final field.
 */
package unnamed;

public abstract class SharedHolder {
    public static final DefaultSettings sharedInstance = new DefaultSettings();
}
