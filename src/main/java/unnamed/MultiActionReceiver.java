/*
 * Handles two unrelated broadcasts in one receiver, chosen by kind at construction. The audio kind
 * stops playback when audio output becomes noisy; the shortcut kind shows a confirmation toast and
 * then resets the lock state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralvotia.waterminder.common.util.WMApplication;

/**
 * Kind 0 comes from the audio constructor and kind 1 from the shortcut one. The field names fit
 * only kind 1; kind 0 posts to target (a Handler) the pause of application (the Player).
 */
public final class MultiActionReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object application;
    public final Object target;
    public final Object callback;

    public MultiActionReceiver(Object manager, android.os.Handler handler, androidx.media3.common.Player surfaceCallbackAdapter) {
        this.kind = 0;
        this.callback = manager;
        this.target = handler;
        this.application = surfaceCallbackAdapter;
    }

    public MultiActionReceiver(WMApplication application, PremiumActions target, LockStateHolder callback) {
        this.kind = 1;
        this.application = application;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // Any other action is ignored. setPlayWhenReady(false) runs on the handler's
                // thread through post, not on the thread that calls onReceive.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((android.os.Handler) this.target).post(() -> ((androidx.media3.common.Player) this.application).setPlayWhenReady(false));
                    return;
                }
                return;
            default: {
                // Null context or intent throws here, before the toast is shown.
                context.getClass();
                intent.getClass();
                // The toast uses the application as its context and takes its text from the
                // PremiumActions target; the reset on the callback runs only after show returns.
                Toast.makeText(((WMApplication) this.application), ((PremiumActions) this.target).getString(StringResourceIds.str_shortcut_created_message), Toast.LENGTH_SHORT).show();
                ((LockStateHolder) this.callback).reset();
                return;
            }
        }
    }

}
