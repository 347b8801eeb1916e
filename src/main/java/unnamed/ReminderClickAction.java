/*
 * One Function0 click handler for the reminders screen whose action is picked by switchingField.
 * Case 0 sends the user to the notification permission request or the app's settings page. Case 1
 * shows a reset confirmation whose confirm button runs a new handler in case 2, which launches the
 * reset work in the view model's coroutine scope. Any other value closes an open bottom sheet or
 * opens the premium screen. Every path returns Unit.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WaterUtils;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;

public final class ReminderClickAction implements Function0 {

    /**
     * 0, 1 and 2 pick their cases; any other value takes the default branch.
     */
    public final int switchingField;
    public final View view;
    public final RemindersNavigator viewModel;
    public final PremiumActions activity;

    public ReminderClickAction(View view, RemindersNavigator viewModel, PremiumActions activity, int switchingField) {
        this.switchingField = switchingField;
        this.view = view;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    public ReminderClickAction(View view, PremiumActions activity, RemindersNavigator viewModel) {
        // This constructor always builds the reset-confirmation handler.
        this.switchingField = 1;
        this.view = view;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PremiumActions activity = this.activity;
        RemindersNavigator viewModel = this.viewModel;
        View view = this.view;
        switch (this.switchingField) {
            case 0:
                CustomTopBar.performHapticFeedback(6, view);
                // Ask for the permission while undecided, otherwise open the app's system settings page.
                if (AppPreferences.instance.getNotificationPermissionStatus() == PermissionStatus.NOT_DETERMINE.getRawValue()) {
                    activity.requestNotificationPermission(new BoundAction(24, viewModel, activity), false);
                } else {
                    Intent intent = new Intent();
                    // This settings action, with a package URI for this app's own package name,
                    // opens this app's details page.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                }
                return unit;
            case 1:
                {
                    CustomTopBar.performHapticClick(view);
                    // Confirmation dialog whose confirm action runs case 2.
                    ReminderClickAction resetAction = new ReminderClickAction(view, viewModel, activity, 2);
                    // The AppPreferences flag picks the dialog kind: a platform AlertDialog with
                    // the shared dialog theme, or a Material dialog. Both get the same title and
                    // the same confirm action.
                    if (AppPreferences.instance.getIsMaterialU()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, SharedUtils.dialogTheme());
                        DialogButtons.addButtons(builder, resetAction);
                        WaterUtils utils = WaterUtils.instance;
                        builder.setTitle(WaterUtils.getString(R.string.str_reset_all_reminders_to_default))
                                .setCancelable(false).show();
                    } else {
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 0);
                        DialogButtons.addThemedButtons(dialogBuilder, resetAction);
                        WaterUtils utils = WaterUtils.instance;
                        MaterialAlertDialogBuilder titledBuilder = dialogBuilder.setTitle(WaterUtils.getString(R.string.str_reset_all_reminders_to_default));
                        // The Material dialog is also not cancelable, for the same reason.
                        titledBuilder.setCancelable(false);
                        titledBuilder.create().show();
                    }
                    return unit;
                }
            case 2:
                {
                    CustomTopBar.performHapticClick(view);
                    // Running in viewModelScope ties the reset to the view model's life rather
                    // than to this click.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendAction(viewModel, activity, null, 19));
                    return unit;
                }
            default:
                CustomTopBar.performHapticFeedback(6, view);
                // The same click closes an open sheet and clears the selected reminder; only when
                // no sheet is showing does it open the paywall for custom reminders.
                if (viewModel.getBottomSheet() != RemindersBottomSheet.None) {
                    viewModel.setSelectedReminderObj(null);
                    RemindersBottomSheet hidden = RemindersBottomSheet.None;
                    viewModel.setBottomSheet(hidden);
                } else {
                    PaywallEvent feature = PaywallEvent.ADD_CUSTOM_REMINDER;
                    activity.openPremiumScreen(feature, new BoundAction(11, viewModel, activity));
                }
                return unit;
        }
    }
}
