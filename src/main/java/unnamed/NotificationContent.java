/*
 * Immutable holder passed to NotificationHelper.applyContent, which writes the title, body,
 * sticker and water-level picture onto a notification builder; items is carried along, but
 * applyContent does not read it.
 */
package unnamed;

import java.util.List;

/**
 * What a reminder notification shows. A null title leaves the app name in the header alone;
 * stickerRes and waterLevelIcon are drawable ids or null.
 */
public final class NotificationContent {
    public final String title;
    public final String body;
    public final List<ReminderCupButton> items;
    public final Integer stickerRes;
    public final Integer waterLevelIcon;

    public NotificationContent(String title, String body, List<ReminderCupButton> items, Integer stickerRes, Integer waterLevelIcon) {
        this.title = title;
        this.body = body;
        // The list is stored as given, not copied, so later changes by the caller show through
        // this field.
        this.items = items;
        this.stickerRes = stickerRes;
        this.waterLevelIcon = waterLevelIcon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getBody() {
        return this.body;
    }

    public final List<ReminderCupButton> getItems() {
        return this.items;
    }

    public final Integer getStickerRes() {
        return this.stickerRes;
    }

    public final Integer getWaterLevelIcon() {
        return this.waterLevelIcon;
    }
}
