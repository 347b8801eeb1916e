/*
 * Closeable, iterable buffer exposing an item count and a metadata Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.io.Closeable;

public interface MetadataBuffer extends Iterable, BufferHolder, Closeable {
    int getCount();

    Bundle getMetadata();
}
