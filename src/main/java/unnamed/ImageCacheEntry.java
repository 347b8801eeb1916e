/*
 * Value holder for a cached image: fixed width and height, item id, file and directory names, and
 * a bitmap that starts null until setBitmap fills it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageCacheEntry {
    public Bitmap bitmap;
    public final String dirName;
    public final String fileName;
    public final int height;
    public final String itemId;
    public final int width;

    /**
     * Arguments come in the order width, height, item id, file name, directory name.
     */
    public ImageCacheEntry(int i, int i2, String str, String str2, String str3) {
        this.width = i;
        this.height = i2;
        this.itemId = str;
        this.fileName = str2;
        this.dirName = str3;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public String getDirName() {
        return this.dirName;
    }

    public String getFileName() {
        return this.fileName;
    }

    public int getHeight() {
        return this.height;
    }

    public String getId() {
        return this.itemId;
    }

    public int getWidth() {
        return this.width;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
