/*
 * Replaces a file's contents with one serialized value per handle call: after a closed check, it
 * opens the path read-write, truncates it, writes through a buffered sink and flushes the handle.
 */
package unnamed

class FileDataSourceWriter<T : Any>(
  fileSystem: FileSystem,
  path: FilePath,
  serializer: FileSerializer<T>
) : FileDataSource<T>(fileSystem, path, serializer), SuspendHandler<T> {

  override suspend fun handle(data: T?) {
    // Writing after close fails fast with IllegalStateException and leaves the file untouched.
    check(!closed.get()) { "This scope has already been closed." }

    // Resizing to zero first keeps a shorter value from leaving bytes of a longer earlier one
    // behind.
    fileSystem.openReadWrite(path).use { handle ->
      handle.resize(0L)
      BufferedFileSink(handle.sink()).use { sink ->
        (serializer as FileSerializer<T>).writer.writeTo(data, SinkOutputStream(sink, 1))
        handle.flush()
      }
    }
  }
}
