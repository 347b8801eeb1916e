/*
 * Builder interface that narrows getDefaultInstanceForType to return a BuildableMessage and is
 * Cloneable.
 */
package unnamed;

public interface MessageBuilder extends DefaultInstanceProvider, Cloneable {
    @Override
    BuildableMessage getDefaultInstanceForType();
}
