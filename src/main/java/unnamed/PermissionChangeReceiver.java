package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Kind 0: the exact-alarm permission changed, so the reminders are scheduled again (2 s later,
 * on the reminder queue). (The ads SDK receiver R8 had merged into this class is the library's
 * own again.)
 */
public final class PermissionChangeReceiver extends BroadcastReceiver {
    public final int kind;

    public PermissionChangeReceiver(int i) {
        this.kind = i;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        String action = intent.getAction();
        if (this.kind == 0 && "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED".equals(action)) {
            // Runs on the main thread after 2000 ms, not at once.
            new Handler(Looper.getMainLooper()).postDelayed(DispatcherSchedule::enqueueSync, 2000L);
        }
    }
}
