/*
 * Controls system bar behaviour on a window by toggling system UI visibility bits on the decor
 * view and remembering the chosen behaviour in a view tag. setSystemBarsBehavior stores the value,
 * then sets bit 2048 for behaviour 1 or bit 4096 for behaviour 2, clearing the other one.
 * Behaviour 0 clears both bits, and any other value changes no flags. getSystemBarsBehavior reads
 * the tag back and falls back to 1 when none is stored.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class WindowBarsController extends InsetsControllerImpl {

    public final Window window;

    public WindowBarsController(Window window, KeyboardControl keyboardControl) {
        this.window = window;
    }

    @Override
    public int getSystemBarsBehavior() {
        Object tag = window.getDecorView().getTag(R.id.tag_accessibility_actions);
        if (tag != null) {
            return (Integer) tag;
        }
        return 1;
    }

    public void setSystemUiFlag(int flags) {
        View view = this.window.getDecorView();
        // ORs the new bits into the current flags, so other visibility bits are kept.
        view.setSystemUiVisibility(flags | view.getSystemUiVisibility());
    }

    public void setWindowFlag(int flags) {
        this.window.addFlags(flags);
    }

    public final void clearSystemUiFlags(int flags) {
        View view = this.window.getDecorView();
        // Clears only the given bits. For example, 6144 is 2048 plus 4096, so it clears both.
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~flags);
    }

    @Override
    public void setSystemBarsBehavior(int behavior) {
        Window window = this.window;
        // The tag is written before any flag change, so even unmatched values are remembered and
        // returned by getSystemBarsBehavior.
        window.getDecorView().setTag(R.id.tag_accessibility_actions, Integer.valueOf(behavior));
        if (behavior != 0) {
            if (behavior == 1) {
                clearSystemUiFlags(4096);
                setSystemUiFlag(2048);
                return;
            } else if (behavior != 2) {
                return;
            } else {
                clearSystemUiFlags(2048);
                setSystemUiFlag(4096);
                return;
            }
        }
        clearSystemUiFlags(6144);
    }
}
