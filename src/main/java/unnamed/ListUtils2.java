/*
 * Gathers static helpers for shortcut icons and theme checks: loadBitmap turns a drawable resource
 * into a tinted bitmap, while the other two read the activity's primary colour and the night-mode
 * bit.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Launcher-shortcut icons: a cup's drawable tinted with the cup's colour, drawn into a bitmap.
 */
public final class ListUtils2 {
    private ListUtils2() {
    }

    /**
     * Draws drawable iconId (the droplet when the cup's icon has no drawable, id 0) tinted with
     * colorHex ("#3498db"); a colour that does not parse leaves the drawable's own colour.
     */
    public static Bitmap loadBitmap(int iconId, Context context, String colorHex) {
        // mutate() gives this drawable its own state, so the tint does not spill onto other uses
        // of the same resource.
        Drawable icon = ContextCompat.getDrawable(context, iconId != 0 ? iconId : Drawables.droplet).mutate();
        try {
            icon.setTint(Color.parseColor(colorHex));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            // an unknown colour keeps the icon untinted
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
        // so such a drawable gets a 1×1 bitmap.
        int width = Math.max(icon.getIntrinsicWidth(), 1);
        int height = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return bitmap;
    }

    /** The theme's primary colour of the activity (0 when the theme has none). */
    public static int getThemeColor(PremiumActions activity) {
        android.content.res.TypedArray typedArray = activity.obtainStyledAttributes(new android.util.TypedValue().data, new int[]{com.ralvotia.waterminder.R.attr.colorPrimary});
        int color = typedArray.getColor(0, 0);
        // A TypedArray must be recycled after reading, so the colour is copied out first.
        typedArray.recycle();
        return color;
    }

    /** Whether the app is drawn in night mode. */
    public static boolean isDarkTheme(Context context) {
        // Only the night bits count, so UI_MODE_NIGHT_UNDEFINED reads as not dark.
        return (context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }
}
