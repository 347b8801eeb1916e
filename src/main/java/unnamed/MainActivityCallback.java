package unnamed;

import android.content.Intent;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

/**
 * The kind selects the action. Kind 0 edits a Water entry in History, kind 1 handles a Boolean
 * result with ads and sign-in, kind 2 sends refresh broadcasts, and any other kind handles an
 * achievements list.
 */
public final class MainActivityCallback implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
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
                // A null Boolean skips all the work below.
                if (bool == null) {
                    int i2 = MainActivity.RESULT_CODE;
                } else {
                    MainViewModel mainViewModel = mainActivity.mainViewModel;
                    if (mainViewModel != null) {
                        mainViewModel.refreshState.setValue(null);
                    }
                    mainActivity.loadBannerAd();
                    InstallPreferences installPreferences = CursorListHelper.appPreferences;
                    WMApplication application = mainActivity.application;
                    application.getClass();
                    String androidId = mainActivity.androidId;
                    androidId.getClass();
                    // Firebase setup runs only while the network is available and no install date
                    // has been stored yet.
                    if (WaterUtils.isNetworkAvailable(application) && installPreferences.getAppInstallDate().length() == 0) {
                        FirebaseHelper firebaseHelper = MathUtils2.helper;
                        firebaseHelper.setDeviceId(androidId);
                        firebaseHelper.setMAuth(FirebaseAuth.getInstance());
                        FirebaseAuth mAuth = firebaseHelper.getMAuth();
                        mAuth.getClass();
                        if (mAuth.getUid() != null) {
                            firebaseHelper.signInAnonymously();
                        } else {
                            FirebaseAuth mAuth2 = firebaseHelper.getMAuth();
                            mAuth2.getClass();
                            // The activity-bound Task listener overload drops the listener when
                            // the activity stops.
                            mAuth2.a().addOnCompleteListener(mainActivity, new MultiCallback(7));
                        }
                    }
                }
                return unit;
            case 2:
                Boolean bool2 = (Boolean) obj;
                int i3 = MainActivity.RESULT_CODE;
                // Unboxing throws NullPointerException on a null value, unlike case 1.
                if (bool2.booleanValue()) {
                    DeviceInfo.getBroadcastManager(mainActivity).sendBroadcast(new Intent("refresh_history_data"));
                    WMApplication appdata = mainActivity.getAppdata();
                    if (appdata != null) {
                        appdata.sendRefreshBroadcasts();
                    }
                }
                return unit;
            default:
                List list = (List) obj;
                int i4 = MainActivity.RESULT_CODE;
                // The migration flag is set whenever the stored "wm_achieve_migrate" value is
                // false or absent.
                if (!AppPreferences.getPreferences().getBoolean("wm_achieve_migrate", false)) {
                    AppPreferences.instance.setIsAchivementsMigrationDone(true);
                }
                if (list != null && !list.isEmpty()) {
                    WaterUtils waterUtils = WaterUtils.instance;
                    list.toString();
                    // UI work is skipped while the activity is finishing, but the view model list
                    // below is still cleared.
                    if (!mainActivity.isFinishing()) {
                        DeviceInfo.getBroadcastManager(mainActivity).sendBroadcast(new Intent("refresh_achievements_data"));
                        mainActivity.showAchievements(list);
                    }
                    MainViewModel mainViewModel2 = mainActivity.mainViewModel;
                    if (mainViewModel2 != null) {
                        StateFlowImpl stateFlowImpl = mainViewModel2.achievementList;
                        List list2 = (List) stateFlowImpl.getValue();
                        // Reset to empty only when the list holds items, so a null or already
                        // empty value stays untouched.
                        if (list2 != null && !list2.isEmpty()) {
                            stateFlowImpl.setValue(EmptyList.INSTANCE);
                        }
                    }
                }
                return unit;
        }
    }
}
