/*
 * Adds one operation to a component host: receiving picture-in-picture parameters.
 */
package unnamed;

public interface PictureInPictureHost extends ComponentHost {
    void setPictureInPictureParams(PipParams params);
}
