/*
 * Pairs a BufferedSourceBase, built with the rawSource flag, with the RandomAccessFile it holds.
 */
package unnamed;

import java.io.RandomAccessFile;

public final class FileBackedSource extends BufferedSourceBase {
    public final RandomAccessFile file;

    public FileBackedSource(boolean rawSource, RandomAccessFile file) {
        super(rawSource);
        this.file = file;
    }
}
