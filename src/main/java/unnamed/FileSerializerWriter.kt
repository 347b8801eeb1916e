/*
 * Serializes a value into the file, replacing its previous contents, and syncs the bytes to disk
 * before returning; once the store is closed, every write throws IllegalStateException instead.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class FileSerializerWriter<T>(file: File, serializer: Serializer<T>) :
    SerializedFileStore<T>(
        file,
        serializer
    ), SuspendHandler {

    override suspend fun handle(value: T) {
        if (!closed.get()) {
            FileOutputStream(file).use { outputStream ->
                serializer.writeTo(value, FileSink(outputStream))
                outputStream.getFD().sync()
            }
        } else {
            error("This scope has already been closed.")
        }
    }
}
