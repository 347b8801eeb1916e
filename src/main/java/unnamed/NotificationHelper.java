/*
 * Builds reminder notifications from static helpers that share no state except the random
 * generator. Stickers are picked at random from a fixed list, and applyContent fills a caller's
 * builder from a NotificationContent, choosing either a picture style or a text style.
 * updateNotifications reads the preference and either cancels the ongoing notification or re-posts
 * it through showOngoingNotification. That method creates the silent channel, computes today's
 * percentage and adds one action per cup button. Posting and cancelling share ONGOING_ID, so each
 * refresh replaces the single ongoing notification.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.collections.CollectionsKt;

/**
 * Reminder notification helpers: the stickers a reminder may carry ("wmsine" setting), writing a
 * NotificationContent onto a builder, and the ongoing progress notification (id 1111, "wmtne"
 * setting) that the day-reset and clock broadcasts refresh.
 */
public final class NotificationHelper {
    /** Sticker drawables sticker0 to sticker54. */
    public static final List<Integer> items = CollectionsKt.listOf(
            Drawables.sticker0,
            Drawables.sticker1,
            Drawables.sticker2,
            Drawables.sticker3,
            Drawables.sticker4,
            Drawables.sticker5,
            Drawables.sticker6,
            Drawables.sticker7,
            Drawables.sticker8,
            Drawables.sticker9,
            Drawables.sticker10,
            Drawables.sticker11,
            Drawables.sticker12,
            Drawables.sticker13,
            Drawables.sticker14,
            Drawables.sticker15,
            Drawables.sticker16,
            Drawables.sticker17,
            Drawables.sticker18,
            Drawables.sticker19,
            Drawables.sticker20,
            Drawables.sticker21,
            Drawables.sticker22,
            Drawables.sticker23,
            Drawables.sticker24,
            Drawables.sticker25,
            Drawables.sticker26,
            Drawables.sticker27,
            Drawables.sticker28,
            Drawables.sticker29,
            Drawables.sticker30,
            Drawables.sticker31,
            Drawables.sticker32,
            Drawables.sticker33,
            Drawables.sticker34,
            Drawables.sticker35,
            Drawables.sticker36,
            Drawables.sticker37,
            Drawables.sticker38,
            Drawables.sticker39,
            Drawables.sticker40,
            Drawables.sticker41,
            Drawables.sticker42,
            Drawables.sticker43,
            Drawables.sticker44,
            Drawables.sticker45,
            Drawables.sticker46,
            Drawables.sticker47,
            Drawables.sticker48,
            Drawables.sticker49,
            Drawables.sticker50,
            Drawables.sticker51,
            Drawables.sticker52,
            Drawables.sticker53,
            Drawables.sticker54);

    /**
     * Used for notify and cancel and passed to the cup-button loader, so all of them refer to the
     * same notification.
     */
    public static final int ONGOING_ID = 1111;
    /**
     * The channel's importance and sound are fixed once the channel first exists; later calls
     * cannot change them.
     */
    public static final String ONGOING_CHANNEL = "Channel_1111";

    private static final Random random = new Random();

    private NotificationHelper() {
    }

    /** A sticker picked at random for the next reminder. */
    public static Integer getSoundIcon(Context context) {
        // nextInt(size) yields 0 to size - 1, here 0 to 54 for the 55 stickers, so every sticker
        // can be drawn and the index stays in range.
        return items.get(random.nextInt(items.size()));
    }

    /** The sticker shown in the notification style preview. */
    public static Integer readValue(Context context) {
        return getSoundIcon(context);
    }

    /**
     * Writes title, body, sticker and water-level picture onto the builder. A sticker is shown as
     * the expanded picture; without one the body is shown as expandable text.
     */
    public static void applyContent(NotificationCompat.Builder builder, Context context, NotificationContent content) {
        // A null title leaves whatever title the builder already has.
        if (content.title != null) {
            builder.setContentTitle(content.title);
        }
        builder.setContentText(content.body);
        if (content.waterLevelIcon != null) {
            // decodeResource returns null when the resource cannot be decoded to a bitmap, as with
            // a vector drawable, so the large icon is set only on success.
            Bitmap level = BitmapFactory.decodeResource(context.getResources(), content.waterLevelIcon);
            if (level != null) {
                builder.setLargeIcon(level);
            }
        }
        // The same rule holds here: a sticker id that does not decode falls back to big text
        // exactly as a null id does.
        Bitmap sticker = content.stickerRes == null ? null : BitmapFactory.decodeResource(context.getResources(), content.stickerRes);
        if (sticker != null) {
            // The body is repeated as summary text so it still shows when the picture is expanded.
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(sticker)
                    .setSummaryText(content.body));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(content.body));
        }
    }

    /**
     * Shows the ongoing notification again with today's progress when "wmtne" is on, and removes
     * it when it is off.
     */
    public static void updateNotifications(WMApplication application) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // With the preference unset, this counts as off and the notification is cancelled.
        if (!application.getPreferences().getBoolean("wmtne", false)) {
            manager.cancel(ONGOING_ID);
            return;
        }
        try {
            showOngoingNotification(application, application);
        } catch (Exception e) {
            // A failure while posting is only logged and never reaches the caller.
            e.printStackTrace();
        }
    }

    /**
     * Posts the silent ongoing notification: today's percentage, the cup buttons, and a tap that
     * opens the app.
     */
    public static void showOngoingNotification(Context context, WMApplication application) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Low importance plus a null sound keeps every post silent. Re-creating an existing
        // channel leaves the user's channel settings as they are, so this step runs on each post.
        NotificationChannel channel = new NotificationChannel(ONGOING_CHANNEL, "OnGoing Reminder", NotificationManager.IMPORTANCE_LOW);
        channel.setSound(null, null);
        manager.createNotificationChannel(channel);

        // Example: 45 becomes "45%", passed as the only argument to the summary format string.
        int percent = DispatcherSchedule.INSTANCE.getCurrentPercentage();
        String message = String.format(context.getString(R.string.str_summary_notification_message), percent + "%");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across refreshes;
        // FLAG_IMMUTABLE declares the mutability that Android requires.
        PendingIntent openApp = PendingIntent.getActivity(context.getApplicationContext(), 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Only-alert-once keeps each refresh under the same id from sounding or vibrating again,
        // on top of the channel's low importance.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ONGOING_CHANNEL)
                .setSmallIcon(Drawables.ic_notification_small)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setColor(context.getColor(ColorResources.colorPrimary))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(openApp);
        ArrayList<ReminderCupButton> cups = ReminderItemsLoader.load(application, context, ONGOING_ID);
        for (ReminderCupButton cup : cups) {
            // Each cup button becomes an action with the droplet icon and its amount as the label,
            // in the order the loader returns them.
            builder.addAction(Drawables.ic_droplet, cup.getAmount(), cup.getPendingIntent());
        }
        manager.notify(ONGOING_ID, builder.build());
    }
}
