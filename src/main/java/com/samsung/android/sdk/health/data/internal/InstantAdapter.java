/*
 * Gson adapter storing an Instant as the ISO-8601 UTC text from Instant.toString, ending in Z. It
 * parses that text back with Instant.parse, and JSON null maps to null in both directions.
 */
package com.samsung.android.sdk.health.data.internal;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.Instant;
import java.time.format.DateTimeParseException;

import unnamed.WrappedRuntimeException2;

public final class InstantAdapter extends TypeAdapter<Instant> {
    @Override
    public void write(JsonWriter jsonWriter, Instant instant) throws IOException {
        if (instant == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(instant.toString());
        }
    }

    @Override
    public Instant read(JsonReader jsonReader) throws IOException {
        // As in write, a JSON null maps to a null Instant.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        try {
            Instant parsed = Instant.parse(nextString);
            return parsed;
        } catch (DateTimeParseException e) {
            // A string Instant.parse rejects, such as one without an offset or Z, is rethrown as
            // WrappedRuntimeException2 with the parse error as its cause. Callers therefore see
            // that type, not DateTimeParseException.
            throw new WrappedRuntimeException2("Failed to parse Instant", e);
        }
    }
}
