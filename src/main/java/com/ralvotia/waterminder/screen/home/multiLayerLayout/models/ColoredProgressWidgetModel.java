/*
 * Holds an immutable pair of an ARGB color int and a float progress, compares and hashes by both,
 * and exposes the color as a Compose Color. The second constructor takes a bitmask of the fields
 * seen and routes a mask missing either field to CacheUtils.throwMissingField before assigning
 * anything.
 */
package com.ralvotia.waterminder.screen.home.multiLayerLayout.models;

import androidx.compose.ui.graphics.ColorKt;

import unnamed.CacheUtils;
import unnamed.ColoredProgressWidgetModelCompanion;
import unnamed.ColoredProgressWidgetModelSerializer;

public final class ColoredProgressWidgetModel {
    public static final ColoredProgressWidgetModelCompanion Companion = new ColoredProgressWidgetModelCompanion();
    public final int colorInt;
    public final float progress;

    public ColoredProgressWidgetModel(int colorInt, float progress) {
        this.colorInt = colorInt;
        this.progress = progress;
    }

    // Deserialization constructor: both fields must be marked as present in the mask
    public ColoredProgressWidgetModel(int seenFields, int colorInt, float progress) {
        // Bit 0 marks colorInt and bit 1 marks progress, so a mask of 1 gives 1 & 3 = 1, not 3,
        // and takes the missing-field path.
        if (3 != (seenFields & 3)) {
            CacheUtils.throwMissingField(seenFields, 3, ColoredProgressWidgetModelSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.colorInt = colorInt;
        this.progress = progress;
    }

    /**
     * Returns the packed long of the Compose Color built from colorInt read as ARGB.
     */
    public final long getColor_0d7_KjU() {
        return ColorKt.Color(this.colorInt);
    }

    public final int getColorInt() {
        return this.colorInt;
    }

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColoredProgressWidgetModel)) {
            return false;
        }
        ColoredProgressWidgetModel coloredProgressWidgetModel = (ColoredProgressWidgetModel) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return this.colorInt == coloredProgressWidgetModel.colorInt && Float.compare(this.progress, coloredProgressWidgetModel.progress) == 0;
    }

    @Override
    public final int hashCode() {
        // For example, colorInt 1 and progress 0f hash to 1 * 31 + 0 = 31.
        return Float.hashCode(this.progress) + (Integer.hashCode(this.colorInt) * 31);
    }

    @Override
    public final String toString() {
        return "ColoredProgressWidgetModel(colorInt=" + this.colorInt + ", progress=" + this.progress + ")";
    }
}
