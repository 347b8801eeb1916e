/*
 * A builder whose getters read hash type, hash value and tag size directly from the HashInfo held
 * in the inherited instance field. Its clone returns copyHash().
 */
package unnamed;

public final class HashTagDelegate extends ProtoBuilder implements HashInfoOrBuilder {
    @Override
    public HashType getHash() {
        HashType hashType;
        hashType = ((HashInfo) this.instance).getHash();
        return hashType;
    }

    @Override
    public int getHashValue() {
        int value;
        value = ((HashInfo) this.instance).getHashValue();
        return value;
    }

    @Override
    public int getTagSize() {
        int size;
        size = ((HashInfo) this.instance).getTagSize();
        return size;
    }

    public HashTagDelegate(ProtoMessage message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return copyHash();
    }
}
