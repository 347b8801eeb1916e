/*
 * Reads records from a StreamReader, exposes a SeekMapSource2, and accepts repositioning.
 */
package unnamed;

import java.io.EOFException;

public interface RecordReader {
    long readRecord(StreamReader input) throws EOFException, MalformedContentException;
    SeekMapSource2 getTimeout();
    void setPosition(long position);
}
