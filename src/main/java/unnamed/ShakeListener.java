/*
 * A single callback that ShakeDetector invokes each time three strong jolts complete a shake.
 */
package unnamed;

/** Told when the phone is shaken (shake to undo the last drink). */
public interface ShakeListener {
    void onUndoRequested();
}
