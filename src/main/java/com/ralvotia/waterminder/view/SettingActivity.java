/*
 * Shows the settings list on the watch and sends each choice to another screen. onCreate stores
 * the shared WMApplication instance. loadSettings then refreshes its data, reads the profile and
 * builds a WearableRecyclerView whose SettingsAdapter gets a fixed list of row ids, the screen
 * shape and that profile. The day-reset selection goes out through an activity-result launcher,
 * and a returned value of -1 runs loadSettings again so the rows are rebuilt from fresh data. The
 * close callback hides the list and then either starts the home screen or just finishes.
 */
package com.ralvotia.waterminder.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.wear.widget.SwipeDismissFrameLayout;
import androidx.wear.widget.WearableLinearLayoutManager;
import androidx.wear.widget.WearableRecyclerView;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.vo.HomeScreenModel;
import com.ralvotia.waterminder.vo.ProfileModel;

import e9.o_2;

import adapters.SettingsAdapter;

import timeutil.DayResetTimes;

import java.util.ArrayList;

public final class SettingActivity extends BaseActivity {

    private WearableRecyclerView recyclerView;
    /**
     * Row ids handed to SettingsAdapter; rebuilt from scratch on every loadSettings call, so the
     * order of the add calls there is the order the rows appear in.
     */
    private ArrayList<Integer> options;
    private SettingsAdapter adapter;
    private WMApplication application5;
    /**
     * Assigned in the constructor because the activity-result API needs registration before the
     * activity is started; every result it receives is passed to onSelectionResult.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Profile read from application5 in loadSettings and passed to the adapter; replaced on each
     * reload.
     */
    private ProfileModel profile;

    public SettingActivity() {
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new e.d_2(),
                result -> onSelectionResult(this, result));

