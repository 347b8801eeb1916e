/*
 * Mutable holder for one notification's id, text, time range, type, extras and item list; it has
 * no behavior.
 */
package unnamed;

import java.util.List;

public final class NotificationRecord {
    public String id;
    public String title;
    public String message;
    public long startTime;
    public long endTime;
    public int type;
    public androidx.collection.ArrayMap extras;
    public List items;
}
