/*
 * Broadcast receiver whose action is fixed by the type given at construction. Type 0 starts a
 * profile sync through PremiumActions, type 1 shows one or several achievements, type 2 asks the
 * activity's view model to recheck achievements, and any other type restarts the activity after a
 * delay. Every branch acts on the held MainActivity. UI work is posted to a main-looper Handler
 * instead of running inside onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.achivements.models.Achievements;
import com.ralvotia.waterminder.screen.activity.MainActivity;

public final class AchievementReceiver extends BroadcastReceiver {

    public final MainActivity activity;
    /**
     * Selects the branch in onReceive; every value other than 0, 1 and 2 falls to the restart
     * branch.
     */
    public final int type;

    public AchievementReceiver(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // getClass on a null context or intent throws NullPointerException, so each branch
                // fails fast on a null argument.
                context.getClass();
                intent.getClass();
                WaterUtils.instance.getClass();
                PremiumActions.syncWithCloud(this.activity, DataSyncType.Profile, new MainActivityCallback(this.activity, 2), null, 9);
                return;
            case 1:
                context.getClass();
                intent.getClass();
                // Without an "isMultiple" extra nothing happens; when it is false, an
                // "achievement_id" extra is also required.
                if (intent.hasExtra("isMultiple")) {
                    if (intent.getBooleanExtra("isMultiple", false)) {
                        MainActivity mainActivityContext = this.activity;
                        new Handler(Looper.getMainLooper()).post(new ShowAchievementRunnable(mainActivityContext, 3));
                    } else if (intent.hasExtra("achievement_id")) {
                        int achievementId = intent.getIntExtra("achievement_id", 0);
                        // An id of 17 is skipped and shows nothing.
                        if (achievementId != 17) {
                            Object achievement = AchievementRepository.INSTANCE.getAllAchievementFromPreference().get(achievementId);
                            MainActivity mainActivityContext2 = this.activity;
                            // The cast to Achievements runs later inside the posted lambda, so a
                            // wrong element type fails on the main thread, not in onReceive.
                            new Handler(Looper.getMainLooper()).post(() -> mainActivityContext2.showAchievement((Achievements) achievement));
                        }
                    }
                }
                return;
            case 2:
                context.getClass();
                intent.getClass();
                Log.d("Waterminder: ", "RefreshAchievement");
                MainActivity mainActivity = this.activity;
                WaterHomeViewModel waterHomeViewModel = mainActivity.mainViewModel;
                // With no view model, the broadcast is dropped.
                if (waterHomeViewModel != null) {
                    waterHomeViewModel.checkAchievements();
                    return;
                }
                return;
            default:
                context.getClass();
                intent.getClass();
                Log.d("Waterminder: ", "Restart Activity");
                MainActivity mainActivityContext3 = this.activity;
                WaterUtils.instance.getClass();
                // The restart runs 1000 ms after posting.
                new Handler(Looper.getMainLooper()).postDelayed(new RestartActivityRunnable(mainActivityContext3, 6), 1000L);
                return;
        }
    }
}
