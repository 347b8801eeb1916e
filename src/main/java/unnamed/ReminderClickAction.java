package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvotia.waterminder.common.util.WaterUtils;

import kotlin.jvm.functions.Function0;

/**
 * Four click handlers selected by switchingField: 0 handles notification permission, 1 shows the
 * reset confirmation, 2 performs the reset, and any other value toggles the custom-reminder sheet.
 */
public final class ReminderClickAction implements Function0 {

    public final int switchingField;
    public final View view;
    public final Navigator viewModel;
    public final PremiumActions activity;

    public ReminderClickAction(View view, Navigator viewModel, PremiumActions activity, int switchingField) {
        this.switchingField = switchingField;
        this.view = view;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    /**
     * This constructor always selects case 1, the reset confirmation.
     */
    public ReminderClickAction(View view, PremiumActions activity, Navigator viewModel) {
        this.switchingField = 1;
        this.view = view;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        PremiumActions activity = this.activity;
        Navigator viewModel = this.viewModel;
        View view = this.view;
        switch (this.switchingField) {
            case 0:
                ViewFeedback.performWithType(6, view);
                // Ask for the permission while undecided, otherwise open the app's system settings page.
                if (viewModel.getNotificationPermissionStatus() == NotificationPermissionStatus.NOT_DETERMINE.getRawValue()) {
                    activity.requestNotificationPermission(new BoundAction(24, viewModel, activity), false);
                } else {
                    Intent intent = new Intent();
                    // The package URI built from the app's own package name opens this app's
                    // details page in system settings.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                }
                return unit;
            case 1:
                {
                    ViewFeedback.perform(view);
                    // Confirmation dialog whose confirm action runs case 2.
                    ReminderClickAction resetAction = new ReminderClickAction(view, viewModel, activity, 2);
                    // Both branches make the dialog non-cancelable, so it closes only through the
                    // buttons that DialogButtons adds.
                    if (ThemePreferences.INSTANCE.getIsMaterialU()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, SharedUtils.dialogTheme());
                        DialogButtons.addButtons(builder, resetAction);
                        WaterUtils utils = WaterUtils.instance;
                        builder.setTitle(WaterUtils.getString(Strings.str_reset_all_reminders_to_default))
                                .setCancelable(false).show();
                    } else {
                        ThemedDialogBuilder dialogBuilder = new ThemedDialogBuilder(activity, 0);
                        DialogButtons.addThemedButtons(dialogBuilder, resetAction);
                        WaterUtils utils = WaterUtils.instance;
                        ThemedDialogBuilder titledBuilder = dialogBuilder.setTitle(WaterUtils.getString(Strings.str_reset_all_reminders_to_default));
                        // Mirrors setCancelable(false) in the platform-dialog branch.
                        titledBuilder.params.cancelable = false;
                        titledBuilder.create().show();
                    }
                    return unit;
                }
            case 2:
                {
                    ViewFeedback.perform(view);
                    // The reset work is launched as a coroutine, and this call returns without
                    // waiting for it.
                    CoroutineLauncher.launch(Scopes.of(viewModel), null, null, new SuspendAction(viewModel, activity, null, 19), 3);
                    return unit;
                }
            default:
                ViewFeedback.performWithType(6, view);
                // The value must be a non-null Boolean, because unboxing a null throws
                // NullPointerException.
                if ((Boolean) viewModel.isSheetVisible.getValue()) {
                    // The selection is cleared before the state changes to HIDDEN, so anything
                    // reacting to that change sees no selected reminder.
                    viewModel.selectedReminder = null;
                    ReminderSheetState hidden = ReminderSheetState.HIDDEN;
                    viewModel.sheetState.setValue(hidden);
                } else {
                    AppFeature feature = AppFeature.ADD_CUSTOM_REMINDER;
                    int requestCode = PremiumActions.requestCode;
                    activity.openFeature(feature, new IndexedCallback(11));
                }
                return unit;
        }
    }
}
