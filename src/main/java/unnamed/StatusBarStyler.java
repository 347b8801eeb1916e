/*
 * Base for system-bar styling. Subclasses configure the window, and the shared method lays content
 * edge to edge, picks each bar's scrim colour from its style and dark flag, and sets the icon
 * appearance.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class StatusBarStyler {

    public abstract void configureWindow(Window window);

    public void applySystemBarStyle(BarStyle statusBar, BarStyle navigationBar, Window window, View decorView, boolean statusDark, boolean navigationDark) {
        statusBar.getClass();
        navigationBar.getClass();
        window.getClass();
        decorView.getClass();
        WindowUtils.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusDark ? statusBar.darkScrim : statusBar.lightScrim);
        window.setNavigationBarColor(navigationDark ? navigationBar.darkScrim : navigationBar.lightScrim);
        SystemBarsController insetsController = new SystemBarsController(window, decorView);
        // Light appearance is the inverse of the dark flag, so a dark bar gets light icons and a
        // light bar gets dark ones.
        insetsController.setAppearanceLightStatusBars(!statusDark);
        insetsController.setAppearanceLightNavigationBars(!navigationDark);
    }
}
