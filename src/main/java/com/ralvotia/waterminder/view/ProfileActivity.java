/*
 * Shows the user's profile (name, weight, gender, activity level, weather and daily water goal)
 * and lets each field be edited on a separate screen. A tap opens that screen through one of six
 * result launchers. On RESULT_OK, the matching handler copies the returned value into the display
 * strings and into profileModel, then starts a background task that saves that one field through
 * ProfileSyncHelper. Each task hands back a callback that calls runSaveWaterGoal or
 * runRefreshViews. So editing name, gender, activity, weather or weight recomputes and saves the
 * goal when name and weight are set, and then redraws everything from WMApplication.
 */
package com.ralvotia.waterminder.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.ProgressCalculator;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.jetpack_compose.activity.EnterNameActivity;
import com.ralvotia.waterminder.jetpack_compose.activity.NewWeightSelectionActivity;
import com.ralvotia.waterminder.jetpack_compose.activity.WaterSelectionActivity;
import com.ralvotia.waterminder.vo.ProfileModel;

import helpers.FontHelper;
import helpers.WaterGoalCalculator;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import sync.ProfileSyncHelper;

public final class ProfileActivity extends BaseActivity {
    /**
     * Set in initViews from WMApplication.Companion.getInstance(). refreshViews, applyTypefaces
     * and the save tasks (through getWmApplication) all read it, so initViews must run before any
     * of them.
     */
    private WMApplication application;
    private AppCompatTextView genderView;
    private AppCompatTextView weatherView;
    private AppCompatTextView activityView;
    private AppCompatTextView weightView;
    private AppCompatTextView nameView;
    private AppCompatTextView waterGoalView;
    private AppCompatTextView waterIntakeGoalView;

    /**
     * Created empty in initViews rather than loaded from the stored profile. Each result handler
     * sets only the field it edits, and every save passes the model along with an UPDATE_ constant
     * naming that field.
     */
    private ProfileModel profileModel;
    private LinearLayout scrollContainer;
    private ScrollView nestedScroll;

    /**
     * Display strings shared across the screen. refreshViews fills them from WMApplication and the
     * result handlers overwrite them. The openers pass them to the editors, and saveWaterGoal
     * feeds them to the goal calculation. weightUnitLabel holds the localized unit label, not the
     * numeric unit code.
     */
    private String genderValue = "";
    private String activityValue = "";
    private String weatherValue = "";
    private String nameValue = "";
    private String weightUnitLabel = "";
    private String weightValue = "";

