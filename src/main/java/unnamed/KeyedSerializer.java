/*
 * Keeps the key class given at construction; the serialization class is SerializedKey unless a
 * subclass overrides it.
 */
package unnamed;

public abstract class KeyedSerializer
{
    public final Class keyClass;
    
    public KeyedSerializer(final Class keyClass) {
        this.keyClass = keyClass;
    }
    
    /**
     * The stored class is returned with an unchecked type, whatever was passed in.
     */
    public Class<KeyMaterial> getKeyClass() {
        return this.keyClass;
    }
    
    public Class<KeySerialization> getSerializationClass() {
        return (Class<KeySerialization>)(Class)SerializedKey.class;
    }
}
