package unnamed;

public final class LauncherHolder {
    /**
     * The launcher stays null until setLauncher is called.
     */
    public ActivityResultLauncherCompat launcher;

    public final ActivityResultLauncherCompat getLauncher() {
        return launcher;
    }

    public final void setLauncher(ActivityResultLauncherCompat launcher) {
        this.launcher = launcher;
    }

}
