/*
 * Read-only accessors for a key entry's material, id, output prefix type and status, with each
 * enum also given as its int value.
 */
package unnamed;

public interface KeyInfoOrBuilder extends MessageAccessor {
    @Override
    DefaultMessage getDefaultInstanceForType();

    KeyMaterial getKeyData();

    int getKeyId();

    KeyPrefixType getOutputPrefixType();

    int getOutputPrefixTypeValue();

    KeyStatus getStatus();

    int getStatusValue();
}
