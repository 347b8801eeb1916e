/*
 * Reads and writes JSON primitives for a JSON format only. Decoding accepts just a JsonPrimitive
 * element, and encoding hands JsonNull and other primitives to their own serializers.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonPrimitiveSerializer implements HasDescriptor {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    public static final Descriptor descriptor = CommonHelpers.buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", ProgressState.RESET, new SerialDescriptor[0]);

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonElement element = MapCapacity.asJsonDecoder(decoder).decodeJsonElement();
        if (element instanceof JsonPrimitive) {
            return (JsonPrimitive) element;
        }
        // Any other element, such as an object or array, fails with a decoding exception carrying
        // the element text and its class, with -1 passed as the position.
        throw SettingsHolder.jsonDecodingException(-1, element.toString(), "Unexpected JSON element, expected JsonPrimitive, had " + ClassReference.forClass(element.getClass()));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder2, Object obj) {
        JsonPrimitive primitive = (JsonPrimitive) obj;
        MapCapacity.asJsonEncoder(encoder2);
        // JsonNull is sent as the shared JsonNull.INSTANCE. Every other primitive must be a
        // JsonLiteralValue, or the cast fails.
        if (primitive instanceof JsonNull) {
            encoder2.encodeSerializableValue(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE);
        } else {
            encoder2.encodeSerializableValue(JsonLiteralSerializer.INSTANCE, (JsonLiteralValue) primitive);
        }
    }
}
