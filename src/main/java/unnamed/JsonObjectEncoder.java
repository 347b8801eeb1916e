/*
 * Builds a JSON object while encoding: each putElement stores a key and element in insertion
 * order, and getCurrent wraps the collected map in a new JsonObject, so fields keep the order they
 * were written.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public class JsonObjectEncoder extends TreeJsonEncoder {

    public final LinkedHashMap content = new LinkedHashMap<>();

    public JsonObjectEncoder(SerializersModuleHolder serializersModule, UnaryFunction nodeConsumer) {
        super(serializersModule, nodeConsumer);
    }

    @Override
    public void putElement(String key, JsonElement element) {
        // A repeated key overwrites the earlier element but keeps its first position, as
        // LinkedHashMap does.
        this.content.put(key, element);
    }

    public final Map<String, JsonElement> getContent() {
        return this.content;
    }

    @Override
    public JsonElement getCurrent() {
        return new JsonObject(this.content);
    }

    // Null values are only written when explicit nulls are enabled
    @Override
    public final void encodeElement(SearchFilter descriptor, int index, DescriptorProvider serializer, Object value) {
        if (value != null || this.configuration.getExplicitNulls()) {
            super.encodeElement(descriptor, index, serializer, value);
        }
    }
}
