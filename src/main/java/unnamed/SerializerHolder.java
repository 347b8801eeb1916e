/*
 * Every call to serializer() returns the same shared NutritionRecordSerializerObject instance.
 */
package unnamed;

public final class SerializerHolder {
    public final qi5 serializer() {
        return NutritionRecordSerializerObject.INSTANCE;
    }
}
