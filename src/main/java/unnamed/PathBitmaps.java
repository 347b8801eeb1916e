/*
 * Pairs the given callback with a new empty Path; the bitmap array stays null until something
 * assigns it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Path;

public final class PathBitmaps {
   public final PathCallback callback;
   public final Path path;
   public Bitmap[] bitmaps;

   public PathBitmaps(PathCallback callback) {
      this.callback = callback;
      this.path = new Path();
   }
}
