/*
 * Coroutine body that saves reminder settings: it writes the view model's reminder settings into
 * the profile as JSON and then hands the profile to ProfileSaver.updateProfile. The JSON step must
 * run before the update call so the saved profile carries the current settings.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;

public final class SaveOtherSettingsContinuation extends jaa implements f44 {
    public final PremiumActions helper;
    public final ReminderController2 viewModel;

    public SaveOtherSettingsContinuation(ReminderController2 reminderController2, PremiumActions premiumActions, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = reminderController2;
        this.helper = premiumActions;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new SaveOtherSettingsContinuation(this.viewModel, this.helper, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away and returns vxa.a without passing on what invokeSuspend
        // returns.
        SaveOtherSettingsContinuation continuation = (SaveOtherSettingsContinuation) create((e82) obj, (Continuation2) obj2);
        vxa result = vxa.a;
        continuation.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        xq2.W(obj);
        ProfileModel profileModelObj = this.viewModel.getProfileModelObj();
        // A null profile skips the JSON step, but the getClass check further down then throws a
        // NullPointerException, so a profile must exist before this runs.
        if (profileModelObj != null) {
            ReminderSettingModel.Companion companion = ReminderSettingModel.Companion;
            ReminderController2 reminderController2 = this.viewModel;
            ReminderSettingModel reminderSettingObj = reminderController2.getReminderSettingObj();
            // The reminder settings must be non-null, or getClass throws.
            reminderSettingObj.getClass();
            profileModelObj.setOtherSettings(companion.convertObjToJson(reminderSettingObj));
        }
        WMApplication application = this.viewModel.application;
        int update_other_settings = ProfileModel.Companion.getUPDATE_OTHER_SETTINGS();
        ProfileModel profileModelObj2 = this.viewModel.getProfileModelObj();
        profileModelObj2.getClass();
        // Sends the profile with the other-settings update code from ProfileModel.
        ProfileSaver.updateProfile(application, update_other_settings, profileModelObj2, this.helper, 16);
        return vxa.a;
    }
}
