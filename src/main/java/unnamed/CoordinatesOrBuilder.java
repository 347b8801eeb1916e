/*
 * Read access to a message's latitude and longitude as doubles.
 */
package unnamed;

public interface CoordinatesOrBuilder extends ProtoMessageOrBuilder {
    @Override
    ProtoMessage getDefaultInstanceForType();

    double getLatitude();

    double getLongitude();
}
