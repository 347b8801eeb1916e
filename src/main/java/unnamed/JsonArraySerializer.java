/*
 * Converts JSON arrays to and from the format layer by handing the element-wise work to a list
 * serializer over JSON elements; one static descriptor serves every use.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.json.JsonArray;

public final class JsonArraySerializer implements HasDescriptor {
    public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();
    public static final JsonArrayDescriptor descriptor = JsonArrayDescriptor.INSTANCE;

    @Override
    public final Object deserialize(cr decoder) {
        CapacityUtils.asJsonDecoder(decoder);
        // Decodes a list whose items each pass through the element serializer, then wraps that
        // list as a JsonArray.
        return new JsonArray((List) new ListSerializer(ElementSerializer.INSTANCE).decodeList(decoder));
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object value) {
        JsonArray jsonArray = (JsonArray) value;
        CapacityUtils.asJsonEncoder(encoder);
        ElementSerializer element = ElementSerializer.INSTANCE;
        // Encodes the array as a plain list, with each item going through the same element
        // serializer used for decoding.
        new ListSerializer(element).serialize(encoder, jsonArray);
    }
}
