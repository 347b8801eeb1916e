/*
 * An empty abstract base whose only role is to make subclasses implement Defaults.
 */
package unnamed;

public abstract class BaseRecord implements Defaults {
}
