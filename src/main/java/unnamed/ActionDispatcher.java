/*
 * Holds an action number and two captured values. When invoked with no arguments, it casts those
 * values to the types that action needs and runs it. The actions are screen callbacks: reporting
 * missing permissions, starting a Health Connect check, haptic clicks followed by view-model
 * updates, saving a water entry, and returning results through a callback. Every branch returns
 * Unit.INSTANCE, so callers get no value back. The casts must match the action number chosen at
 * construction; a mismatch only fails when invoke runs, with a ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.health.connect.client.HealthConnectClient;
import androidx.lifecycle.ViewModelProvider;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Runs one of several deferred actions, selected by actionId, on its two captured arguments.
public final class ActionDispatcher implements Function0 {
   /**
    * Chooses the switch branch in invoke and never changes after construction.
    */
   public final int actionId;
   public final Object secondArg;
   public final Object firstArg;

   /**
    * Takes its arguments as second value, callback, id, the reverse order of the other
    * constructor; the callback always lands in firstArg.
    */
   public ActionDispatcher(Object second, Function1 first, int groupCount) {
      this.actionId = groupCount;
      this.secondArg = second;
      this.firstArg = first;
   }

   /**
    * General form: the caller must pair caseNum with values whose types match that case's casts in
    * invoke.
    */
   public ActionDispatcher(int caseNum, Object first, Object second) {
      this.actionId = caseNum;
      this.firstArg = first;
      this.secondArg = second;
   }

   @Override
   public final Object invoke() {
      int caseNumber = this.actionId;
      Unit value = Unit.INSTANCE;
      Object secondParam = this.secondArg;
      Object firstParam = this.firstArg;
      // Any actionId outside 0–27, negatives included, falls through to the default branch.
      // Kinds 6–11, 18–20 and 28 were library internals (serialization names, lazy layouts, the
      // drawer, frame callbacks) and are left to their libraries.
      switch(caseNumber) {
         case 0: {
            Function1 callback = (Function1)firstParam;
            PermissionState state = (PermissionState)secondParam;
            // The permissions of this data type not granted yet.
            Set<String> missing = new LinkedHashSet<>();
            // LinkedHashSet keeps read before write when both are missing, and holds one entry if
            // both permission strings are equal; with both granted the callback gets an empty set.
            if (!state.getReadGranted()) missing.add(state.getReadPermission());
            if (!state.getWriteGranted()) missing.add(state.getWritePermission());
            callback.invoke(missing);
            return value;
         }
         case 1: {
            HealthPermissionsViewModel viewModel = (HealthPermissionsViewModel)firstParam;
            PremiumActions activity = (PremiumActions)secondParam;
            ActionCallback actionCallback = new ActionCallback(2, activity);
            MutableState permissionsRequested = viewModel.getPermissionsRequested();
            // The flag is set just before the sync starts, so later invokes do nothing while it
            // stays true; a null sync manager leaves it false, and the next invoke tries again.
            if (!(Boolean)permissionsRequested.getValue()) {
               HealthSyncManager hcSyncManagerNew = viewModel.getAppData().getHcSyncManagerNew();
               if (hcSyncManagerNew != null) {
                  permissionsRequested.setValue(true);
                  hcSyncManagerNew.checkPermissionsAndSync(new SwitchCallback(11, viewModel, actionCallback));
               }
            }

            return value;
         }
         case 2: {
            HealthConnectBottomSheetDialog healthConnectBottomSheetDialog = (HealthConnectBottomSheetDialog)firstParam;
            ActivityResultLauncher launch = (ActivityResultLauncher)secondParam;
            WMApplication application = healthConnectBottomSheetDialog.getAppdata();
            boolean healthConnectReady = false;
            if (WaterUtils.healthKitEnabled) {
               // Stays at this fallback if getSdkStatus throws; since it is not 3, a failed query
               // counts as not ready.
               int sdkStatus = 2;
               try {
                  sdkStatus = HealthConnectHost.getSdkStatus(application, "com.google.android.apps.healthdata");
               } catch (Exception e) {
               }

               // only a status of 3 allows asking for the permissions
               healthConnectReady = sdkStatus == 3;
            }

            if (healthConnectReady) {
               // The dialog's compose content takes its view model from the dialog's own store, so
               // this is the same instance the sheet shows.
               HealthPermissionsViewModel healthConnectViewModel = new ViewModelProvider(healthConnectBottomSheetDialog).get(HealthPermissionsViewModel.class);
               // The second argument to launch is null, so no launch options are passed.
               launch.launch(healthConnectViewModel.getRequestPermissions(), null);
            } else {
               // Without a ready Health Connect there is nothing to ask for; the sheet closes.
               healthConnectBottomSheetDialog.dismiss();
            }

            return value;
         }
         case 3: {
            View view = (View)firstParam;
            WaterLogsViewModel waterLogsViewModel = (WaterLogsViewModel)secondParam;
            // Haptic feedback on the view comes before the view-model call, as in the other View
            // cases.
            CustomTopBar.performHapticClick(view);
            waterLogsViewModel.loadMore();
            return value;
         }
         case 4: {
            MutableIntState numberOfAttempts = (MutableIntState)firstParam;
            MutableState attemptsText = (MutableState)secondParam;
            // Reads before incrementing, so the text shows the old count: with 4 stored, the state
            // becomes 5 and the text "4".
            int currentAttempt = numberOfAttempts.getIntValue();
            numberOfAttempts.setIntValue(currentAttempt + 1);
            attemptsText.setValue(new HistoryItem(String.valueOf(currentAttempt), null));
            return value;
         }
         case 5: {
            View view = (View)firstParam;
            ImportCSVActivity importCSVActivity = (ImportCSVActivity)secondParam;
            CustomTopBar.performHapticClick(view);
            importCSVActivity.finish();
            return value;
         }
         case 12: {
            Function1 callback = (Function1)firstParam;
            CupItem item = (CupItem)secondParam;
            callback.invoke(item);
            return value;
         }
         case 13: {
            Function1 callback = (Function1)firstParam;
            DrinkType item = (DrinkType)secondParam;
            callback.invoke(item);
            return value;
         }
         case 14: {
            View view = (View)firstParam;
            NutrientListState mState = (NutrientListState)secondParam;
            CustomTopBar.performHapticClick(view);
            // Empties the list first, then blanks the selected source name.
            mState.removeAll();
            mState.setSelectedSourceName("");
            return value;
         }
         case 15: {
            // In this case the View is read from secondArg and the callback from firstArg, the
            // reverse of the other haptic cases.
            View view = (View)secondParam;
            Function1 onBack = (Function1)firstParam;
            CustomTopBar.performHapticClick(view);
            // The back callback receives null as its argument.
            onBack.invoke(null);
            return value;
         }
         case 16: {
            Function1 callback = (Function1)firstParam;
            // The selected row, passed on as it is.
            Object item = secondParam;
            callback.invoke(item);
            return value;
         }
         case 17: {
            Water water = (Water)firstParam;
            Date date = (Date)secondParam;
            // Every invoke draws a fresh random id and overwrites both the id and the date of the
            // same Water object before saving it.
            String uniqueId = UUID.randomUUID().toString();
            uniqueId.getClass();
            water.setuniqueid(uniqueId);
            water.setDate(date);
            WaterSync.saveWater(WaterSync.TYPE_FOUR, water);
            return value;
         }
         case 21: {
            View view = (View)firstParam;
            ReminderMessageViewModel reminderMessageViewModel = (ReminderMessageViewModel)secondParam;
            CustomTopBar.performHapticClick(view);
            reminderMessageViewModel.getReminderTypeDialogState().setValue(true);
            return value;
         }
         case 22: {
            View view = (View)firstParam;
            NutrientSearchViewModel nutrientSearchViewModel = (NutrientSearchViewModel)secondParam;
            CustomTopBar.performHapticClick(view);
            nutrientSearchViewModel.setSearchText("");
            return value;
         }
         case 23: {
            PremiumActions activity = (PremiumActions)firstParam;
            Function2 onResult = (Function2)secondParam;
            // Reports -1 with no Intent through onResult once the sync call returns.
            activity.syncHealthConnect();
            onResult.invoke(-1, null);
            return value;
         }
         case 24: {
            View view = (View)firstParam;
            MigrationViewModel viewModel = (MigrationViewModel)secondParam;
            CustomTopBar.performHapticClick(view);
            MigrationStep previousStep = viewModel.getStep().getPreviousStep();
            // With no previous step the current one is kept.
            if (previousStep != null) {
               viewModel.setStep(previousStep);
            }

            return value;
         }
         case 25: {
            View view = (View)firstParam;
            NutrientViewModel nutrientViewModel = (NutrientViewModel)secondParam;
            CustomTopBar.performHapticClick(view);
            // Clears what the scanner has read so far, for a new scan.
            nutrientViewModel.reset();
            return value;
         }
         case 26: {
            NutrientViewModel nutrientViewModel = (NutrientViewModel)firstParam;
            Function2 onResult = (Function2)secondParam;
            // Without detected nutrients onResult is never called, so nothing goes back to the
            // caller.
            if (nutrientViewModel.getHasDetectedNutrients()) {
               String entriesJson = CompatHelpers.serializeNutrients(nutrientViewModel.getEntries());
               // The entries travel as one JSON string under the extra key scannedEntriesJson.
               onResult.invoke(-1, (new Intent()).putExtra("scannedEntriesJson", entriesJson));
            }

            return value;
         }
         case 27: {
            String sourceName = (String)firstParam;
            Function2 onResult = (Function2)secondParam;
            // Unlike case 26 there is no check: the source name is sent as given, even if it is
            // empty.
            onResult.invoke(-1, (new Intent()).putExtra("nutrientsResultSourceName", sourceName));
            return value;
         }
         // Reached by every actionId without its own case; it always casts firstArg to View and
         // secondArg to TutorialViewModel.
         default: {
            View view = (View)firstParam;
            TutorialViewModel tutorialViewModel = (TutorialViewModel)secondParam;
            CustomTopBar.performHapticClick(view);
            TutorialPageEnum onboardingPage = TutorialPageEnum.OnboardingPage;
            // After the haptic click, moves the tutorial page state to the onboarding page.
            tutorialViewModel.getTutorialPageState().setValue(onboardingPage);
            return value;
         }
      }
   }
}
