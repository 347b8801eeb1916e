/*
 * Reads a value of type T from a file through a serializer, returning the serializer's default
 * value when the file is missing, and rejects any read after close.
 */
package unnamed

import java.io.FileNotFoundException

public open class FileDataSource<T : Any>(
    public val fileSystem: FileStorage,
    public val path: FilePath,
    private val fileSerializer: FileSerializer<T>,
) : DataReader<T> {

    public val serializer: DataSerializer<T>
        get() = fileSerializer

    protected val closed = ClosedFlag()

    override suspend fun read(): T {
        // After close() every read fails with IllegalStateException.
        check(!closed.get()) { "This scope has already been closed." }
        return try {
            BufferedFileSource(fileSystem.source(path)).readFrom()
        } catch (ex: FileNotFoundException) {
            // Read again if the file exists, otherwise fall back to the default value.
            if (fileSystem.exists(path)) BufferedFileSource(fileSystem.source(path)).readFrom()
            else fileSerializer.getDefaultValue()
        }
    }

    /**
     * use closes the buffered source even when deserialization throws.
     */
    private suspend fun BufferedFileSource.readFrom(): T = use {
        fileSerializer.delegate.readFrom(SourceInputStream(it))
    }

    override fun close() {
        // Only sets the flag; no file handle is held between reads.
        closed.set(true)
    }
}
