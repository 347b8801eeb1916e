/*
 * Keeps an asset folder path, a name-keyed map of image entries, and an application context taken
 * from the callback when it is a View.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageAssetManager {
    public static final Object LOCK = new Object();
    public final String imageAssetsFolder;
    public final Map imageAssets;
    public final Context context;

    public ImageAssetManager(Drawable.Callback callback, String str, Map map) {
        // Appends a slash when missing: "images" becomes "images/", while "images/", empty or null
        // stay unchanged.
        if (TextUtils.isEmpty(str) || str.charAt(str.length() - 1) == '/') {
            this.imageAssetsFolder = str;
        } else {
            this.imageAssetsFolder = str.concat("/");
        }
        this.imageAssets = map;
        setDelegate(null);
        if (callback instanceof View) {
            this.context = ((View) callback).getContext().getApplicationContext();
        } else {
            this.context = null;
        }
    }

    public final void updateBitmap(String str, Bitmap bitmap) {
        // LOCK is static, so updates are serialized across all instances; the key must already be
        // mapped, or the lookup yields null.
        synchronized (LOCK) {
            ((ImageCacheEntry) this.imageAssets.get(str)).setBitmap(bitmap);
        }
    }

    public void setDelegate(iy4 imageAssetDelegate) {
    }
}
