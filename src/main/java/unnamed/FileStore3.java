/*
 * Abstract subclass that passes its file straight to the FileSource constructor.
 */
package unnamed;

import java.io.File;

public abstract class FileStore3 extends FileSource {
    public FileStore3(File file) {
        super(file);
    }
}
