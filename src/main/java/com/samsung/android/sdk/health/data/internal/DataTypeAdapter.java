/*
 * Gson adapter that stores a DataType as its name string. It turns that string back into a
 * DataType through DataTypeLookup.fromName.
 */
package com.samsung.android.sdk.health.data.internal;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.samsung.android.sdk.health.data.request.DataType;

import java.io.IOException;

import unnamed.DataTypeLookup;

public final class DataTypeAdapter extends TypeAdapter<DataType> {
    @Override
    public void write(JsonWriter jsonWriter, DataType dataType) throws IOException {
        jsonWriter.value(dataType.getName());
    }

    @Override
    public DataType read(JsonReader jsonReader) throws IOException {
        // The incoming string must be a name as produced by write, so that the lookup can map it
        // back.
        String nextString = jsonReader.nextString();
        return DataTypeLookup.fromName(nextString);
    }
}