    /**
     * Registered as field initializers so that registerForActivityResult runs before the activity
     * starts, as AndroidX requires. Each launcher routes its result to the static handler for the
     * same field.
     */
    private final ActivityResultLauncher<Intent> nameLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onNameResult(this, result));
    private final ActivityResultLauncher<Intent> genderLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onGenderResult(this, result));
    private final ActivityResultLauncher<Intent> activityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onActivityLevelResult(this, result));
    private final ActivityResultLauncher<Intent> weatherLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onWeatherResult(this, result));
    private final ActivityResultLauncher<Intent> weightLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onWeightResult(this, result));
    private final ActivityResultLauncher<Intent> waterGoalLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onWaterGoalResult(this, result));

    /**
     * Any intent with action refresh_watch_data, including the one built by
     * NotifyWatchGenderCallback, makes the screen re-read the profile and redraw every field.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshViews();
        }
    };

    /** Entry point for the background callbacks, which cannot reach the private method. */
    public static final void runSaveWaterGoal(ProfileActivity activity) {
        activity.saveWaterGoal();
    }

    /** Entry point for the background callbacks, which cannot reach the private method. */
    public static final void runRefreshViews(ProfileActivity activity) {
        activity.refreshViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        readScreenSize();
        // Order matters here. initViews fetches the application and binds the views, and
        // refreshViews dereferences both, so calling refreshViews first would throw a
        // NullPointerException.
        initViews();
        refreshViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initViews, so the receiver stops getting refresh
        // intents once the activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    /**
     * Binds every view, wires each field's click to its opener, registers refreshReceiver, sets
     * fonts and installs the back handler.
     */
    public final void initViews() {
        application = WMApplication.Companion.getInstance();
        genderView = findViewById(R.id.txt_gender);
        activityView = findViewById(R.id.txtActivity);
        weatherView = findViewById(R.id.txtWeather);
        weightView = findViewById(R.id.txt_weight);
        nameView = findViewById(R.id.txt_name);
        scrollContainer = findViewById(R.id.linear_scroll);
        waterGoalView = findViewById(R.id.txtwaterGoal);
        waterIntakeGoalView = findViewById(R.id.txt_waterIntakeGoal);
        nestedScroll = findViewById(R.id.nestedScroll);

        profileModel = new ProfileModel();

        applyRoundPadding(scrollContainer);
        nestedScroll.requestFocus();

        nameView.setOnClickListener(v -> openNameEditor(this, v));
        weightView.setOnClickListener(v -> openWeightSelector(this, v));
        genderView.setOnClickListener(v -> openGenderSelector(this, v));
        activityView.setOnClickListener(v -> openActivitySelector(this, v));
        weatherView.setOnClickListener(v -> openWeatherSelector(this, v));
        waterGoalView.setOnClickListener(v -> openWaterGoalSelector(this, v));

        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("refresh_watch_data"));
        applyTypefaces();
        // Back simply finishes the activity. Background saves already started are not waited for.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    /**
     * Reloads profile data into WMApplication, then rebuilds every label from it. Any value held
     * only in the string fields is overwritten by the stored one.
     */
    private void refreshViews() {
        DecimalFormat df = new DecimalFormat("0.#");
        DecimalFormat drinkFormat = new DecimalFormat("#,###,###");
        DecimalFormat dfDigits2 = new DecimalFormat("0.##");

        application.loadProfileData();

        // Concatenating with an empty string turns a null localized value into the text "null"
        // instead of throwing.
        genderValue = "" + application.getLocalizedValue(application.getGender());
        activityValue = "" + application.getLocalizedValue(application.getActivityLevel());
        weatherValue = "" + application.getLocalizedValue(application.getWeather());
        nameValue = application.getUserName();
        ProgressCalculator.Companion calculator = ProgressCalculator.Companion;
        weightValue = "" + calculator.formatNumber(application.getWeight());

        weightUnitLabel = application.isWeightInKg()
                ? getResources().getString(R.string.unit_kg)
                : getResources().getString(R.string.unit_lbs);

        // An empty name shows the enter-name hint and does not touch the text. Otherwise the label
        // and the name are joined with a space.
        if (nameValue.length() == 0) {
            nameView.setHint(getResources().getString(R.string.str_enter_name));
        } else {
            nameView.setText(getResources().getString(R.string.str_name_label) + " " + nameValue);
        }

        weightView.setText(getResources().getString(R.string.str_weight_label) + " " + weightValue + weightUnitLabel);
        genderView.setText(getResources().getString(R.string.str_gender_label) + " " + genderValue);
        activityView.setText(getResources().getString(R.string.str_activity_label) + " " + activityValue);
        weatherView.setText(getResources().getString(R.string.str_weather_label) + " " + weatherValue);

        // The goal is formatted by water unit. For ml it is rounded to a whole number and grouped,
        // so 2000.4 becomes 2,000 in an English locale. For L it keeps up to two decimals, so
        // 2.3456 becomes 2.35. Any other unit keeps at most one decimal, so 67.63 becomes 67.6 and
        // 64.0 becomes 64.
        float waterOz = application.getWaterGoal();
        String amount = application.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)
                ? drinkFormat.format(Integer.valueOf(MathKt.roundToInt(waterOz)))
                : application.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)
                ? dfDigits2.format(waterOz)
                : df.format(waterOz);

        waterGoalView.setText(amount + application.getWaterUnitLabel());
    }

    /**
     * The five field views and the goal value get the label typeface; only the goal heading gets
     * the title typeface.
     */
    private void applyTypefaces() {
        TextView[] textViews = new TextView[]{nameView, genderView, weightView, activityView, weatherView};
        for (TextView view : textViews) {
            view.setTypeface(FontHelper.Companion.getLabelTypeface(application));
        }
        waterIntakeGoalView.setTypeface(FontHelper.Companion.getTitleTypeface(application));
        waterGoalView.setTypeface(FontHelper.Companion.getLabelTypeface(application));
    }

    /**
     * -1 is Activity.RESULT_OK, so a cancelled editor leaves every field unchanged. On RESULT_OK
     * the returned intent must carry extras.
     */
    private static final void onNameResult(ProfileActivity activity, ActivityResult result) {
        if (result.getResultCode() != -1) {
            return;
        }
        Intent data = result.getData();
        Bundle extras = data.getExtras();
        // String.valueOf turns a missing name extra into the text "null" rather than a null
        // reference. The other handlers read their extras the same way.
        activity.nameValue = String.valueOf(extras.getString("name"));
        ProfileModel profile = activity.profileModel;
        profile.setName(activity.nameValue);

        // Saves off the main thread through SaveNameTask, whose callback then reruns saveWaterGoal
        // with the new name.
        AsyncKt.doAsync$default(activity, null, new SaveNameTask(activity), 1, null);
    }

    private static final void onGenderResult(
            ProfileActivity activity,
            ActivityResult result
    ) {
        if (result.getResultCode() != -1) {
            return;
        }
        Intent data = result.getData();
        Bundle extras = data.getExtras();
        activity.genderValue = String.valueOf(extras.getString("profileData"));
        // The returned text is first normalised by genderMultiToDefault and then turned into an
        // index. Index 0 selects the male0 character and indexes 1 to 3 select female0. Any other
        // index keeps the previous character.
        int genderIndex = ProfileModel.Companion.genderIndex(
                ProfileModel.Companion.genderMultiToDefault(activity.genderValue)
        );

        ProfileModel profile = activity.profileModel;
        profile.setGender(genderIndex);

        switch (genderIndex) {
            case 0:
                activity.profileModel.setSelectedCharacter("male0");
                break;
            case 1:
            case 2:
            case 3:
                activity.profileModel.setSelectedCharacter("female0");
                break;
        }

        // genderIndex is passed along so SaveGenderTask saves the selected character only for
        // indexes 0 to 3, the same cases that set it here.
        AsyncKt.doAsync$default(activity, null, new SaveGenderTask(activity, genderIndex), 1, null);
    }

    private static final void onActivityLevelResult(
            ProfileActivity activity,
            ActivityResult result
    ) {
        if (result.getResultCode() != -1) {
            return;
        }
        Intent data = result.getData();
        Bundle extras = data.getExtras();
        activity.activityValue = String.valueOf(extras.getString("profileData"));
        // Same two-step mapping as gender, from the returned text to its default form and then to
        // an index.
        int activityIndex = ProfileModel.Companion.activityIndex(
                ProfileModel.Companion.activityMultiToDefault(activity.activityValue)
        );

        ProfileModel profile = activity.profileModel;
        profile.setActivityLevel(activityIndex);

        // The task's callback reruns saveWaterGoal, so the goal follows the new activity level.
        AsyncKt.doAsync$default(activity, null, new SaveActivityLevelTask(activity), 1, null);
    }

    private static final void onWeatherResult(
            ProfileActivity activity,
            ActivityResult result
    ) {
        if (result.getResultCode() != -1) {
            return;
        }
        Intent data = result.getData();
        Bundle extras = data.getExtras();
        activity.weatherValue = String.valueOf(extras.getString("profileData"));
        // The weather label is updated right away, before the save. Any later refreshViews call
        // rebuilds it from the stored localized value.
        activity.weatherView.setText(
                activity.getResources().getString(R.string.str_weather_label) + activity.weatherValue
        );

        int weatherIndex = ProfileModel.Companion.weatherIndex(
                ProfileModel.Companion.weatherMultiToDefault(activity.weatherValue)
        );

        ProfileModel profile = activity.profileModel;
        profile.setWeather(weatherIndex);

        AsyncKt.doAsync$default(activity, null, new SaveWeatherTask(activity), 1, null);
    }

    private static final void onWeightResult(
            ProfileActivity activity,
            ActivityResult result
    ) {
        if (result.getResultCode() != -1) {
            return;
        }
        Intent data = result.getData();
        Bundle extras = data.getExtras();
        // weight must parse with Float.parseFloat and weight_unit with Integer.parseInt; either
        // throws NumberFormatException otherwise. Unit code "1" gives the kg label and any other
        // code gives lbs.
        activity.weightValue = String.valueOf(extras.getString("weight"));

        Intent dataUnit = result.getData();
        Bundle extrasUnit = dataUnit.getExtras();
        String weightUnit = String.valueOf(extrasUnit.getString("weight_unit"));

        activity.weightUnitLabel = weightUnit.equals("1")
                ? activity.getResources().getString(R.string.unit_kg)
                : activity.getResources().getString(R.string.unit_lbs);

        ProfileModel profile = activity.profileModel;
        // The entered weight goes through weightInLbsFromProfile with the unit code before being
        // stored. The code itself is stored separately as the weight unit, and SaveWeightTask
        // saves both.
        profile.setWeight(ProfileModel.Companion.weightInLbsFromProfile(Float.parseFloat(activity.weightValue), weightUnit));
        activity.profileModel.setWeightUnit(Integer.parseInt(weightUnit));

        AsyncKt.doAsync$default(activity, null, new SaveWeightTask(activity), 1, null);
    }

    /**
     * Each opener plays haptic feedback first, seeds the editor with the current display value,
     * and launches through the launcher whose handler reads that editor's result keys.
     */
    private static final void openNameEditor(ProfileActivity activity, View view) {
        activity.hapticPerform(view);

        Intent intent = new Intent(activity, EnterNameActivity.class);
        intent.putExtra("name", activity.nameValue);
        activity.nameLauncher.launch(intent);
    }

    private static final void openWeightSelector(ProfileActivity activity, View view) {
        activity.hapticPerform(view);

        Intent intent = new Intent(activity, NewWeightSelectionActivity.class);
        intent.putExtra("weightValue", activity.weightValue);
        // This passes the localized unit label, not the numeric code that comes back as
        // weight_unit.
        intent.putExtra("weightUnit", activity.weightUnitLabel);
        activity.weightLauncher.launch(intent);
    }

    private static final void openGenderSelector(ProfileActivity activity, View view) {
        activity.hapticPerform(view);

        Intent intent = new Intent(activity, SelectionActivity.class);
        // SelectionActivity serves three fields, told apart by the index extra (0 gender, 1
        // activity, 2 weather). All three results come back under the same profileData key.
        intent.putExtra("index", 0);
        intent.putExtra("selected_value", activity.genderValue);
        activity.genderLauncher.launch(intent);
    }

    private static final void openActivitySelector(ProfileActivity activity, View view) {
        activity.hapticPerform(view);

        Intent intent = new Intent(activity, SelectionActivity.class);
        intent.putExtra("index", 1);
        intent.putExtra("selected_value", activity.activityValue);
        activity.activityLauncher.launch(intent);
    }

    private static final void openWeatherSelector(ProfileActivity activity, View view) {
        activity.hapticPerform(view);

        Intent intent = new Intent(activity, SelectionActivity.class);
        intent.putExtra("index", 2);
        intent.putExtra("selected_value", activity.weatherValue);
        activity.weatherLauncher.launch(intent);
    }

    private static final void openWaterGoalSelector(ProfileActivity activity, View view) {
        activity.hapticPerform(view);

        Intent intent = new Intent(activity, WaterSelectionActivity.class);
        // Seeded from the stored profile in WMApplication, not from profileModel, which holds only
        // fields changed on this screen.
        intent.putExtra("ozValue", activity.application.getProfile().getDailyWaterGoal());
        intent.putExtra("unit", activity.application.getProfile().getWaterUnit());
        activity.waterGoalLauncher.launch(intent);
    }

    private static final void onWaterGoalResult(
            ProfileActivity activity,
            ActivityResult result
    ) {
        if (result.getResultCode() != -1) {
            return;
        }
        Intent data = result.getData();
        Bundle extras = data.getExtras();
        // getInt returns 0 when goalValue is missing, so a missing or non-positive goal is ignored
        // and nothing is saved.
        double goalValue = extras.getInt("goalValue");
        if (goalValue > 0) {
            double finalValue = goalValue;
            WMApplication app = WMApplication.Companion.getInstance();
            if (app != null) {
                // For ml and L the returned integer is multiplied by getUnitConversionFactor
                // before storing; other units keep it as returned. If getInstance gives null, no
                // scaling is done.
                if (app.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl) ||
                        app.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {
                    finalValue = goalValue * WMApplication.Companion.getUnitConversionFactor();
                }
            }

            ProfileModel profile = activity.profileModel;
            profile.setDailyWaterGoal(finalValue);

            // The goal is not recomputed here because the user picked it directly. The task's
            // callback only redraws.
            AsyncKt.doAsync$default(activity, null, new SaveWaterGoalTask(app, activity), 1, null);
        }
    }

    /**
     * Accessors for the save tasks and callbacks in other files, which cannot read the private
     * fields.
     */
    public final WMApplication getWmApplication() {
        return application;
    }

    public final ProfileModel getProfileModel() {
        return profileModel;
    }

    /**
     * Recomputes the goal from the current display strings. An empty name or a weight string of
     * exactly "0" shows a toast and saves nothing. Only the exact string is blocked, so "0.0"
     * still reaches the calculator.
     */
    private void saveWaterGoal() {
        if (nameValue.length() <= 0) {
            Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT).show();
        } else if (!weightValue.equals("0")) {
            // The calculator receives the localized gender, activity and weather strings plus the
            // unit label. weightValue must parse as a float.
            float calGoal = WaterGoalCalculator.Companion.calculateWaterGoal(
                    genderValue,
                    Float.parseFloat(weightValue),
                    weightUnitLabel,
                    activityValue,
                    weatherValue,
                    application
            );
            profileModel.setDailyWaterGoal(calGoal);
            // Saves the computed goal in the background. Its follow-up callback,
            // RefreshProfileCallback, redraws the screen.
            AsyncKt.doAsync$default(this, null, new SaveWaterGoalAction(), 1, null);
        } else {
            Toast.makeText(this, "Please select weight", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inner, non-static task so it reaches the enclosing activity's getters through
     * ProfileActivity.this. It writes only the water goal field.
     */
    private final class SaveWaterGoalAction extends Lambda<Unit> implements Function1<AnkoAsyncContext<ProfileActivity>, Unit> {
        SaveWaterGoalAction() {
            super(1);
        }

        @Override
        public Unit invoke(AnkoAsyncContext<ProfileActivity> asyncContext) {
            // Mask 8 leaves the last flag at its default value.
            ProfileSyncHelper.Companion.updateProfile$default(
                    ProfileSyncHelper.Companion,
                    getWmApplication(),
                    ProfileModel.Companion.getUPDATE_WATER_GOAL(),
                    getProfileModel(),
                    false,
                    8,
                    null
            );
            // RefreshProfileCallback leads to refreshViews, which closes the chain begun by a
            // profile edit.
            AsyncKt.c(asyncContext, new RefreshProfileCallback(ProfileActivity.this));
            return Unit.INSTANCE;
        }
    }
}
