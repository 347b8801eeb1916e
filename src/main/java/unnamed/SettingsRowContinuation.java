/*
 * Handles a tap on one settings row, packaged as a Kotlin suspend lambda. create copies the
 * captured row, activity, fragment, view model and sync flag, and invoke runs that copy's
 * invokeSuspend. The body switches on the row's ordinal and takes one of four actions. It may open
 * a sub-screen, either directly or through one of the fragment's result objects. It may flip a
 * view-model toggle and persist it to AppPreferences, or open the premium screen with a follow-up
 * action. For the support email and share rows, it starts a send intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.compose.runtime.MutableState;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.advanced.AdvancedActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.MyCupsActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.dayResetTime.DayResetTimeActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.export.ExportActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.fitbit.FitbitActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.googleSync.NewGoogleSyncActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.healthConnect.HealthConnectActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.homeScreen.NewHomeScreenActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.notificationPermission.NotificationPermissionActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.notificationSounds.NewNotificationSoundActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.otherDrinkList.NewOtherDrinkListActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.PromoCodeActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.RemindersJetpackActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.resetData.ResetDataActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.shortcutList.NewShortcutActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.theme.NewThemeActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.units.NewUnitsActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.weekStart.WeekStartActivity;

/**
 * super(2, …) declares a two-argument lambda, matching invoke(obj, obj2).
 */
public final class SettingsRowContinuation extends jaa implements f44 {
    public final PremiumActions activity;
    public final JetpackSettingFragment callbacks;
    public final SettingsViewModel viewModel;
    public final boolean googleSyncRequested;
    public final SettingsItem rowAction;

    public SettingsRowContinuation(SettingsItem action, PremiumActions act, JetpackSettingFragment cb, SettingsViewModel vm, boolean syncRequested, l62 completion) {
        super(2, completion);
        this.rowAction = action;
        this.activity = act;
        this.callbacks = cb;
        this.viewModel = vm;
        this.googleSyncRequested = syncRequested;
    }

