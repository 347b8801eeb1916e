/*
 * Forwards clip, extras, flags, link URI, source and toString to a ContentInfoDelegate, so callers
 * handle one wrapper type.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ContentInfoWrapper {
    /**
     * Each getter reads from this delegate on every call; the wrapper keeps no copies of the
     * values.
     */
    public final ContentInfoDelegate impl;

    public ContentInfoWrapper(ContentInfoDelegate contentInfoDelegate) {
        this.impl = contentInfoDelegate;
    }

    public ClipData getClip() {
        return this.impl.getClip();
    }

    public Bundle getExtras() {
        return this.impl.getExtras();
    }

    public int getFlags() {
        return this.impl.getFlags();
    }

    public Uri getLinkUri() {
        return this.impl.getLinkUri();
    }

    public int getSource() {
        return this.impl.getSource();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }
}
