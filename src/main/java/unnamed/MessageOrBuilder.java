/*
 * Declares a single accessor that returns the DefaultMessage for the implementing type.
 */
package unnamed;

public interface MessageOrBuilder {
    DefaultMessage getDefaultInstanceForType();
}
