/*
 * Interface that adds no members beyond those of ExtendedBase.
 */
package unnamed;

public interface ExtendedElement extends ExtendedBase {
}
