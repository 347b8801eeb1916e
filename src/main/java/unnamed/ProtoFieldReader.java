/*
 * Exposes a tag and a field number. Reading the field number may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ProtoFieldReader {
    int getFieldNumber() throws IOException;

    int getTag();
}
