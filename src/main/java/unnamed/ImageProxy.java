/*
 * Closeable view of an image: its size, format, crop rectangle, planes, image info and underlying
 * platform Image.
 */
package unnamed;

import android.graphics.Rect;
import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Rect getCropRect();

    int getFormat();

    int getHeight();

    Image getImage();

    ImageInfo2 getImageInfo();

    ImagePlane[] getPlanes();

    int getWidth();

    void setCropRect(Rect rect);
}
