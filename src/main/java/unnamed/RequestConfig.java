/*
 * A mutable bag of request settings: text fields, a channel id, a priority, an ongoing flag, and
 * several empty collections and Bundles that callers fill in place.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class RequestConfig {
    public final int timeoutMillis;

    /**
     * Raw collection types, so any element type can be added without a compile-time check.
     */
    public final HashSet allowedIds = new HashSet();
    public final Bundle extras = new Bundle();
    public final HashMap customData = new HashMap();
    public final HashSet tags = new HashSet();
    public final Bundle metadata = new Bundle();

    public final HashSet blockedIds = new HashSet();
    public final ArrayList attachments = new ArrayList();
    public String title;
    public String message;
    public String channelId;
    /**
     * Stays -1 until a caller assigns a priority.
     */
    public int priority = -1;
    public boolean ongoing;

    public RequestConfig() {
        // The only constructor, so every instance starts with this same timeout.
        timeoutMillis = 60000;
    }
}