        o_2.f(activityResultLauncher, "registerForActivityResult(...)");
        resultLauncher = activityResultLauncher;
    }

    /**
     * Needs application5 to be set first, as onCreate does. Each call creates a new options list
     * and a new SettingsAdapter and re-applies the list setup, so a second call after a selection
     * result replaces everything the list shows.
     */
    private void loadSettings() {
        WMApplication application = application5;
        o_2.d(application);
        // Refreshing before reading the profile means the adapter sees current values, which
        // matters when this runs again after a selection result.
        application.refreshData();
        WMApplication application1 = application5;
        o_2.d(application1);
        profile = application1.getProfile();

            // Setting rows shown by the adapter, in display order
            options = new ArrayList<>();
            ArrayList<Integer> arrayList = options;
            o_2.d(arrayList);
            arrayList.add(1);
            ArrayList<Integer> arrayList2 = options;
            o_2.d(arrayList2);
            arrayList2.add(2);
            ArrayList<Integer> arrayList3 = options;
            o_2.d(arrayList3);
            arrayList3.add(5);
            ArrayList<Integer> arrayList4 = options;
            o_2.d(arrayList4);
            arrayList4.add(3);
            ArrayList<Integer> arrayList5 = options;
            o_2.d(arrayList5);
            arrayList5.add(4);
            ArrayList<Integer> arrayList6 = options;
            o_2.d(arrayList6);
            arrayList6.add(6);
            View findViewById = findViewById(R.id.setting_recyclerView);
            recyclerView = (WearableRecyclerView) findViewById;
            o_2.d(findViewById);
            recyclerView.setHasFixedSize(true);
            WearableRecyclerView wearableRecyclerView = recyclerView;
            o_2.d(wearableRecyclerView);
            wearableRecyclerView.requestFocus();
            WearableRecyclerView wearableRecyclerView2 = recyclerView;
            o_2.d(wearableRecyclerView2);
            Configuration configuration2 = getConfiguration2();
            o_2.d(configuration2);
            // Edge-item centering is enabled only on round screens, letting the first and last
            // rows scroll to the centre.
            wearableRecyclerView2.setEdgeItemsCenteringEnabled(configuration2.isScreenRound());
            WearableRecyclerView wearableRecyclerView3 = recyclerView;
            o_2.d(wearableRecyclerView3);
            wearableRecyclerView3.setCircularScrollingGestureEnabled(false);
            BaseActivity.ScrollingLayoutCallback a2 = new BaseActivity.ScrollingLayoutCallback();
            RecyclerView recyclerView2 = recyclerView;
            o_2.d(recyclerView2);
            // The layout manager is built around a new instance of BaseActivity's
            // ScrollingLayoutCallback.
            recyclerView2.setLayoutManager(new WearableLinearLayoutManager(this, a2));

            ArrayList<Integer> arrayList7 = options;
            o_2.d(arrayList7);
            Configuration configuration = getConfiguration2();
            o_2.d(configuration);
            boolean isScreenRound = configuration.isScreenRound();
            ProfileModel profile = this.profile;
            o_2.d(profile);
            // The adapter gets the same options instance stored in the field, the screen shape
            // read again from the configuration, and the profile loaded above.
            SettingsAdapter adapter = new SettingsAdapter(this, arrayList7, isScreenRound, profile);
            this.adapter = adapter;
            RecyclerView recyclerView3 = recyclerView;
            o_2.d(recyclerView3);
            recyclerView3.setAdapter(adapter);
    }



    /**
     * Uses setFlags, not addFlags, so any flags already on the intent are replaced by this fixed
     * value.
     */
    public final void setClearTaskFlags(Intent intent) {
        o_2.g(intent, "<this>");
        intent.setFlags(268468224);
    }

    /**
     * The open-home flag is one-shot: it is cleared before the home activity starts, so a later
     * close just finishes. The branch that starts home returns without calling finish itself.
     */
    public final void openMainScreen() {
        WMApplication application = application5;
        o_2.d(application);
        if (application.isOpenHomeOnClose()) {
            // MainActivity when HomeScreenModel reports the default layout, otherwise
            // CharacterActivity.
            Intent intent = HomeScreenModel.Companion.isDefaultLayout() ? new Intent(this, (Class<?>) MainActivity.class) :
                    new Intent(this, (Class<?>) CharacterActivity.class);
            setClearTaskFlags(intent);
            WMApplication application1 = application5;
            o_2.d(application1);
            application1.setOpenHomeOnClose(false);
            startActivity(intent);
            return;
        }
        finish();
    }

    public final WearableRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final void openHomeScreen() {
        startActivity(new Intent(this, (Class<?>) HomeScreenActivity.class));
    }

    public final void openProfile() {
        startActivity(new Intent(this, (Class<?>) ProfileActivity.class));
    }

    public final void openReminderSettings() {
        startActivity(new Intent(this, (Class<?>) ReminderSettingActivity.class));
    }

    /**
     * Runs for every result delivered to resultLauncher; only a value of -1 triggers a reload, and
     * any other value leaves the current list in place.
     */
    private static final void onSelectionResult(SettingActivity activity, ActivityResult activityResult) {
        o_2.g(activity, "this$0");
        if(activityResult.b() == -1){

            activity.loadSettings();
        }

    }

    /**
     * Sends index 4 and the current DayResetTimes value to SelectionActivity; launching through
     * resultLauncher is what routes the answer back to onSelectionResult.
     */
    public final void launchSelectionForResult() {
        Intent intent = new Intent(this, (Class<?>) SelectionActivity.class);
        intent.putExtra("index", 4);

        intent.putExtra("selected_value", DayResetTimes.instance.getSelectedValue());
        resultLauncher.launch(intent);
    }

    /**
     * Sends index 3 with the application's selected value. It is started with startActivity, so no
     * result comes back and the list is not reloaded when that screen closes.
     */
    public final void openSelection() {
        Intent intent = new Intent(this, (Class<?>) SelectionActivity.class);
        intent.putExtra("index", 3);
        WMApplication application = application5;
        o_2.d(application);
        intent.putExtra("selected_value", application.getSelectedValue());
        startActivity(intent);
    }

    /**
     * Fills the given view with the time DayResetTimes formats for this context.
     */
    public final void showTime(AppCompatTextView appCompatTextView) {
        o_2.g(appCompatTextView, "tvTime");
        appCompatTextView.setText(DayResetTimes.instance.getFormattedTime(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Must come before loadSettings, which reads application5.
        application5 = WMApplication.Companion.getInstance();
        loadSettings();
        // findViewById returns null when the layout has no such view, and then no close callback
        // is attached.
        SwipeDismissFrameLayout swipeDismissFrameLayout = findViewById(R.id.swipe_dismiss_root);
        if (swipeDismissFrameLayout != null) {
            swipeDismissFrameLayout.e(new SwipeDismissFrameLayout.Callback() {
                @Override
                public void a(SwipeDismissFrameLayout swipeDismissFrameLayout) {
                    o_2.g(swipeDismissFrameLayout, "layout");
                    View view = getRecyclerView();
                    o_2.d(view);
                    view.setVisibility(8);
                    openMainScreen();
                }
            });
        }
    }
}
