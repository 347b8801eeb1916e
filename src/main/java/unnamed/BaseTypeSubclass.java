/*
 * Final subclass of u17 that adds no members of its own.
 */
package unnamed;

public final class BaseTypeSubclass extends u17 {
}
