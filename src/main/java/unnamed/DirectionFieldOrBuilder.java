/*
 * Gives read access to a direction, its numeric value and a field selector.
 */
package unnamed;

public interface DirectionFieldOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    Direction getDirection();

    int getDirectionValue();

    FieldSelector getField();
}
