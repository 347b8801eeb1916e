package unnamed;

import android.content.Intent;
import com.ralvotia.waterminder.screen.activity.MainActivity;

/**
 * Work the main activity posts for a little later, by kind:
 * 0: opened from a widget while widgets are not unlocked: the widgets paywall;
 * 3: first launch on Android 13+: the notification permission request;
 * 4: launched with a deep link: the link is handled once the screen is up;
 * 5: launched plainly and no prompt was due: the Health Connect sheet, while Health Connect
 *    permission has never been decided;
 * 6: the app's data was reset or restored (AchievementReceiver's restart broadcast): the screen
 *    is started anew;
 * 7: Health Connect is available and its dialog is still due (ActionHandler): the Health Connect sheet.
 */
public final class RestartActivityRunnable implements Runnable {
    private final MainActivity activity;
    private final int kind;

    public RestartActivityRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        switch (kind) {
            case 0:
                activity.openPremiumScreen(PaywallEvent.UNLOCK_WIDGETS, new IntStateInitializer(11));
                break;
            case 3:
                activity.requestNotificationPermission(null, false);
                break;
            case 4:
                activity.handleIntentAction(activity.getIntent());
                break;
            case 5:
                if (AppPreferences.instance.getHealthPermissionStatus() == PermissionStatus.NOT_DETERMINE.getRawValue()
                        && activity.getAppdata().getHcSyncManagerNew() != null) {
                    activity.showFragment();
                }
                break;
            case 6:
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            case 7:
                activity.showFragment();
                break;
            default:
                throw new IllegalArgumentException("RestartActivityRunnable kind " + kind);
        }
    }
}
