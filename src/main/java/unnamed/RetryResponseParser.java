package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public abstract class RetryResponseParser {
  public abstract long getNextRequestWaitMillis();

  /**
   * Reads the {@code nextRequestWaitMillis} field from a JSON object in the given reader.
   *
   * @param streamReader a {@link BufferedReader} holding the JSON response.
   * @return a response holding the parsed wait time.
   * @throws IOException upon a parsing error or if the field doesn't exist in the stream.
   */
  public static WaitMillisResponse parseNextRequestWait(BufferedReader streamReader) throws IOException {
    JsonReader reader = new JsonReader(streamReader);
    try {
      reader.beginObject();
      while (reader.hasNext()) {
        String name = reader.nextName();
        if (name.equals("nextRequestWaitMillis")) {
          // Accepts the wait as a quoted string or a number. A non-numeric string throws
          // NumberFormatException, not IOException.
          if (reader.peek() == JsonToken.STRING) {
            long value = Long.parseLong(reader.nextString());
            // Returns at the first match and leaves the rest of the object unread. The finally
            // block still closes the reader.
            return new WaitMillisResponse(value);
          } else {
            long value = reader.nextLong();
            return new WaitMillisResponse(value);
          }
        } else {
          reader.skipValue();
        }
      }
      // Reached when no field matched. Other fields are skipped whole, including nested values.
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      reader.close();
    }
  }
}
