/*
 * Builds and posts a water reminder notification once a (title, body) pair arrives. invoke loads
 * the reminder cup buttons, picks optional sticker and water-level icons, fills and styles the
 * shared builder and adds one action per cup. It then plays the reminder sound while the channel
 * flag is unset, points taps at MainActivity and posts under notificationId. Failures in that work
 * are printed and swallowed, and onComplete runs in a finally around it.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.receiver.NewWaterReminderRecevier;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationTask implements Function1<Object, Unit> {
    public final WMApplication application;
    public final Context context;
    public final int notificationId;
    public final NotificationCompat.Builder builder;
    public final String channelText;
    public final NotificationManager notificationManager;
    public final Function0 onComplete;

    public NotificationTask(WMApplication application, Context context, int notificationId, NotificationCompat.Builder builder, String channelText, NewWaterReminderRecevier recevier, NotificationManager notificationManager, Function0 onComplete) {
        this.application = application;
        this.context = context;
        this.notificationId = notificationId;
        this.builder = builder;
        this.channelText = channelText;
        this.notificationManager = notificationManager;
        this.onComplete = onComplete;
    }

    @Override
    public final Unit invoke(Object obj) {
        WMApplication application = this.application;
        Context context = this.context;
        int notificationId = this.notificationId;
        NotificationCompat.Builder builder = this.builder;
        String channelText = this.channelText;
        NotificationManager notificationManager = this.notificationManager;
        Function0 onComplete = this.onComplete;

        // The cast and null check sit before the try blocks, so a null or non-pair argument throws
        // out of invoke and skips onComplete.
        AnyPair anyPair = (AnyPair) obj;
        anyPair.getClass();
        try {
            try {
                Object first = anyPair.first;
                Object second = anyPair.second;
                // The String casts happen inside the try, so a non-string part is printed rather
                // than thrown.
                String title = (String) first;
                String body = (String) second;

                ArrayList<ReminderCupButton> reminderItems = ReminderItemsLoader.load(application, context, notificationId);
                
                Integer soundIcon = null;
                // The "wmsine" preference (stickers in notifications) defaults to true, so a
                // sticker is included unless the flag was saved as false.
                if (WMApplication.instanceHolder.getInstatnce().getPreferences().getBoolean("wmsine", true)) {
                    soundIcon = NotificationHelper.getSoundIcon(context);
                }

                Integer waterLevelIcon = null;
                DispatcherSchedule scheduler = DispatcherSchedule.INSTANCE;
                // Only for the water-level reminder type; a resource id of 0 means no matching
                // drawable, leaving the icon null.
                if (DispatcherSchedule.isWaterLevelReminderType()) {
                    int resId = WaterUtils.getDrawableIdentifier(context, scheduler.getWaterLevelIcon());
                    if (resId != 0) {
                        waterLevelIcon = resId;
                    }
                }

                // A title equal to the app name resource is replaced by null, so the content is
                // built with no title.
                if (Objects.equals(title, application.getResources().getString(StringResourceIds.app_name))) {
                    title = null;
                }

                NotificationContent content = new NotificationContent(title, body, reminderItems, soundIcon, waterLevelIcon);

                builder.setSmallIcon(unnamed.Drawables.ic_notification_small);
                builder.setChannelId(channelText);
                builder.setColor(context.getColor(unnamed.ColorResources.colorPrimary));

                NotificationHelper.applyContent(builder, context, content);

                // Each reminder item becomes an action button; with no items the notification
                // carries only its content.
                for (ReminderCupButton reminder : reminderItems) {
                    // An item with amount "250 ml" and name "Glass" gives the label "250 ml\nGlass".
                    String label = reminder.getAmount() + "\n" + reminder.getName();
                    builder.addAction(new NotificationCompat.Action.Builder(
                            IconCompat.createWithResource(context, unnamed.Drawables.ic_droplet), label,
                            reminder.getPendingIntent()).build());
                }

                // The flag defaults to false, so until it is saved as true each reminder goes
                // through playReminderSound with this channel.
                boolean channelCreated = WMApplication.instanceHolder.getInstatnce().getPreferences().getBoolean("channel_created", false);

                if (!channelCreated) {
                    NewWaterReminderRecevier.playReminderSound(notificationManager, builder, context, channelText);
                }

                // Auto-cancel removes the notification once the user taps it.
                builder.setAutoCancel(true);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                
                Intent intent = new Intent(context, MainActivity.class);
                // Request code 0 and a plain MainActivity intent make every reminder share one
                // PendingIntent, which FLAG_UPDATE_CURRENT updates in place.
                PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, 67108864 | 134217728); // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                builder.setContentIntent(pendingIntent);

                // Posting again under the same notificationId replaces the earlier notification
                // with that id.
                notificationManager.notify(notificationId, builder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // Runs whether posting succeeded or an exception was caught.
            onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
