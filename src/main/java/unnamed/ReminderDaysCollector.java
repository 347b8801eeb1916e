/*
 * Flow collector that saves each emitted list of reminder week days into the view model's reminder
 * settings and persists them with the profile.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;

import java.util.List;

public final class ReminderDaysCollector implements FlowCollector {
    public final ReminderViewModel owner;

    public ReminderDaysCollector(ReminderViewModel reminderSettingsViewModel) {
        this.owner = reminderSettingsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        ReminderViewModel reminderSettingsViewModel = this.owner;
        // Nothing happens, apart from returning Unit, until both the settings and the profile are
        // loaded. An empty list is also ignored, so the stored days are never cleared to none.
        if (reminderSettingsViewModel.getReminderSettingObj() == null || reminderSettingsViewModel.getProfileModelObj() == null || list.isEmpty()) {
            return Unit.INSTANCE;
        }
        ReminderSettingModel reminderSettingObj = reminderSettingsViewModel.getReminderSettingObj();
        reminderSettingObj.setWeekDaysToInclude(list);
        ProfileModel profileModelObj = reminderSettingsViewModel.getProfileModelObj();
        ReminderSettingModel.Companion companion = ReminderSettingModel.Companion;
        reminderSettingObj = reminderSettingsViewModel.getReminderSettingObj();
        // The settings are stored on the profile as JSON, so the profile update carries the new
        // days.
        profileModelObj.setOtherSettings(companion.convertObjToJson(reminderSettingObj));
        WaterUtils waterUtils = WaterUtils.instance;
        ProfileModel updatedProfile = reminderSettingsViewModel.getProfileModelObj();
        if (updatedProfile != null) {
            updatedProfile.getOtherSettings();
        }
        WMApplication appData = reminderSettingsViewModel.getAppData();
        // Persists the profile, tagged as an update of other settings.
        ProfileStore.updateProfile(appData, ProfileModel.Companion.getUPDATE_OTHER_SETTINGS(), reminderSettingsViewModel.getProfileModelObj(), null, 24);
        return Unit.INSTANCE;
    }
}
