/*
 * Read accessors for a message holding a hash type, an int hash value and a tag size.
 */
package unnamed;

public interface HashInfoOrBuilder
extends MessageOrBuilder {
    @Override
    public DefaultMessage getDefaultInstanceForType();

    public HashType getHash();

    public int getHashValue();

    public int getTagSize();
}
