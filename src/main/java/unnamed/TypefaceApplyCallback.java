package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Font-fetch callback that applies a retrieved typeface to a TextPaint, using the stored text
 * appearance and context. It then forwards the outcome to another SettingsHolder. Failure codes
 * are forwarded unchanged.
 */
public final class TypefaceApplyCallback extends SettingsHolder {
    public final TextStyleSpec appearance;
    public final Context context;
    public final TextPaint textPaint;
    public final SettingsHolder callback;

    public TypefaceApplyCallback(TextStyleSpec appearance, Context context, TextPaint textPaint, SettingsHolder callback) {
        super(0);
        this.appearance = appearance;
        this.context = context;
        this.textPaint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void onFontRequestFailed(int i) {
        this.callback.onFontRequestFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean flag) {
        // Applied before forwarding, so the next callback sees the paint already updated.
        this.appearance.applyTypeface(this.context, this.textPaint, typeface);
        this.callback.onFontRetrieved(typeface, flag);
    }
}
