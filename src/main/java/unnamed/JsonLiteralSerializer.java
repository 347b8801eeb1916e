/*
 * Reads and writes JSON literal values. Decoding reads any JSON element from a JSON decoder and
 * accepts only a literal, throwing otherwise. Encoding writes the literal as the first primitive
 * kind its text passes in a fixed order of checks.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;

public final class JsonLiteralSerializer implements HasDescriptor {
    public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();
    public static final PrimitiveDescriptor descriptor = CommonHelpers.createPrimitiveDescriptor("kotlinx.serialization.json.JsonLiteral", ProgressState.RESET);

    @Override
    public final Object deserialize(cr decoder) {
        JsonElement jsonElementDecodeJsonElement = CapacityUtils.asJsonDecoder(decoder).decodeJsonElement();
        // Any other element kind, such as an array or object, falls through to the exception
        // below, whose message names the element's class and whose data carries the element's
        // text.
        if (jsonElementDecodeJsonElement instanceof JsonLiteral) {
            return (JsonLiteral) jsonElementDecodeJsonElement;
        }
        StringBuilder sb = new StringBuilder("Unexpected JSON element, expected JsonLiteral, had ");
        sb.append(ClassReflection.classOf(jsonElementDecodeJsonElement.getClass()));
        throw SettingsHolder.createDecodingException(-1, jsonElementDecodeJsonElement.toString(), sb.toString());
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object value) {
        JsonLiteral jsonLiteral = (JsonLiteral) value;
        CapacityUtils.asJsonEncoder(encoder);
        // A literal flagged as a string is written as a string at once, so quoted text "42" stays
        // a string and never becomes a long.
        if (jsonLiteral.isString) {
            encoder.encodeString(jsonLiteral.getContent());
            return;
        }
        // A literal tied to an inline type is written as its raw text through that inline
        // descriptor.
        if (jsonLiteral.getCoerceToInlineType$kotlinx_serialization_json() != null) {
            encoder.encodeInline(jsonLiteral.getCoerceToInlineType$kotlinx_serialization_json()).encodeString(jsonLiteral.getContent());
            return;
        }
        // Checks run in order and the first non-null result wins: signed long, then unsigned long,
        // then double, then boolean, so each later parser sees only text the earlier ones
        // rejected.
        Number longOrNull = StringReplacer.parseLongOrNull(jsonLiteral.getContent());
        if (longOrNull != null) {
            encoder.encodeLong(longOrNull.longValue());
            return;
        }
        UnsignedLong unsignedLongOrNull = UnsignedParsers.parseUnsignedLongOrNull(jsonLiteral.getContent());
        if (unsignedLongOrNull != null) {
            long j = unsignedLongOrNull.value;
            // The stored long is written through the unsigned-long serializer's inline descriptor
            // rather than as a plain long.
            encoder.encodeInline(ULongSerializer.INSTANCE.getDescriptor()).encodeLong(j);
            return;
        }
        Number doubleOrNull = FloatParser.parseDoubleOrNull(jsonLiteral.getContent());
        if (doubleOrNull != null) {
            encoder.encodeDouble(doubleOrNull.doubleValue());
            return;
        }
        String content = jsonLiteral.getContent();
        // Only the exact lowercase words true and false count, so "True" or "TRUE" falls through
        // to the string case.
        Boolean boolValueOf = content.equals("true") ? Boolean.TRUE : content.equals("false") ? Boolean.FALSE : null;
        if (boolValueOf != null) {
            encoder.encodeBoolean(boolValueOf.booleanValue());
        } else {
            // Unquoted text that no check accepted is written as a string.
            encoder.encodeString(jsonLiteral.getContent());
        }
    }
}
