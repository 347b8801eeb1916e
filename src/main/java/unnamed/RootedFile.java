/*
 * Exception type that passes two files and a message unchanged to FileOperationException.
 */
package unnamed;

import java.io.File;

public final class RootedFile extends FileOperationException {
    public RootedFile(File file, File file2, String str) {
        super(file, file2, str);
    }
}
