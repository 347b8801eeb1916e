/*
 * Color source keyed by a resource id: equality and hash use only resId, and the color is looked
 * up from a Context each time it is asked for.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.graphics.ColorKt;

public final class ResourceColorProvider implements ColorSource {
    public final int resId;

    public ResourceColorProvider(int resId) {
        this.resId = resId;
    }

    @Override
    public long getColor(Context context) {
        // Nothing is cached: each call resolves resId through ColorResolver with the given context
        // and converts the ARGB int into a packed Compose Color.
        return ColorKt.Color(ColorResolver.INSTANCE.resolveColor(context, this.resId));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceColorProvider)) {
            return false;
        }
        return this.resId == ((ResourceColorProvider) obj).resId;
    }

    public final int getResId() {
        return this.resId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public String toString() {
        return "ResourceColorProvider(resId=" + this.resId + ')';
    }
}
