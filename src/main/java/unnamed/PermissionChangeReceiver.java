package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ralvotia.waterminder.common.util.WaterUtils;

/**
 * One receiver class whose behaviour is picked by kind at construction.
 */
public final class PermissionChangeReceiver extends BroadcastReceiver {
    public final int kind;

    public PermissionChangeReceiver(int i) {
        this.kind = i;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                context.getClass();
                intent.getClass();
                String action = intent.getAction();
                // The hashCode check is a quick filter. equals confirms the exact action.
                if (action != null && action.hashCode() == -1918634688
                        && action.equals("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED")) {
                    DeferredAction deferredAction = new DeferredAction(1);
                    WaterUtils utils = WaterUtils.instance;
                    // Runs the deferred action on the main thread after 2000 ms, not at once.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(deferredAction, 3), 2000L);
                }
                return;
            }
            default:
                // Resets both flags together under the shared lock. The refresh runs after the
                // lock is released.
                synchronized (AdDebugLoggingState.lock) {
                    AdDebugLoggingState.loggingChecked = false;
                    AdDebugLoggingState.loggingEnabled = false;
                    AdsLogger.warning("Ad debug logging enablement is out of date.");
                }
                AdDebugLoggingSync.refresh(context);
                return;
        }
    }
}
