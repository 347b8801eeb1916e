/*
 * An insets builder backed by the platform WindowInsets.Builder. Each setter converts its argument
 * with e(), or takes the cutout's field a, and writes it straight into the platform builder. b()
 * then builds the platform insets, wraps them and adds values the base class keeps. The class
 * holds no other state.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderApi30 extends nhb {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderApi30() {
        this.builder = WindowInsetsBuilderHelper.newBuilder();
    }

    /**
     * Starts from the existing platform insets when c() returns some, so fields not set later keep
     * their old values. Otherwise it starts from an empty builder.
     */
    public WindowInsetsBuilderApi30(aib insets) {
        super(insets);
        WindowInsets insetsObj = insets.c();
        this.builder = insetsObj != null ? WindowInsetsBuilderHelper.newBuilder(insetsObj) : WindowInsetsBuilderHelper.newBuilder();
    }

    @Override
    public void setSystemWindowInsets(s55 insets) {
        WindowInsetsBuilderHelperLegacy.setSystemWindowInsets(this.builder, insets.e());
    }

    @Override
    public void setSystemGestureInsets(s55 insets) {
        WindowInsetsBuilderHelperLegacy.setSystemGestureInsets(this.builder, insets.e());
    }

    @Override
    public void setMandatorySystemGestureInsets(s55 insets) {
        WindowInsetsBuilderHelper.setMandatorySystemGestureInsets(this.builder, insets.e());
    }

    @Override
    public void setTappableElementInsets(s55 insets) {
        WindowInsetsBuilderHelper.setTappableElementInsets(this.builder, insets.e());
    }

    @Override
    public void setStableInsets(s55 insets) {
        WindowInsetsBuilderHelperLegacy.setStableInsets(this.builder, insets.e());
    }

    @Override
    public void setDisplayCutout(q23 displayCutout) {
        // A null cutout is passed on as null instead of being dereferenced.
        WindowInsetsBuilderHelper.setDisplayCutout(
                this.builder, displayCutout != null ? displayCutout.a : null);
    }

    // Builds the platform insets and copies over the values kept by the base builder.
    @Override
    public aib b() {
        // a() runs before the platform builder is built.
        a();
        aib windowInsetsCompat =
                aib.d(
                        null,
                        this.builder.build());
        // The overridden insets, display shape and the two bounding-rect maps come from the
        // base-class fields b, c, d and e, not from the platform builder. So they are set after
        // wrapping.
        windowInsetsCompat.setOverriddenInsets(b);
        windowInsetsCompat.setDisplayShape(c);
        windowInsetsCompat.setTypeBoundingRectsMap(d);
        windowInsetsCompat.setTypeMaxBoundingRectsMap(e);
        return windowInsetsCompat;
    }
}
