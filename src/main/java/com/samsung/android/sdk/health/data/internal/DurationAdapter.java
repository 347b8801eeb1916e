/*
 * Gson adapter storing a Duration as a JSON number of nanoseconds. A JSON null maps to a null
 * Duration in both directions.
 */
package com.samsung.android.sdk.health.data.internal;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.Duration;

public final class DurationAdapter extends TypeAdapter<Duration> {
    @Override
    public void write(JsonWriter jsonWriter, Duration duration) throws IOException {
        if (duration == null) {
            jsonWriter.nullValue();
            return;
        }
        // Example: 1.5 seconds is written as 1500000000. Duration.toNanos throws
        // ArithmeticException when the duration does not fit in a long of nanoseconds.
        jsonWriter.value(duration.toNanos());
    }

    @Override
    public Duration read(JsonReader jsonReader) throws IOException {
        // Peeking first lets a JSON null be consumed here instead of failing inside nextLong.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        long nextLong = jsonReader.nextLong();
        return Duration.ofNanos(nextLong);
    }
}
