/*
 * Dispatches one Kotlin callback from MainActivity on the value it receives, with kind picking the
 * handler. Kind 0 opens a Water entry for editing and refreshes history. Kind 1 reacts to a
 * restored purchase: it clears the restore event, loads a banner ad and, on first run with
 * network, signs in anonymously. Kind 2 sends history and app refresh broadcasts when the value is
 * true. Any other kind takes an achievement list, marks achievement migration done, shows the list
 * and empties the pending state.
 */
package unnamed;

import android.content.Intent;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.google.firebase.auth.FirebaseAuth;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityCallback implements Function1<Object, Unit> {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // kind is fixed at construction, so each instance always runs the same branch; the cast in
        // that branch must match the value type its caller emits.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                Water water = (Water) obj;
                if (water != null) {
                    mainActivity.editLog2(water, RefreshTarget.History);
                }
                return unit;
            case 1:
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    WaterHomeViewModel mainViewModel = mainActivity.mainViewModel;
                    if (mainViewModel != null) {
                        // The restored purchase is consumed, so it is handled once.
                        ((MutableLiveData<Object>) mainViewModel.getPurchaseRestore()).setValue(null);
                    }
                    mainActivity.loadBannerAd();
                    WMApplication application = mainActivity.application;
                    // getClass() here only forces a NullPointerException if the activity's
                    // application is null.
                    application.getClass();
                    // The install is recorded (anonymous sign-in) only while the network is
                    // available and no install date has been stored yet.
                    if (WaterUtils.isNetworkAvailable(application) && AppPreferences.instance.getAppInstallDate().length() == 0) {
                        FirebaseAuth mAuth = FirebaseAuth.getInstance();
                        mAuth.signInAnonymously().addOnCompleteListener(mainActivity, new MultiCallback(7));
                    }
                }
                return unit;
            case 2:
                Boolean bool2 = (Boolean) obj;
                if (bool2.booleanValue()) {
                    LocalBroadcastManager.getInstance(mainActivity).sendBroadcast(new Intent("refresh_history_data"));
                    WMApplication appdata = mainActivity.getAppdata();
                    if (appdata != null) {
                        appdata.sendRefreshBroadcasts();
                    }
                }
                return unit;
            default:
                List list = (List) obj;
                // Runs for every list delivered, empty or not; the migration flag is written only
                // while it is still unset.
                if (!AppPreferences.getPreferences().getBoolean("wm_achieve_migrate", false)) {
                    AppPreferences.instance.setIsAchivementsMigrationDone(true);
                }
                if (list != null && !list.isEmpty()) {
                    WaterUtils waterUtils = WaterUtils.instance;
                    list.toString();
                    // UI work is skipped while the activity is finishing, but the pending
                    // achievement state below is still cleared.
                    if (!mainActivity.isFinishing()) {
                        LocalBroadcastManager.getInstance(mainActivity).sendBroadcast(new Intent("refresh_achievements_data"));
                        mainActivity.showAchievements(list);
                    }
                    WaterHomeViewModel mainViewModel2 = mainActivity.mainViewModel;
                    if (mainViewModel2 != null) {
                        MutableLiveData<Object> achievementState = (MutableLiveData) mainViewModel2.getAchievementState();
                        List list2 = (List) achievementState.getValue();
                        // Only a non-empty state is replaced, so an already empty list is not
                        // posted again and observers are not notified twice.
                        if (list2 != null && !list2.isEmpty()) {
                            achievementState.setValue(Collections.emptyList());
                        }
                    }
                }
                return unit;
        }
    }
}
