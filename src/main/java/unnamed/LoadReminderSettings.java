/*
 * Coroutine block that refreshes the profile from the profile repository and stores it on the view
 * model. When the profile carries non-empty other settings, it parses them as reminder settings
 * and publishes their start and end times to the view model's state. The whole body runs without
 * suspending.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;

public final class LoadReminderSettings extends SuspendLambda implements SuspendFunction2 {
   public final HomeScreenSettingsViewModel viewModel;

   public LoadReminderSettings(HomeScreenSettingsViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invoke builds a fresh block for this call, runs its body directly and always returns Unit.
      LoadReminderSettings block = (LoadReminderSettings)this.create((CoroutineScope)scope, (Continuation)completion);
      UnitSingleton unit = UnitSingleton.INSTANCE;
      block.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadReminderSettings(this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
      // Rethrows if the resume value is a failure.
      ResultKt.throwOnFailure(result);
      // loadProfile runs before getProfile so that the profile read next is the freshly loaded
      // one.
      ProfileSettingsRepository.Companion.getInstance().loadProfile();
      ProfileModel profile = ProfileSettingsRepository.Companion.getInstance().getProfile();
      this.viewModel.setProfileModelObj(profile);
      ProfileModel profileModelObj = this.viewModel.getProfileModelObj();
      if (profileModelObj != null) {
         String otherSettings = profileModelObj.getOtherSettings();
         // A null or empty string leaves the reminder settings and both time strings as they were.
         if (otherSettings != null && otherSettings.length() > 0) {
            ReminderSettingModel.Companion companion = ReminderSettingModel.Companion;
            ProfileModel currentProfile = this.viewModel.getProfileModelObj();
            this.viewModel.setReminderSettingObj(companion.convertJsonToObj(currentProfile.getOtherSettings()));
            MutableState startTimeState = this.viewModel.startTimeString;
            ReminderSettingModel reminderSettings = this.viewModel.getReminderSettingObj();
            String endTimeValue = "";
            String startTime;
            // A missing settings object or start time publishes an empty string; the end time
            // below follows the same rule.
            if (reminderSettings == null || (startTime = reminderSettings.getStartTime()) == null) {
               startTime = "";
            }

            startTimeState.setValue(startTime);
            MutableState endTimeState = this.viewModel.endTimeString;
            ReminderSettingModel currentReminderSettings = this.viewModel.getReminderSettingObj();
            if (currentReminderSettings != null) {
               String endTime = currentReminderSettings.getEndTime();
               if (endTime != null) {
                  endTimeValue = endTime;
               }
            }

            endTimeState.setValue(endTimeValue);
         }
      }

      return UnitSingleton.INSTANCE;
   }
}
