/*
 * IOException for a failed file operation that keeps the source file, an optional destination and
 * a reason. Its message is built from these three before the fields are set.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileOperationException extends IOException {

    public final File source;
    public final File destination;
    public final String reason;

    public FileOperationException(File file, File file1, String str) {
        super(buildMessage(file, file1, str));
        source = file;
        destination = file1;
        reason = str;
    }

    /**
     * Example: files a and b with reason "exists" give "a -> b: exists". A null destination drops
     * the arrow part and gives "a: exists".
     */
    private static String buildMessage(File file, File file1, String str) {
        StringBuilder stringbuilder = new StringBuilder(file.toString());
        if (file1 != null) {
            stringbuilder.append(" -> " + file1);
        }
        stringbuilder.append(": ".concat(str));
        return stringbuilder.toString();
    }

    public final File getFile() {
        return source;
    }

    public final File getOther() {
        return destination;
    }

    public final String getReason() {
        return reason;
    }
}
