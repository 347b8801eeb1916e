/*
 * Two-argument function that forwards a Composer and an Integer to one of two static
 * RemindersJetpackActivity composition methods, chosen by kind, always passing the stored
 * activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.RemindersJetpackActivity;

public final class RemindersScreenLambda implements f44 {
    public final int kind;
    public final RemindersJetpackActivity activity;

    public RemindersScreenLambda(RemindersJetpackActivity remindersJetpackActivity, int i) {
        this.kind = i;
        this.activity = remindersJetpackActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 selects composeRemindersScreen; every other value, not just 1, selects
        // composeRemindersContent.
        switch (this.kind) {
            case 0:
                return RemindersJetpackActivity.composeRemindersScreen(this.activity, (Composer) obj, (Integer) obj2);
            default:
                return RemindersJetpackActivity.composeRemindersContent(this.activity, (Composer) obj, (Integer) obj2);
        }
    }
}
