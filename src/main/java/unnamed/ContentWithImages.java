/*
 * Abstract content made of a text and a list of images.
 */
package unnamed;

import java.util.List;

public abstract class ContentWithImages {
    public abstract List<ImageItem> getImages();

    public abstract CharSequence getText();
}
