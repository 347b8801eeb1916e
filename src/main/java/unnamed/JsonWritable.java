/*
 * A contract for objects that write themselves onto an Android JsonWriter, letting write failures
 * surface as IOException.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeJson(JsonWriter jsonWriter) throws IOException;
}
