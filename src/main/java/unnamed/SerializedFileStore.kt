/*
 * Reads a T from a file through a Serializer and returns the serializer's default value when the
 * file cannot be opened. read passes straight to readFromFile, and close sets a shared flag after
 * which every read calls MultiHandler.throwIllegalState.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class SerializedFileStore<T : Any>(val file: File, val serializer: Serializer<T>) : DataReader<T> {
    protected val closed = AtomicBoolean(false)
    private suspend fun readFromFile(): T {
        if (closed.get()) {
            MultiHandler.throwIllegalState("This scope has already been closed.")
        }

        try {
            FileInputStream(file).use { stream ->
                return serializer.readFrom(stream)
            }
        } catch (e: FileNotFoundException) {
            // If the open failed but the file now exists, it is opened a second time, and any
            // error from that attempt propagates.
            if (file.exists()) {
                // The file exists, so read it once more
                FileInputStream(file).use { stream ->
                    return serializer.readFrom(stream)
                }
            }

            return serializer.defaultValue
        }

    }

    final override suspend fun read(): T {
        return readFromFile()
    }

    final override fun close() {
        closed.set(true)
    }
}
