/*
 * Mutable holder for an ActivityResultLauncher. The launcher stays null until setLauncher is
 * called.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherHolder {
    public ActivityResultLauncher launcher;

    public final ActivityResultLauncher getLauncher() {
        return launcher;
    }

    public final void setLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

}
