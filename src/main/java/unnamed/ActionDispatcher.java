package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NextFrameEndCallbackQueue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.scanner.NutrientScannerActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

// Runs one of several deferred actions, selected by actionId, on its two captured arguments.
public final class ActionDispatcher implements Function0 {
   public final int actionId;
   public final Object secondArg;
   public final Object firstArg;

   /**
    * Parameters arrive as (second, first, id), the reverse of the other constructor, but still
    * land in the matching fields.
    */
   public ActionDispatcher(Object second, c44 first, int groupCount) {
      this.actionId = groupCount;
      this.secondArg = second;
      this.firstArg = first;
   }

   public ActionDispatcher(int caseNum, Object first, Object second) {
      this.actionId = caseNum;
      this.firstArg = first;
      this.secondArg = second;
   }

   @Override
   public final Object invoke() {
      int caseNumber = this.actionId;
      vxa value = vxa.a;
      Object secondParam = this.secondArg;
      Object firstParam = this.firstArg;
      // Any actionId outside 0–28, negatives included, falls through to the default branch.
      switch(caseNumber) {
         case 0: {
            c44 callback = (c44)firstParam;
            callback.invoke(((PermissionResult)secondParam).getMissingPermissions());
            return value;
         }
         case 1: {
            HealthPermissionsViewModel viewModel = (HealthPermissionsViewModel)firstParam;
            PremiumActions activity = (PremiumActions)secondParam;
            ActionCallback actionCallback = new ActionCallback(2, activity);
            // The flag is set only when a sync manager exists. With no manager it stays false, so
            // a later call can still request permissions.
            MutableState permissionsRequested = viewModel.permissionsRequested;
            if (!(Boolean)permissionsRequested.getValue()) {
               HealthSyncManager hcSyncManagerNew = viewModel.appData.getHcSyncManagerNew();
               if (hcSyncManagerNew != null) {
                  permissionsRequested.setValue(true);
                  hcSyncManagerNew.checkPermissionsAndSync(new SwitchCallback(11, viewModel, actionCallback));
               }
            }

            return value;
         }
         case 2: {
            HealthConnectBottomSheetDialog healthConnectBottomSheetDialog = (HealthConnectBottomSheetDialog)firstParam;
            ca6 launch = (ca6)secondParam;
            WMApplication application = healthConnectBottomSheetDialog.appdata;
            boolean healthConnectReady = false;
            if (WaterUtils.healthKitEnabled) {
               // Starts as 2, and a failed lookup leaves it at 2, so any exception counts as "not
               // ready".
               int sdkStatus = 2;
               try {
                  uj4.a.getClass();
                  sdkStatus = tj4.b(application, "com.google.android.apps.healthdata");
               } catch (Exception e) {
               }

               // only a status of 3 allows asking for the permissions
               healthConnectReady = sdkStatus == 3;
            }

            if (healthConnectReady) {
               HealthPermissionsViewModel healthConnectViewModel = healthConnectBottomSheetDialog.healthConnectViewModel;
               // A missing view model ends in an exception here rather than a launch with no
               // permissions.
               if (healthConnectViewModel == null) {
                  kb5.G("hydrationObj");
                  throw null;
               }

               launch.a(healthConnectViewModel.getRequestPermissions(), null);
            } else {
               healthConnectBottomSheetDialog.onHealthConnectUnavailable();
            }

            return value;
         }
         case 3: {
            View view = (View)firstParam;
            WaterLogsViewModel waterLogsViewModel = (WaterLogsViewModel)secondParam;
            CustomTopBar.performClickFeedback(view);
            waterLogsViewModel.loadMore();
            return value;
         }
         case 4: {
            MutableIntState numberOfAttempts = (MutableIntState)firstParam;
            MutableState attemptsText = (MutableState)secondParam;
            // The pre-increment value goes into the item. With a count of 3, the item gets 3 and
            // the counter becomes 4.
            int currentAttempt = numberOfAttempts.getIntValue();
            numberOfAttempts.setIntValue(currentAttempt + 1);
            attemptsText.setValue(new HistoryItem(currentAttempt, null));
            return value;
         }
         case 5: {
            View view = (View)firstParam;
            ImportCSVActivity importCSVActivity = (ImportCSVActivity)secondParam;
            CustomTopBar.performClickFeedback(view);
            importCSVActivity.finish();
            return value;
         }
         case 6: {
            we9 descriptor = (we9)firstParam;
            te5 json = (te5)secondParam;
            // Maps each accepted JSON name to its element index; insertion order follows the
            // element order.
            LinkedHashMap builder = new LinkedHashMap();
            boolean ignoreCase;
            // Lower-casing applies only when case-insensitive enum decoding is configured and the
            // descriptor's kind equals df9.a.
            if (json.getConfiguration().getDecodeEnumsCaseInsensitive() && kb5.g(descriptor.getKind(), df9.a)) {
               ignoreCase = true;
            } else {
               ignoreCase = false;
            }

            cg5 jsonNamesMap = ag5.f(json, descriptor);
            int elementsCount = descriptor.getElementsCount();

            for(int index = 0; index < elementsCount; ++index) {
               Iterable annotations = descriptor.d(index);
               ArrayList matchingAnnotations = new ArrayList();
               Iterator iterator = annotations.iterator();

               while(iterator.hasNext()) {
                  Object annotation = iterator.next();
                  if (annotation instanceof zf5) {
                     matchingAnnotations.add(annotation);
                  }
               }

               Object singleAnnotation = null;
               // Only an element with exactly one zf5 annotation contributes alternate names. With
               // zero or several, none are added.
               if (matchingAnnotations.size() == 1) {
                  singleAnnotation = matchingAnnotations.get(0);
               }

               zf5 jsonNames = (zf5)singleAnnotation;
               if (jsonNames != null) {
                  String[] names = jsonNames.names();
                  if (names != null) {
                     int namesCount = names.length;

                     for(int nameIndex = 0; nameIndex < namesCount; ++nameIndex) {
                        String name = names[nameIndex];
                        if (ignoreCase) {
                           // Locale.ROOT keeps the lower-casing the same on every device locale.
                           name = name.toLowerCase(Locale.ROOT);
                           name.getClass();
                        }

                        ag5.a(builder, descriptor, name, index);
                     }
                  }
               }

               String baseName;
               if (ignoreCase) {
                  baseName = descriptor.c(index).toLowerCase(Locale.ROOT);
                  baseName.getClass();
               } else {
                  // Without ignoreCase the element name is added only through jsonNamesMap. When
                  // that is null, only annotation names are registered.
                  baseName = jsonNamesMap != null ? jsonNamesMap.b(descriptor, descriptor.c(index)) : null;
               }

               if (baseName != null) {
                  ag5.a(builder, descriptor, baseName, index);
               }
            }

            Map result;
            // An empty builder is never returned; md3.a is returned in its place.
            if (builder.isEmpty()) {
               result = md3.a;
            } else {
               result = builder;
            }

            return result;
         }
         case 7: {
            we9 descriptor = (we9)firstParam;
            cg5 transformer = (cg5)secondParam;
            // Transformed names must be unique across elements. The first clash throws rf5, naming
            // the property and the descriptor.
            Set seenNames = new LinkedHashSet();
            int elementsCount = descriptor.getElementsCount();
            String[] transformedNames = new String[elementsCount];

            for(int i = 0; i < elementsCount; ++i) {
               String name = descriptor.c(i);
               String transformedName = transformer.b(descriptor, name);
               if (!seenNames.add(transformedName)) {
                  StringBuilder message = new StringBuilder("The transformed name '");
                  message.append(transformedName);
                  message.append("' for property ");
                  message.append(name);
                  message.append(" already exists in ");
                  message.append(descriptor);
                  throw new rf5(message.toString());
               }

               // Slot i holds the transformed name of element i.
               transformedNames[i] = transformedName;
            }

            return transformedNames;
         }
         case 8:
            return LazyGridItemProviderKt.b((State)firstParam, (LazyGridState)secondParam);
         case 9:
            return LazyLayoutPagerKt.c((State)firstParam, (PagerState)secondParam);
         case 10:
            return LazySaveableStateHolderKt.a((SaveableStateRegistry)firstParam, (SaveableStateHolder)secondParam);
         case 11:
            return LazyStaggeredGridItemProviderKt.a((State)firstParam, (LazyStaggeredGridState)secondParam);
         case 12: {
            c44 callback = (c44)firstParam;
            CupItem item = (CupItem)secondParam;
            callback.invoke(item);
            return value;
         }
         case 13: {
            c44 callback = (c44)firstParam;
            DrinkType item = (DrinkType)secondParam;
            callback.invoke(item);
            return value;
         }
         case 14: {
            View view = (View)firstParam;
            NutrientListState mState = (NutrientListState)secondParam;
            CustomTopBar.performClickFeedback(view);
            mState.entries.clear();
            mState.selectedSourceName.setValue("");
            return value;
         }
         case 15: {
            // Unlike the other click cases, the view comes from secondArg here.
            View view = (View)secondParam;
            c44 onBack = (c44)firstParam;
            CustomTopBar.performClickFeedback(view);
            onBack.invoke(null);
            return value;
         }
         case 16: {
            c44 callback = (c44)firstParam;
            SelectableItem item = (SelectableItem)secondParam;
            callback.invoke(item);
            return value;
         }
         case 17: {
            Water water = (Water)firstParam;
            Date date = (Date)secondParam;
            // Each run assigns a new random id before saving, so invoking this twice saves the
            // same Water under two different ids.
            String uniqueId = UUID.randomUUID().toString();
            uniqueId.getClass();
            water.setuniqueid(uniqueId);
            water.setDate(date);
            Alignment2.saveWater(Alignment2.TYPE_FOUR, water);
            return value;
         }
         case 18:
            return NavigationDrawerKt.c((DrawerState)firstParam, (MutableFloatState)secondParam);
         case 19: {
            c44 onValueChange = (c44)firstParam;
            DrawerValue drawerValue = (DrawerValue)secondParam;
            return NavigationDrawerKt.x(onValueChange, drawerValue);
         }
         case 20:
            return NextFrameEndCallbackQueue.a((NextFrameEndCallbackQueue)firstParam, (Function0)secondParam);
         case 21: {
            View view = (View)firstParam;
            ReminderMessageViewModel reminderMessageViewModel = (ReminderMessageViewModel)secondParam;
            CustomTopBar.performClickFeedback(view);
            reminderMessageViewModel.getReminderTypeDialogState().setValue(true);
            return value;
         }
         case 22: {
            View view = (View)firstParam;
            NutrientSearchViewModel nutrientSearchViewModel = (NutrientSearchViewModel)secondParam;
            CustomTopBar.performClickFeedback(view);
            nutrientSearchViewModel.searchText.setValue("");
            return value;
         }
         case 23: {
            PremiumActions activity = (PremiumActions)firstParam;
            f44 onResult = (f44)secondParam;
            activity.syncHealthConnect();
            // -1 equals Activity.RESULT_OK; no data Intent is passed.
            onResult.invoke(-1, null);
            return value;
         }
         case 24: {
            View view = (View)firstParam;
            MigrationViewModel viewModel = (MigrationViewModel)secondParam;
            CustomTopBar.performClickFeedback(view);
            MigrationStep previousStep = viewModel.getStep().getPreviousStep();
            // At the first step there is no previous step, and the step is left unchanged.
            if (previousStep != null) {
               viewModel.step.setValue(previousStep);
            }

            return value;
         }
         case 25: {
            View view = (View)firstParam;
            NutrientViewModel nutrientViewModel = (NutrientViewModel)secondParam;
            CustomTopBar.performClickFeedback(view);
            sx.C(px0.r(nutrientViewModel), n23.getDefault(), null, new SuspendTask2(nutrientViewModel, null), 2);
            return value;
         }
         case 26: {
            NutrientViewModel nutrientViewModel = (NutrientViewModel)firstParam;
            f44 onResult = (f44)secondParam;
            // When nothing was detected, onResult is never called.
            if (nutrientViewModel.getHasDetectedNutrients()) {
               int scannerValue = NutrientScannerActivity.initialValue;
               String entriesJson = CompatHelpers.serializeNutrients(nutrientViewModel.getEntries());
               // The entries travel as JSON under the "scannedEntriesJson" extra.
               onResult.invoke(-1, (new Intent()).putExtra("scannedEntriesJson", entriesJson));
            }

            return value;
         }
         case 27: {
            String sourceName = (String)firstParam;
            f44 onResult = (f44)secondParam;
            onResult.invoke(-1, (new Intent()).putExtra("nutrientsResultSourceName", sourceName));
            return value;
         }
         case 28: {
            // The kind is fixed, and there are no type parameters, so the parameter list is always
            // empty.
            p3a kind = p3a.d;
            String serialName = (String)firstParam;
            vb7 serializer = (vb7)secondParam;
            we9[] typeParameters = new we9[0];
            ye9 result = null;
            // Names rejected by f3a.k0 take the error branch, and the descriptor is built only for
            // accepted names.
            if (!f3a.k0(serialName)) {
               boolean isClassKind;
               if (kind == p3a.a) {
                  isClassKind = true;
               } else {
                  isClassKind = false;
               }

               if (isClassKind) {
                  z40.j("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
               } else {
                  ol1 builder = new ol1(serialName);
                  builder.setAnnotations(serializer.b);
                  // The element count is read right after annotations are set, from whatever
                  // element names the builder holds at that point.
                  int elementCount = builder.getElementNames$kotlinx_serialization_core().size();
                  List parameters = h50.s0(typeParameters);
                  result = new ye9(serialName, kind, elementCount, parameters, builder);
               }
            } else {
               z40.j("Blank serial names are prohibited");
            }

            return result;
         }
         default: {
            View view = (View)firstParam;
            TutorialViewModel tutorialViewModel = (TutorialViewModel)secondParam;
            // Click feedback runs before the page changes, as in the other view-click cases.
            CustomTopBar.performClickFeedback(view);
            TutorialPageEnum onboardingPage = TutorialPageEnum.OnboardingPage;
            tutorialViewModel.tutorialPageState.setValue(onboardingPage);
            return value;
         }
      }
   }
}
