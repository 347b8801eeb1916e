/*
 * Exposes the serializer resolver that serialization code should use to look up serializers.
 */
package unnamed;

public interface SerializersModuleProvider {
    SerializerResolver getSerializersModule();
}
