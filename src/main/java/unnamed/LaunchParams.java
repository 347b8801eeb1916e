/*
 * Base launch parameters that default to null bounds and display id -1.
 */
package unnamed;

import android.graphics.Rect;

public abstract class LaunchParams {

    public Rect getLaunchBounds() {
        return null;
    }

    public int getLaunchDisplayId() {
        return -1;
    }
}
