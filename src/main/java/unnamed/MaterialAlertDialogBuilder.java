/*
 * Builds alert dialogs styled by the material alert dialog theme. The constructor wraps the
 * context in a theme overlay, reads four background insets and a tint from the style, and builds a
 * shape drawable with the surface color, an elevation overlay and the platform dialog corner
 * radius. create puts that drawable, inset, behind the dialog window and adds a touch listener
 * that gets the same insets. The non-chaining setters write straight into the params held by the
 * base builder.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

public final class MaterialAlertDialogBuilder extends DialogBuilder {
    /**
     * Built once in the constructor and reused by every create call, so all dialogs from one
     * builder share this drawable instance.
     */
    public final MaterialShapeDrawable background;
    /**
     * Left, top, right and bottom in pixels, already swapped for right-to-left layouts.
     */
    public final Rect insets;

    public static final int defStyleAttr = AttrRes.alertDialogStyle;
    public static final int defStyleRes = StyleRes.MaterialAlertDialog_MaterialComponents;
    public static final int themeAttr = MaterialAttrRes.materialAlertDialogTheme;

    /**
     * A missing overlay attribute gives 0, and then only the base overlay wrap is applied.
     */
    private static Context createThemedContext(Context context) {
        TypedValue themeValue = SettingsHolder.resolveThemeAttr(context, themeAttr);
        int themeOverlayId;
        if (themeValue == null) {
            themeOverlayId = 0;
        } else {
            themeOverlayId = themeValue.data;
        }
        Context themedContext = ThemeOverlay.wrap(context, null, defStyleAttr, defStyleRes);
        if (themeOverlayId != 0) {
            themedContext = new ThemedContextWrapper(themedContext, themeOverlayId);
        }
        return themedContext;
    }

    /**
     * A nonzero theme argument is used as is; 0 falls back to the theme attribute's data, and
     * stays 0 when the attribute is absent. It reads the caller's original context, not the
     * wrapped one.
     */
    private static int resolveDialogTheme(Context context, int i) {
        if (i == 0) {
            TypedValue dialogThemeValue = SettingsHolder.resolveThemeAttr(context, themeAttr);
            if (dialogThemeValue == null) {
                i = 0;
            } else {
                i = dialogThemeValue.data;
            }
        }
        return i;
    }

    public MaterialAlertDialogBuilder(Context context, int i) {
        // The themed context and the dialog theme are resolved before the builder is set up.
        super(createThemedContext(context), resolveDialogTheme(context, i));
        Context context2 = getContext();
        Resources.Theme theme = context2.getTheme();
        int[] attrs = StyleableRes.MaterialAlertDialog;
        int[] textAppearanceAttrs = new int[0];
        ThemeChecks.checkTheme(context2, null, defStyleAttr, defStyleRes);
        ThemeChecks.checkAttributes(context2, null, attrs, defStyleAttr, defStyleRes, textAppearanceAttrs);
        // Each inset falls back to a dimension resource when the style leaves it unset, and the
        // array is recycled right after the four reads.
        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(null, attrs, defStyleAttr, defStyleRes);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(StyleableRes.MaterialAlertDialog_backgroundInsetStart, context2.getResources().getDimensionPixelSize(DimenResourceIds.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(StyleableRes.MaterialAlertDialog_backgroundInsetTop, context2.getResources().getDimensionPixelSize(DimenResourceIds.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(StyleableRes.MaterialAlertDialog_backgroundInsetEnd, context2.getResources().getDimensionPixelSize(DimenResourceIds.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize4 = obtainStyledAttributes.getDimensionPixelSize(StyleableRes.MaterialAlertDialog_backgroundInsetBottom, context2.getResources().getDimensionPixelSize(DimenResourceIds.mtrl_alert_dialog_background_inset_bottom));
        obtainStyledAttributes.recycle();
        // Layout direction 1 is right-to-left, which swaps start and end: with start 24 and end 16
        // px, left-to-right gives left 24, right 16, and right-to-left gives left 16, right 24.
        boolean z = context2.getResources().getConfiguration().getLayoutDirection() == 1;
        int i3 = z ? dimensionPixelSize3 : dimensionPixelSize;
        int i4 = z ? dimensionPixelSize : dimensionPixelSize3;
        this.insets = new Rect(i3, dimensionPixelSize2, i4, dimensionPixelSize4);
        TypedValue typedValueResolveThemeAttrForClass = SettingsHolder.resolveThemeAttrForClass(context2, MaterialAlertDialogBuilder.class.getCanonicalName(), MaterialAttrRes.colorSurface);
        // The fallback tint is the theme's surface color, taken from a color resource when
        // resourceId is set and otherwise from the raw data.
        int i5 = typedValueResolveThemeAttrForClass.resourceId != 0 ? context2.getColor(typedValueResolveThemeAttrForClass.resourceId) : typedValueResolveThemeAttrForClass.data;
        TypedArray typedArrayObtainStyledAttributes = context2.obtainStyledAttributes(null, StyleableRes.MaterialAlertDialog, defStyleAttr, defStyleRes);
        int color = typedArrayObtainStyledAttributes.getColor(StyleableRes.MaterialAlertDialog_backgroundTint, i5);
        typedArrayObtainStyledAttributes.recycle();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(context2, null, defStyleAttr, defStyleRes);
        materialShapeDrawable.initializeElevationOverlay(context2);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(color));
        TypedValue typedValue = new TypedValue();
        // Type 5 is TypedValue.TYPE_DIMENSION, so the corner size is set only for a non-negative
        // dimension; otherwise the drawable keeps its own corner.
        theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
        float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
        if (typedValue.type == 5 && dimension >= 0.0f) {
            materialShapeDrawable.setCornerSize(dimension);
        }
        this.background = materialShapeDrawable;
    }

    public Drawable getBackground() {
        return this.background;
    }

    @Override
    public final AlertDialog2 create() {
        AlertDialog2 alertDialogCreate = super.create();
        Window window = alertDialogCreate.getWindow();
        View decorView = window.getDecorView();
        MaterialShapeDrawable materialShapeDrawable = this.background;
        // The drawable takes the decor view's elevation on each create, so its elevation matches
        // the current window.
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(decorView.getElevation());
        }
        Rect rect = this.insets;
        // Wrapping in an InsetDrawable leaves the resolved insets as a margin between the window
        // edges and the visible panel.
        window.setBackgroundDrawable(new InsetDrawable(materialShapeDrawable, rect.left, rect.top, rect.right, rect.bottom));
        decorView.setOnTouchListener(new OutsideTouchDismisser(alertDialogCreate, rect));
        return alertDialogCreate;
    }

    @Override
    public final void setCancelable(boolean z) {
        AlertParams alertParams = this.params;
        alertParams.cancelable = z;
    }

    public final void setListItems(String str, DialogDismissClickListener2 dialogDismissClickListener2) {
        AlertParams alertParams = this.params;
        alertParams.items = str;
        alertParams.itemsClickListener = dialogDismissClickListener2;
    }

    @Override
    public final DialogBuilder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        // These overrides narrow the returned builder by casting, which relies on the base method
        // returning this builder.
        return (MaterialAlertDialogBuilder) super.setNegativeButton(i, onClickListener);
    }

    public final void setNeutralButton(String str, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = this.params;
        alertParams.neutralButtonText = str;
        alertParams.neutralButtonListener = onClickListener;
    }

    @Override
    public final DialogBuilder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setPositiveButton(i, onClickListener);
    }

    @Override
    public final DialogBuilder setTitle(CharSequence charSequence) {
        return (MaterialAlertDialogBuilder) super.setTitle(charSequence);
    }

    /**
     * Same as setTitle for a String, but typed to return this class.
     */
    public final MaterialAlertDialogBuilder setTitleText(String str) {
        return (MaterialAlertDialogBuilder) super.setTitle(str);
    }

    @Override
    public final DialogBuilder setView(View view) {
        return (MaterialAlertDialogBuilder) super.setView(view);
    }
}
