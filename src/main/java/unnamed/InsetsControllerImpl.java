/*
 * Sets and reads system bar appearance and behavior for one Window. Each override checks the
 * window first: with a window it edits the decor view's system UI visibility bits through
 * setSystemUiFlag and clearSystemUiFlag and keeps the behavior value in a view tag; without one it
 * calls the WindowInsetsController fetched in the constructor.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class InsetsControllerImpl extends InsetsControllerBase {
    public final WindowInsetsController insetsController;
    public final Window window;

    public InsetsControllerImpl(Window window, WindowHost insetsControllerHost) {
        super();
        WindowInsetsController insetsController = window.getInsetsController();
        this.insetsController = insetsController;
        this.window = window;
    }

    public final void clearSystemUiFlag(int visibilityFlags) {
        View decorView = this.window.getDecorView();
        // Only the given bits change: with visibility 6144 and flags 2048, ~2048 & 6144 leaves
        // 4096.
        decorView.setSystemUiVisibility((~visibilityFlags) & decorView.getSystemUiVisibility());
    }

    @Override // unnamed.InsetsControllerBase
    public boolean isAppearanceLightStatusBars() {
        Window w = this.window;
        if (w != null) {
            // The decor-view path tests bit 8192, while the controller path below tests appearance
            // bit 8; the two paths use separate flag sets.
            return (w.getDecorView().getSystemUiVisibility() & 8192) != 0;
        }
        InsetsApi30Helper.ensureAvailable(this.insetsController);
        return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
    }

    @Override // unnamed.InsetsControllerBase
    public int getSystemBarsBehavior() {
        Window w = this.window;
        if (w != null) {
            // The behavior is kept as a tag on the decor view when a window is present.
            Object tag = w.getDecorView().getTag(356039078);
            // An unset tag reads as 1, whatever the visibility bits currently are.
            return tag != null ? ((Integer) tag).intValue() : 1;
        }
        return this.insetsController.getSystemBarsBehavior();
    }

    @Override // unnamed.InsetsControllerBase
    public void setAppearanceLightNavigationBars(boolean z) {
        Window w = this.window;
        if (w != null) {
            if (z) {
                setSystemUiFlag(16);
                return;
            } else {
                clearSystemUiFlag(16);
                return;
            }
        }
        WindowInsetsController windowInsetsController = this.insetsController;
        if (z) {
            // Passing 16 as both value and mask turns on that bit alone and leaves other
            // appearance bits as they were.
            windowInsetsController.setSystemBarsAppearance(16, 16);
        } else {
            InsetsApi30Helper.clearAppearance(windowInsetsController, 16);
        }
    }

    @Override // unnamed.InsetsControllerBase
    public void setAppearanceLightStatusBars(boolean z) {
        Window w = this.window;
        if (w != null) {
            if (z) {
                setSystemUiFlag(8192);
                return;
            } else {
                clearSystemUiFlag(8192);
                return;
            }
        }
        WindowInsetsController windowInsetsController = this.insetsController;
        if (z) {
            windowInsetsController.setSystemBarsAppearance(8, 8);
        } else {
            InsetsApi30Helper.clearAppearance(windowInsetsController, 8);
        }
    }

    @Override // unnamed.InsetsControllerBase
    public void setSystemBarsBehavior(int i) {
        Window w = this.window;
        if (w != null) {
            // The tag is stored before any flag work, so getSystemBarsBehavior returns i even for
            // values that change no bits.
            w.getDecorView().setTag(356039078, Integer.valueOf(i));
            // 6144 is 2048 | 4096, so behavior 0 clears both.
            if (i == 0) {
                clearSystemUiFlag(6144);
                return;
            }
            // Values other than 0, 1 and 2 stop here with only the tag changed.
            if (i != 1) {
                if (i != 2) {
                    return;
                }
                clearSystemUiFlag(2048);
                setSystemUiFlag(4096);
                return;
            }
            // Behavior 1 clears 4096 before setting 2048 and behavior 2 does the reverse, so at
            // most one of the two bits is on afterwards.
            clearSystemUiFlag(4096);
            setSystemUiFlag(2048);
            return;
        }
        this.insetsController.setSystemBarsBehavior(i);
    }

    public void setSystemUiFlag(int visibilityFlags) {
        View decorView = this.window.getDecorView();
        // OR keeps bits already set: setting 2048 on 4096 gives 6144.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | visibilityFlags);
    }
}
