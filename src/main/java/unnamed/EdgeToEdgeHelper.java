/*
 * Turns on edge-to-edge drawing for an activity. It picks a StatusBarStyler for the running SDK
 * level, caches it in a static field, and makes sure the decor view holds one hidden marker view
 * tagged with that styler. It then applies the status and navigation bar styles and lets the
 * styler configure the window. The $default overload fills in default styles from a bit mask
 * before calling the main method.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class EdgeToEdgeHelper {
    public static StatusBarStyler styler;

    /**
     * Bit 0 of i swaps in a status bar style with all-zero colors, bit 1 a navigation bar style
     * with the default light and dark scrims; e.g. i = 3 replaces both, i = 0 keeps the passed
     * styles.
     */
    public static void enableEdgeToEdge$default(AppActivityBase appActivity, SystemBarStyle systemBarStyle, SystemBarStyle systemBarStyle2, int i) {
        if ((i & 1) != 0) {
            DispatchingFunction selector = new DispatchingFunction(13);
            systemBarStyle = new SystemBarStyle(0, 0, 0, selector);
        }
        if ((i & 2) != 0) {
            DispatchingFunction selector2 = new DispatchingFunction(13);
            systemBarStyle2 = new SystemBarStyle(DEFAULT_LIGHT_SCRIM, DEFAULT_DARK_SCRIM, 0, selector2);
        }
        enableEdgeToEdge(appActivity, systemBarStyle, systemBarStyle2);
    }

    public static final void enableEdgeToEdge(ComponentActivityBase componentActivity, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle) {
        View decorView = componentActivity.getWindow().getDecorView();
        StatusBarStyler currentStyler = styler;
        // Only the first call chooses; e.g. SDK 33 gets StatusBarStylerApi30 because it is below
        // 35 but at least 30, and later calls reuse that cached styler.
        if (currentStyler == null) {
            int i = Build.VERSION.SDK_INT;
            if (i >= 35) {
                currentStyler = new StatusBarStylerApi35();
            } else if (i >= 30) {
                currentStyler = new StatusBarStylerApi30();
            } else if (i >= 29) {
                currentStyler = new StatusBarStylerApi29();
            } else {
                currentStyler = new StatusBarStyler();
            }
            styler = currentStyler;
        }
        SystemBarStyler barStyler = currentStyler;
        SystemBarStyleTask styleTask = new SystemBarStyleTask(barStyler, statusBarStyle, navigationBarStyle, componentActivity, decorView, 1);
        // Attach a hidden marker view tagged with the styler, unless the decor view already has one.
        ViewGroup group = (ViewGroup) decorView;
        int index = 0;
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View markerView = new StylerMarkerView(styleTask, context);
                markerView.setTag(barStyler);
                markerView.setVisibility(View.GONE);
                markerView.setWillNotDraw(true);
                group.addView(markerView);
                break;
            }
            View childAt = group.getChildAt(index);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            // The scan stops at the first child tagged with a SystemBarStyler, so repeated calls
            // add no second marker.
            if (childAt.getTag() instanceof SystemBarStyler) {
                break;
            }
            index++;
        }
        // The style task runs on every call, even when the marker already existed, so new styles
        // still take effect.
        styleTask.run();
        Window window = componentActivity.getWindow();
        barStyler.configureWindow(window);
    }

    public static final int getDefaultDarkScrim() {
        return DEFAULT_DARK_SCRIM;
    }

    public static void getDefaultDarkScrim$annotations() {
    }

    public static final int getDefaultLightScrim() {
        return DEFAULT_LIGHT_SCRIM;
    }

    public static void getDefaultLightScrim$annotations() {
    }

    public static final int DEFAULT_LIGHT_SCRIM = Color.argb(230, 255, 255, 255);
    public static final int DEFAULT_DARK_SCRIM = Color.argb(128, 27, 27, 27);
}
