/*
 * Single-method contract for anything that can supply a PlaybackController.
 */
package unnamed;

public interface VideoControllerProvider {
    PlaybackController getVideoController();
}
