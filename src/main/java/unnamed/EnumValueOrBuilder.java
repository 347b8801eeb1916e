/*
 * Read access to an enum-value message: its default instance and its numeric value.
 */
package unnamed;

public interface EnumValueOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    int getValue();
}
