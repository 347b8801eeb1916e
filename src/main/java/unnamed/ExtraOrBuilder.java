/*
 * Interface that adds no methods to BaseOrBuilder.
 */
package unnamed;

public interface ExtraOrBuilder extends BaseOrBuilder {
}
