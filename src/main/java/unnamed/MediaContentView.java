/*
 * FrameLayout whose scale-type and media-content setters have empty bodies, so calls leave the
 * view unchanged.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaContentView extends FrameLayout {
    public MediaContentView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {}

    public void setMediaContent(AdMediaContent mediaContent) {}
}
