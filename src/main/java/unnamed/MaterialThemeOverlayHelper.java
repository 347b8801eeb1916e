/*
 * Wraps a Context in a ContextThemeWrapper2 that carries the materialThemeOverlay resolved from
 * the view's attributes and default style. On top of it, any styles named by the caller's extra
 * attributes are applied, then the view's own theme attribute. The original context is returned
 * unchanged when no overlay is set or when it already wraps that overlay, so repeated wrapping
 * does not stack themes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class MaterialThemeOverlayHelper {

    /**
     * Index 0 is android:theme and index 1 the app theme attribute; the lookup below reads them in
     * that order.
     */
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, ThemeAttrRes.theme};

    public static final int[] overlayAttrs = new int[]{MaterialAttrRes.materialThemeOverlay};

    public static Context wrapContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // No extra attributes, so only the overlay and the view's theme are applied.
        return wrapContextWithOverlays(context, attributeSet, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context wrapContextWithOverlays(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int[] extraAttrs) {
        int needsWrap = 0;
        int[] overlayIds = new int[]{0};
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        overlayIds[0] = styledAttributes.getResourceId(0, 0);
        // The typed array is recycled right after its one read, before any other lookup.
        styledAttributes.recycle();
        int overlayResId = overlayIds[0];
        // Skip wrapping when the context already carries this overlay theme
        if (!(context instanceof ContextThemeWrapper2) || ((ContextThemeWrapper2) context).getThemeResId() != overlayResId) {
            needsWrap = 1;
        }
        if (!(overlayResId == 0 || needsWrap == 0)) {
            ContextThemeWrapper2 contextThemeWrapper = new ContextThemeWrapper2(context, overlayResId);
            // Extra attributes are resolved against the original context and the view's
            // attributes, not against the new wrapper.
            int[] extraStyles = new int[extraAttrs.length];
            if (extraAttrs.length > 0) {
                TypedArray styledAttributes2 = context.obtainStyledAttributes(attributeSet, extraAttrs, defStyleAttr, defStyleRes);
                for (int index = 0; index < extraAttrs.length; index++) {
                    extraStyles[index] = styledAttributes2.getResourceId(index, 0);
                }
                styledAttributes2.recycle();
            }
            for (int index = 0; index < extraStyles.length; index++) {
                int styleResId = extraStyles[index];
                // A zero id means the attribute was not set, and it is skipped; each applyStyle
                // call with force true overrides values from the overlay.
                if (styleResId != 0) {
                    contextThemeWrapper.getTheme().applyStyle(styleResId, true);
                }
            }
            // Read with no default style, so only the view's attribute set and the context theme
            // supply these values.
            TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
            int androidTheme = themeArray.getResourceId(0, 0);
            int appTheme = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // android:theme takes precedence over the app theme attribute
            if (androidTheme != 0) {
                appTheme = androidTheme;
            }
            if (appTheme != 0) {
                // Applied last, so the view's own theme wins over both the overlay and the extra
                // styles.
                contextThemeWrapper.getTheme().applyStyle(appTheme, true);
            }
            return contextThemeWrapper;
        }
        return context;
    }
}
