/*
 * Static helpers that read theme colors from a Context. getDisabledThemeColor prefers the
 * disabled-state color of a stateful ColorStateList. Otherwise it scales the attribute color's
 * alpha by the theme's disabledAlpha. getThemeColor and getThemeColorStateList resolve one
 * attribute through the shared one-element buffer. checkAppCompatTheme logs an error when the
 * theme lacks the AppCompat windowActionBar attribute.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
    /**
     * One TypedValue per thread, created on first use in getTypedValue and reused after that.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();
    /**
     * In Android state sets a negated attribute id means that state is absent, so this matches
     * "not enabled".
     */
    public static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * Each getter overwrites slot 0 with the requested attribute id before StyledAttributes.obtain
     * reads it.
     */
    public static final int[] singleStateBuffer = new int[1];

    private static TypedValue getTypedValue() {
        ThreadLocal threadLocal = typedValueCache;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue != null) {
            return typedValue;
        }
        TypedValue typedValue2 = new TypedValue();
        threadLocal.set(typedValue2);
        return typedValue2;
    }

    public static void checkAppCompatTheme(Context context, View view) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AppCompatStyleables.AppCompatTheme);
        try {
            if (!obtainStyledAttributes.hasValue(AppCompatStyleables.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if the log call throws.
            obtainStyledAttributes.recycle();
        }
    }

    public static int getDisabledThemeColor(Context context, int i) {
        ColorStateList themeColorStateList = getThemeColorStateList(context, i);
        // A list that is not stateful has no separate disabled color, so it falls through to the
        // alpha path.
        if (themeColorStateList != null && themeColorStateList.isStateful()) {
            return themeColorStateList.getColorForState(DISABLED_STATE_SET, themeColorStateList.getDefaultColor());
        }
        TypedValue typedValue = getTypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
        float disabledAlpha = typedValue.getFloat();
        int themeColor = getThemeColor(context, i);
        // Example: a theme color with alpha 255 and disabledAlpha 0.5 gives Math.round(127.5) =
        // 128.
        return ColorBlendUtil.setAlpha(themeColor, Math.round(Color.alpha(themeColor) * disabledAlpha));
    }

    public static int getThemeColor(Context context, int i) {
        int[] iArr = singleStateBuffer;
        iArr[0] = i;
        StyledAttributes attributes = StyledAttributes.obtain(context, null, iArr);
        try {
            // Returns 0 when the attribute has no color value.
            return attributes.array.getColor(0, 0);
        } finally {
            attributes.recycle();
        }
    }

    public static ColorStateList getThemeColorStateList(Context context, int i) {
        int[] iArr = singleStateBuffer;
        iArr[0] = i;
        StyledAttributes attributes = StyledAttributes.obtain(context, null, iArr);
        try {
            return attributes.getColorStateList(0);
        } finally {
            attributes.recycle();
        }
    }
}
