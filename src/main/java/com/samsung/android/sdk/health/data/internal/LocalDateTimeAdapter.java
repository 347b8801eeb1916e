/*
 * Gson adapter writing a LocalDateTime as ISO local date-time text, with no offset or zone. It
 * reads the text back with the same formatter, and JSON null maps to null in both directions.
 */
package com.samsung.android.sdk.health.data.internal;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class LocalDateTimeAdapter extends TypeAdapter<LocalDateTime> {
    public final DateTimeFormatter formatter;

    public LocalDateTimeAdapter() {
        // The formatter is shared by write and read, so both directions use one layout and what is
        // written can be parsed back.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
        this.formatter = dateTimeFormatter;
    }

    @Override
    public void write(JsonWriter jsonWriter, LocalDateTime localDateTime) throws IOException {
        if (localDateTime == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(localDateTime.format(this.formatter));
        }
    }

    @Override
    public LocalDateTime read(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // Unlike InstantAdapter, a malformed string is not wrapped: LocalDateTime.parse throws
        // DateTimeParseException straight to the caller.
        LocalDateTime parsed = LocalDateTime.parse(jsonReader.nextString(), this.formatter);
        return parsed;
    }
}
