/*
 * Interface that adds nothing to ScreenListener.
 */
package unnamed;

public interface ScreenCallbacks extends ScreenListener {
}
