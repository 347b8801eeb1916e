/*
 * Abstract subclass of Debug2 that adds no members of its own.
 */
package unnamed;

public abstract class AbstractSettingsBase extends Debug2 {

}
