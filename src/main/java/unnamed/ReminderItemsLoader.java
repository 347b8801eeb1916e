/*
 * Turns the stored cups into notification buttons. Each button pairs a cup with the ActionReceiver
 * action at the same index and a PendingIntent that carries that action and the notification id.
 * The button text comes from the cup's drink type and size, converted to the display volume.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.receiver.ActionReceiver;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.receiver.NewWaterReminderRecevier;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the cup buttons of a reminder notification: one per stored cup, for the first cups up
 * to the number of ActionReceiver actions ("250ml", "350ml", "500ml" pick the first, second and
 * third cup).
 */
public final class ReminderItemsLoader {
    /**
     * Has no instances; the class is used only through load.
     */
    private ReminderItemsLoader() {
    }

    public static ArrayList<ReminderCupButton> load(WMApplication application, Context context, int notificationId) {
        ArrayList<ReminderCupButton> items = new ArrayList<>();
        // Elements are cast to CommonCup one by one, because the list is raw.
        ArrayList cups = CupRepository.loadCups(application, true);
        List actions = NewWaterReminderRecevier.CUP_SIZES;
        String unit = ProfileSettingsRepository.Companion.getInstance().getUnitLabel();
        // Example: five cups and three actions give three buttons, and two cups give two buttons.
        int count = Math.min(cups.size(), actions.size());
        for (int i = 0; i < count; i++) {
            CommonCup cup = (CommonCup) cups.get(i);
            Intent intent = new Intent(context, ActionReceiver.class);
            // PendingIntent matching ignores extras, so each button gets its own intent action and
            // request code to keep its "action" extra.
            intent.setAction("com.ralvotia.waterminder.action.CUP_" + i + "_" + notificationId);
            intent.putExtra("action", (String) actions.get(i));
            intent.putExtra("notification_id", notificationId);
            // Request code example: notification 7 gets 70, 71 and 72. FLAG_UPDATE_CURRENT puts
            // the new extras on an existing match, and recent Android versions require a
            // mutability flag such as FLAG_IMMUTABLE.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId * 10 + i, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // Example: a display volume of 250 with unit "ml" gives the formatted number, a space
            // and "ml".
            String amount = WaterVolumes.formatVolume(WaterVolumes.toDisplayVolume(cup.getDrinkType(), cup.getCupsize())) + " " + unit;
            items.add(new ReminderCupButton(amount, cup.getCupName(), pendingIntent));
        }
        return items;
    }
}