    @Override
    public final l62 create(Object value, l62 completion) {
        // The value argument is ignored. Only the completion differs from this instance.
        return new SettingsRowContinuation(this.rowAction, this.activity, this.callbacks, this.viewModel, this.googleSyncRequested, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to e82 but unused beyond create. invoke returns vxa.a
        // whatever invokeSuspend returns.
        SettingsRowContinuation continuation = (SettingsRowContinuation) create((e82) obj, (l62) obj2);
        vxa unit = vxa.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SettingsViewModel viewModel = this.viewModel;
        MutableState<Boolean> achievements = viewModel.achievementsStatus;
        MutableState<Boolean> sticker = viewModel.stickerNotificationStatus;
        MutableState<Boolean> haptic = viewModel.hapticFeedbackStatus;
        MutableState<Boolean> sound = viewModel.soundStatus;
        // The suspended marker is fetched but never returned, because no branch suspends.
        pb5.getCOROUTINE_SUSPENDED();
        xq2.W(result);

        // Dispatch uses the row's ordinal, so the case numbers depend on the declaration order of
        // SettingsItem. Reordering or inserting constants changes which action each row runs.
        int ordinal = this.rowAction.ordinal();
        PremiumActions baseActivity = this.activity;
        JetpackSettingFragment callbacks = this.callbacks;
        AppPreferences appPreferences = AppPreferences.instance;

        switch (ordinal) {
            case 0:
                Intent intent = new Intent(baseActivity, RemindersJetpackActivity.class);
                // This row is launched through the fragment's getCallBackFromDetails() object
                // instead of startActivity. Cases 6, 8, 11, 12, 17 and 22 do the same.
                callbacks.getCallBackFromDetails().a(intent, null);
                break;

            case 1:
                // When this returns true, the sound screen opens directly. Otherwise the premium
                // screen opens with a ContextClickAction.
                if (AppPreferences.isFeatureLocked(ProductId.NOTIFICATION_SOUNDS)) {
                    baseActivity.startActivity(new Intent(baseActivity, NewNotificationSoundActivity.class));
                    break;
                }
                baseActivity.openPremiumScreen(PaywallEvent.CHANGE_NOTIFICATION_SOUND, new ContextClickAction(5, baseActivity));
                break;

            case 2:
                // Each toggle reads the current value, stores its negation in the state, and
                // persists the new state value. For example, achievements true becomes false, and
                // setAchievementsEnabled(false) is called.
                achievements.setValue(!viewModel.getAchievementsStatus());
                appPreferences.setAchievementsEnabled(achievements.getValue());
                break;

            case 3:
                sticker.setValue(!viewModel.getStickerNotificationStatus());
                appPreferences.setStickerinNotificationEnabled(sticker.getValue());
                break;

            case 4:
                baseActivity.startActivity(new Intent(baseActivity, NotificationPermissionActivity.class));
                break;

            case 5:
                haptic.setValue(!viewModel.getHapticFeedbackStatus());
                appPreferences.setIsHappticEnabled(haptic.getValue());
                break;

            case 6:
                callbacks.getCallBackFromDetails().a(new Intent(baseActivity, MyCupsActivity.class), null);
                break;

            case 7:
                baseActivity.startActivity(new Intent(baseActivity, NewOtherDrinkListActivity.class));
                break;

            case 8:
                WMApplication appData = viewModel.getAppData();
                ee launcher = callbacks.getCallBackFromDetails();
                // The theme screen opens when the feature check is true or the theme is marked
                // free. Otherwise the paywall gets a LauncherPaywallAction with mode 0. This
                // intent is built from the application context, not the activity.
                boolean isConditionTrue = AppPreferences.isFeatureLocked(ProductId.THEME) ? true : appPreferences.getIsThemeFree();
                if (isConditionTrue) {
                    launcher.a(new Intent(appData, NewThemeActivity.class), null);
                    break;
                } else {
                    baseActivity.openPremiumScreen(PaywallEvent.CHANGE_THEME, new LauncherPaywallAction(baseActivity, launcher, 0));
                    break;
                }

            case 9:
                baseActivity.startActivity(new Intent(baseActivity, NewHomeScreenActivity.class));
                break;

            case 10:
                // This row has no direct screen; it always opens the premium screen.
                baseActivity.openPremiumScreen(PaywallEvent.SETTINGS_PREMIUM_ROW, new SwitchSupplier(1));
                break;

            case 11:
                Intent intent2 = new Intent(baseActivity, NewUnitsActivity.class);
                callbacks.getCallBackFromDetails().a(intent2, null);
                break;

            case 12:
                Intent intent3 = new Intent(baseActivity, WeekStartActivity.class);
                callbacks.getCallBackFromDetails().a(intent3, null);
                break;

            case 13:
                // Day reset time is gated by the view model's profileSetupFlagF value rather than
                // by a feature check.
                if ((Boolean) viewModel.profileSetupFlagF.getValue()) {
                    baseActivity.startActivity(new Intent(baseActivity, DayResetTimeActivity.class));
                    break;
                }
                baseActivity.openPremiumScreen(PaywallEvent.UPDATE_DAY_RESET_TIME, new IntStateInitializer(11));
                break;

            case 14:
                baseActivity.startActivity(new Intent(baseActivity, ResetDataActivity.class));
                break;

            case 15:
                baseActivity.startActivity(new Intent(baseActivity, NewShortcutActivity.class));
                break;

            case 16:
                sound.setValue(!viewModel.getSoundStatus());
                appPreferences.setSoundEnabled(sound.getValue());
                break;

            case 17:
                ee launcher2 = callbacks.getCallBackFromDetails();
                // A ViewModelCallback is created only when a sync was requested. Otherwise null is
                // passed on to the paywall action.
                ViewModelCallback syncCallback = this.googleSyncRequested ? new ViewModelCallback(viewModel, 1) : null;
                // The check is negated: a false result opens the paywall, and a true one opens the
                // sync screen.
                if (!AppPreferences.isFeatureLocked(ProductId.GOOGLE_SYNC)) {
                    baseActivity.openPremiumScreen(PaywallEvent.GOOGLE_SYNC, new LambdaAction(syncCallback, baseActivity, launcher2, 21));
                    break;
                } else {
                    launcher2.a(new Intent(baseActivity, NewGoogleSyncActivity.class), null);
                    break;
                }

            case 18:
                baseActivity.startActivity(new Intent(baseActivity, FitbitActivity.class));
                break;

            case 19:
                // The toggle is flipped first and then read back. A new value of true starts
                // SuspendLambdaTask through sx.C on the application's scope, and false stores the
                // connection as off.
                viewModel.samsungHealthStatus.setValue(!viewModel.getSamsungHealthStatus());
                if (viewModel.getSamsungHealthStatus()) {
                    appData = viewModel.getAppData();
                    BooleanCallback booleanCallback = new BooleanCallback(viewModel, baseActivity, 1);
                    sx.C(appData.getApplicationScope(), null, null, new SuspendLambdaTask(baseActivity, booleanCallback, null, 24), 3);
                    break;
                } else {
                    appPreferences.setSamsungHealthConnected(false);
                    break;
                }

            case 20:
                baseActivity.startActivity(new Intent(baseActivity, HealthConnectActivity.class));
                break;

            case 21:
                // The outer catch swallows any exception in this case, so a failure just ends the
                // tap with no email started.
                try {
                    PackageInfo packageInfo;
                    try {
                        packageInfo = baseActivity.getPackageManager().getPackageInfo(baseActivity.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        packageInfo = null;
                    }
                    String deviceLanguage = CupFunctions.getDeviceLanguage(baseActivity);
                    String timeZoneId = CupFunctions.getTimeZoneId();
                    // The body starts with blank lines above a separator, leaving room to type
                    // above the device, version and account details. Status is Y or N from the
                    // GOOGLE_SYNC feature check.
                    String str2 = "\n\n\n\n---------------\nDevice Type: " + Build.MANUFACTURER + " " + Build.MODEL + "\n Android Version: " + Build.VERSION.RELEASE + "\n Language: " + deviceLanguage + "\n TimeZone: " + timeZoneId + "\n App Version: " + packageInfo.versionName + "\n App Build Version: " + packageInfo.getLongVersionCode() + "\n RCID: " + appPreferences.getRevenueCatUserId() + "\n Status: " + (AppPreferences.isFeatureLocked(ProductId.GOOGLE_SYNC) ? "Y" : "N");
                    Intent intent4 = new Intent("android.intent.action.SEND");
                    // The message/rfc822 type asks Android for apps that handle email rather than
                    // any text sender.
                    intent4.setType("message/rfc822");
                    intent4.putExtra("android.intent.extra.EMAIL", new String[]{"support@hydration.example"});
                    intent4.putExtra("android.intent.extra.SUBJECT", baseActivity.getResources().getString(AppStrings.WaterMinder_App_Support));
                    intent4.putExtra("android.intent.extra.TEXT", str2);
                    baseActivity.startActivity(intent4);
                    break;
                } catch (Exception e2) {
                    break;
                }

            case 22:
                Intent intent5 = new Intent(baseActivity, PromoCodeActivity.class);
                callbacks.getCallBackFromDetails().a(intent5, null);
                break;

            case 23:
                Intent intent6 = new Intent("android.intent.action.VIEW");
                // The store page URL uses the app's own package name.
                intent6.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + viewModel.getAppData().getPackageName()));
                baseActivity.startActivity(intent6);
                break;

            case 24:
                WMApplication app = viewModel.getAppData();
                // When the check is true, the export runs at once. Otherwise the paywall gets a
                // MultiActionFunction carrying the app and activity.
                if (AppPreferences.isFeatureLocked(ProductId.EXPORT_TO_CSV)) {
                    DrinkLogExporter.exportLogsToCsv(baseActivity, app);
                    break;
                } else {
                    baseActivity.openPremiumScreen(PaywallEvent.EXPORT_CSV, new MultiActionFunction(16, app, baseActivity));
                    break;
                }

            case 25:
                // Import uses its own result object from the fragment, not the details one.
                ee launcher3 = callbacks.getCallBackImportCSVActivity();
                if (AppPreferences.isFeatureLocked(ProductId.ImportCSV)) {
                    launcher3.a(new Intent(baseActivity, ImportCSVActivity.class), null);
                    break;
                } else {
                    baseActivity.openPremiumScreen(PaywallEvent.ImportFromCSV, new LauncherPaywallAction(baseActivity, launcher3, 1));
                    break;
                }

            case 26:
                Context appContext = viewModel.getAppData();
                Intent intent7 = new Intent();
                intent7.setAction("android.intent.action.SEND");
                intent7.putExtra("android.intent.extra.SUBJECT", "Stay hydrated with WaterMinder");
                // The share text is a localized message followed by the store link for this
                // package.
                intent7.putExtra("android.intent.extra.TEXT", baseActivity.getString(AppStrings.Stay_hydrated_with_WaterMinder_Download_today) + " https://play.google.com/store/apps/details?id=" + appContext.getPackageName());
                intent7.setType("text/plain");
                baseActivity.startActivity(intent7);
                break;

            case 27:
                baseActivity.startActivity(new Intent(baseActivity, AdvancedActivity.class));
                break;

            case 28:
                baseActivity.startActivity(new Intent(baseActivity, ExportActivity.class));
                break;

            case 29:
                // This only raises the flag; nothing in this method lowers it again.
                viewModel.shouldShowNotificationStyleSheet.setValue(true);
                break;

            default:
                // Any ordinal outside 0 to 29 calls gq4.p() and returns null instead of vxa.a.
                gq4.p();
                return null;
        }
        return vxa.a;
    }
}
