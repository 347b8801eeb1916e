/*
 * Marker interface that extends BaseListener without adding any methods.
 */
package unnamed;

public interface ExtendedListener extends BaseListener {
}
