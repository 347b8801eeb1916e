/*
 * Abstract subclass of Debug2 that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBaseItem extends Debug2 {
}
