/*
 * Immutable value holding a preview message, an optional sticker resource and a list of cup
 * options. It provides field-by-field equality, hashing and a readable toString.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPreviewData {
    public final String message;
    public final Integer stickerRes;
    public final List<CupOption> cups;

    public NotificationPreviewData(String message2, Integer stickerRes2, List cups2) {
        this.message = message2;
        this.stickerRes = stickerRes2;
        this.cups = cups2;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStickerRes() {
        return this.stickerRes;
    }

    public final List<CupOption> getCups() {
        return this.cups;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationPreviewData)) {
            return false;
        }
        NotificationPreviewData notificationPreviewData = (NotificationPreviewData) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a null stickerRes matches only another
        // null.
        if (!Intrinsics.areEqual(this.message, notificationPreviewData.message) || !Intrinsics.areEqual(this.stickerRes, notificationPreviewData.stickerRes) || !Intrinsics.areEqual(this.cups, notificationPreviewData.cups)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are mixed in order with factor 31; for example, a message hash of 5, a null
        // stickerRes and a cups hash of 7 give (5*31+0)*31+7 = 4812.
        int result = this.message.hashCode() * 31;
        Integer num = this.stickerRes;
        return ((result + (num == null ? 0 : num.hashCode())) * 31) + this.cups.hashCode();
    }

    @Override
    public final String toString() {
        // Output looks like NotificationPreviewData(message=Hi, stickerRes=null, cups=[]).
        return "NotificationPreviewData(message=" + this.message + ", stickerRes=" + this.stickerRes + ", cups=" + this.cups + ')';
    }
}
