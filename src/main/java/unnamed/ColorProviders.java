/*
 * Immutable bundle of seven Glance resource color providers, set once through the constructor and
 * returned by getters typed as the wider ColorProvider. Equality, hashing and the string form all
 * cover the same seven fields. Two bundles built from equal providers therefore compare equal and
 * hash alike.
 */
package unnamed;

import androidx.glance.unit.ColorProvider;
import androidx.glance.unit.ResourceColorProvider;

public final class ColorProviders {

    public final ResourceColorProvider primary;
    public final ResourceColorProvider backgroundColor;
    public final ResourceColorProvider titleColor;
    public final ResourceColorProvider subTitleColor;
    public final ResourceColorProvider primaryAlpha;
    public final ResourceColorProvider wmThemeColor;
    public final ResourceColorProvider characterCupBgColor;

    /**
     * Arguments are positional: primary, background, title, subtitle, primary alpha, theme color,
     * then character cup background. Every argument has the same type, so swapping two of them
     * compiles and silently swaps the colors.
     */
    public ColorProviders(ResourceColorProvider resourceColorProvider, ResourceColorProvider resourceColorProvider2, ResourceColorProvider resourceColorProvider3, ResourceColorProvider resourceColorProvider4, ResourceColorProvider resourceColorProvider5, ResourceColorProvider resourceColorProvider6, ResourceColorProvider resourceColorProvider7) {
        this.primary = resourceColorProvider;
        this.backgroundColor = resourceColorProvider2;
        this.titleColor = resourceColorProvider3;
        this.subTitleColor = resourceColorProvider4;
        this.primaryAlpha = resourceColorProvider5;
        this.wmThemeColor = resourceColorProvider6;
        this.characterCupBgColor = resourceColorProvider7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorProviders)) {
            return false;
        }
        ColorProviders colorProviders = (ColorProviders) obj;
        // Compares the fields in declaration order with each provider's own equals and stops at
        // the first mismatch.
        return this.primary.equals(colorProviders.primary) && this.backgroundColor.equals(colorProviders.backgroundColor) && this.titleColor.equals(colorProviders.titleColor) && this.subTitleColor.equals(colorProviders.subTitleColor) && this.primaryAlpha.equals(colorProviders.primaryAlpha) && this.wmThemeColor.equals(colorProviders.wmThemeColor) && this.characterCupBgColor.equals(colorProviders.characterCupBgColor);
    }

    @Override
    public final int hashCode() {
        // Built from the same seven providers as equals, in field order; a new field has to be
        // added here and in equals.
        return java.util.Objects.hash(this.primary, this.backgroundColor, this.titleColor, this.subTitleColor, this.primaryAlpha, this.wmThemeColor, this.characterCupBgColor);
    }

    @Override
    public final String toString() {
        // The theme field is labelled WMThemeColor in the output, matching its getter rather than
        // the field name.
        return "ColorProviders(primary=" + this.primary + ", backgroundColor=" + this.backgroundColor + ", titleColor=" + this.titleColor + ", subTitleColor=" + this.subTitleColor + ", primaryAlpha=" + this.primaryAlpha + ", WMThemeColor=" + this.wmThemeColor + ", characterCupBgColor=" + this.characterCupBgColor + ")";
    }

    /**
     * Returns the field typed as ColorProvider; each getter below does the same for its own field.
     */
    public final ColorProvider getPrimary() {
        return this.primary;
    }

    public final ColorProvider getBackgroundColor() {
        return this.backgroundColor;
    }

    public final ColorProvider getTitleColor() {
        return this.titleColor;
    }

    public final ColorProvider getSubTitleColor() {
        return this.subTitleColor;
    }

    public final ColorProvider getPrimaryAlpha() {
        return this.primaryAlpha;
    }

    public final ColorProvider getWMThemeColor() {
        return this.wmThemeColor;
    }

    public final ColorProvider getCharacterCupBgColor() {
        return this.characterCupBgColor;
    }
}
