package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.screen.settings.subScreens.notificationPermission.NotificationPermissionActivity;

/**
 * Runs one of the app's posted actions chosen by kind; target is cast to the type that kind
 * expects. (The library runnables R8 had merged into this class are the libraries' own again; the
 * app's kinds 4 and 18, which nothing posts any more, wait in TaskRunnablePending.java.)
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 23: {
                // 3 s after the main screen started: the achievements are checked.
                WaterHomeViewModel viewModel = (WaterHomeViewModel) this.target;
                if (viewModel != null) {
                    viewModel.checkAchievements();
                }
                return;
            }
            case 28: {
                NotificationPermissionActivity activity = (NotificationPermissionActivity) this.target;
                ((ComposeView) activity.findViewById(ViewIds2.heal_connect_composeView)).setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-2077761960, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    NotificationPermissionViewKt.NotificationPermissionInitView(activity.getAppData(), activity, activity.getNotificationManager(), () -> {
                        activity.finish();
                        return Unit.INSTANCE;
                    }, composer, 0);
                    return Unit.INSTANCE;
                }));
                return;
            }
            default:
                throw new IllegalArgumentException("TaskRunnable kind " + this.kind);
        }
    }
}
