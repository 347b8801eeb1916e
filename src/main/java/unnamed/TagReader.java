/*
 * Reads a tag and its field number; getFieldNumber may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface TagReader {
    int getFieldNumber() throws IOException;

    int getTag();
}
