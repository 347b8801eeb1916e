/*
 * Immutable value that ReminderItemsLoader builds for each button, carrying the display text, the
 * cup's name and the broadcast to send.
 */
package unnamed;

import android.app.PendingIntent;

/**
 * One cup button of a reminder notification: the cup's amount in the user's unit, its name, and
 * the broadcast that logs it through ActionReceiver.
 */
public final class ReminderCupButton {
    /**
     * The volume text, then a space and the unit label, all already formatted for display.
     */
    public final String amount;
    public final String name;
    public final PendingIntent pendingIntent;

    public ReminderCupButton(String amount, String name, PendingIntent pendingIntent) {
        this.amount = amount;
        this.name = name;
        this.pendingIntent = pendingIntent;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getName() {
        return this.name;
    }

    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }
}
