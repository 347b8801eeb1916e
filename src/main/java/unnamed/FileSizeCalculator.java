/*
 * Sums the byte lengths of a file or, recursively, of every file under a directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileSizeCalculator {
  public final Context context;

  public FileSizeCalculator(Context context) {
    this.context = context;
  }

  public static long calculateSize(File path) {
    if (!path.isDirectory()) {
      return path.length();
    }

    long size = 0;
    File[] children = path.listFiles();
    // listFiles gives null on an I/O error, so such a directory counts as 0.
    if (children != null) {
      for (File child : children) {
        size += calculateSize(child);
      }
    }
    return size;
  }
}
