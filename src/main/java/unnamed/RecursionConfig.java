/*
 * Base class whose setRecursionLimit ignores its argument unless a subclass overrides it.
 */
package unnamed;

public abstract class RecursionConfig {
	public void setRecursionLimit(int numRecursions) {
	}
}
