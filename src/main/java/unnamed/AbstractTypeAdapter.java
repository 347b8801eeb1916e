/*
 * Abstract base implementing TypeAdapterContract while adding no members of its own.
 */
package unnamed;

public abstract class AbstractTypeAdapter implements TypeAdapterContract {
}
