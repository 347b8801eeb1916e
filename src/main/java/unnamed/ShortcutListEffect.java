/*
 * Bundles many small callbacks into one Function1. Each instance stores a branch id and three
 * captured values, and invoke picks the branch by that id and applies it to the single argument.
 * Some branches only pass the captured values and the argument on to Compose or paywall helpers.
 * The rest save cups or drinks, wipe intake data, handle activity results, open editors or the
 * paywall, register broadcast receivers, or set graphics-layer values. Typed constructors fix the
 * id and slot layout for one case, while the four-argument constructor lets callers pick any id,
 * as case 15 does when it builds a case 16 instance.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt;
import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material.MenuKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.unit.Density;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.ParcelableCommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.ManageNutrientsActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew;
import com.superwall.sdk.models.triggers.TriggerRuleOccurrence;
import com.superwall.sdk.paywall.presentation.PaywallCloseReason;
import com.superwall.sdk.paywall.presentation.internal.PresentationRequest;
import com.superwall.sdk.paywall.presentation.internal.state.PaywallResult;
import com.superwall.sdk.paywall.view.PaywallViewState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Branches that only cause side effects return the shared UnitSingleton, so callers cannot tell
 * those branches apart by their result. Forwarding branches return whatever their helper returns.
 */
public final class ShortcutListEffect implements Function1 {

    /**
     * Chooses the switch branch in invoke. Values 0 to 28 have their own case, and any other
     * value, including 29 or a negative number, falls to the default branch.
     */
    public final int classId;
    /**
     * The first captured value. Its type depends on classId and is only checked by a cast inside
     * invoke, so a wrong pairing of id and slots fails with ClassCastException when the callback
     * runs, not when the instance is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes the id at 24 and stores the arguments in reverse slot order (label position in third,
     * mutable state in first), which is the order case 24 reads them back in.
     */
    public ShortcutListEffect(TextFieldLabelPosition labelPosition, State state, MutableState mutableState) {
        this.classId = 24;
        this.third = labelPosition;
        this.second = state;
        this.first = mutableState;
    }

    /**
     * Fixes the id at 20 for the graphics-layer branch. Scale goes in second, alpha in third and
     * translation in first, matching the reads in case 20, so reordering these assignments would
     * swap the animated properties.
     */
    public ShortcutListEffect(State scale, State alpha, State translationY) {
        this.classId = 20;
        this.second = scale;
        this.third = alpha;
        this.first = translationY;
    }

    /**
     * General constructor that stores the slots in argument order under any id. The caller must
     * pass objects whose types match the casts of the chosen case.
     */
    public ShortcutListEffect(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes the id at 26. Manager, state and menu state are placed in first, second and third so
     * that case 26 can pass them on as (second, first, third).
     */
    public ShortcutListEffect(TextFieldSelectionManager manager, ContextMenuState menuState, State state) {
        this.classId = 26;
        this.second = state;
        this.first = manager;
        this.third = menuState;
    }

    /**
     * Reads the fields into locals once and switches on the id. The argument's meaning changes per
     * branch: a scope context, a list scope, an index, an activity result, a cup, an offset and so
     * on.
     */
    @Override
    public final Object invoke(Object arg) {
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        int classId = this.classId;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (classId) {
            case 0:
                return MenuKt.a((MutableState) first, (State) second, (State) third, (GraphicsLayerScope) arg);
            case 1:
                return ModalBottomSheetKt.h((CoroutineScope) first, (SheetState) second, (Function0) third, (Float) arg);
            case 2: {
                CommonCup commonCup = (CommonCup) first;
                WMApplication wMApplication = (WMApplication) second;
                PremiumActions premiumActions = (PremiumActions) third;
                ScopeContext scopeContext = (ScopeContext) arg;
                // Calling getClass() throws NullPointerException on a null argument, so the cup is
                // never added without a scope to dispatch into. The same null guard recurs in the
                // later branches.
                scopeContext.getClass();
                // The cup is added and the undo flag set before the follow-up action is
                // dispatched, so that action already sees the new intake and an enabled undo.
                WaterSync.instance.addCup(commonCup);
                wMApplication.setUndoWaterIntake(true);
                Dispatcher3.dispatch(scopeContext, new UndoActionLambda(premiumActions, wMApplication, 3));
                return unitSingleton;
            }
            case 3: {
                CommonCupsViewModel commonCupsViewModel = (CommonCupsViewModel) first;
                PremiumActions premiumActions2 = (PremiumActions) second;
                WMApplication wMApplication2 = (WMApplication) third;
                LazyListScope lazyListScope = (LazyListScope) arg;
                lazyListScope.getClass();
                SnapshotStateList<CommonCup> commonCupsDataList = commonCupsViewModel.getCommonCupsDataList();
                // The mapped copy of the cups is used only to build item keys. The items
                // themselves come from the live state list read again on the next line, and the
                // item count is that list's size at the time of this call.
                ArrayList transformedCups = ListTransforms.applyTo(new MappingFunction(0), commonCupsDataList);
                SnapshotStateList<CommonCup> itemsList = commonCupsViewModel.getCommonCupsDataList();
                ListKeyLambda listKeyLambda = new ListKeyLambda(transformedCups, 24);
                // Registers one lazy item per cup, with key, content type and composable content
                // each built from the same list. If the list changes, the next composition calls
                // this lambda again with a new count.
                lazyListScope.items(itemsList.size(), new ItemKeyLambda(16, listKeyLambda, itemsList),
                        new ItemCountProvider(itemsList, 4),
                        ComposableLambdaKt.composableLambdaInstance(2039820996, true,
                        new CupItemContent(itemsList, premiumActions2, wMApplication2)));
                return unitSingleton;
            }
            case 4: {
                MyCupsViewModel myCupsViewModel = (MyCupsViewModel) first;
                PremiumActions premiumActions3 = (PremiumActions) second;
                Function1 function1 = (Function1) third;
                // The argument is an option index: 0 opens the editor for a plain cup; 1 asks for
                // the editor flagged true, gated by the multi-ingredient feature; any other value
                // only updates the bottom sheet status.
                int intValue = (Integer) arg;
                // The bottom sheet status is updated before the choice is checked, so it happens
                // for every index, even those that open nothing.
                myCupsViewModel.updateBottomSheetStatus();
                function1.getClass();
                if (intValue != 0) {
                    if (intValue == 1) {
                        CupEditorParams cupEditorParams = new CupEditorParams(true, null);
                        if (AppPreferences.isFeatureUnlocked(Feature2.MULTI_INGREDIENT_CUP)) {
                            function1.invoke(cupEditorParams);
                        } else {
                            // When the feature is locked, the same editor request is wrapped in a
                            // deferred action and handed to the paywall instead of running now.
                            premiumActions3.openPremiumScreen(PaywallEvent.ADD_NEW_CUP, new DeferredAction(11, function1, cupEditorParams));
                        }
                    }
                } else {
                    function1.invoke(new CupEditorParams(false, null));
                }
                return unitSingleton;
            }
            case 5: {
                Function0 function0 = (Function0) first;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) second;
                PremiumActions premiumActions7 = (PremiumActions) third;
                Boolean bool = (Boolean) arg;
                bool.getClass();
                // The no-argument callback runs first, then the suspend function receives the
                // premium actions and the boolean. Swapping the order would change what the second
                // call sees.
                function0.invoke();
                suspendFunction2.invoke(premiumActions7, bool);
                return unitSingleton;
            }
            case 6: {
                WMApplication wMApplication4 = (WMApplication) first;
                CupRow cupRow = (CupRow) second;
                MigrationViewModel migrationViewModel = (MigrationViewModel) third;
                ScopeContext scopeContext2 = (ScopeContext) arg;
                scopeContext2.getClass();
                // The cup is written to storage before the migration callback is dispatched, so
                // the view model reacts to data that is already saved.
                CupRepository2.updateCup(wMApplication4, cupRow.getCup());
                Dispatcher3.dispatch(scopeContext2, new MigrationCallback(migrationViewModel, 4));
                return unitSingleton;
            }
            case 7: {
                DrinkRow drinkRow = (DrinkRow) first;
                WMApplication wMApplication5 = (WMApplication) second;
                MigrationViewModel migrationViewModel2 = (MigrationViewModel) third;
                ScopeContext scopeContext3 = (ScopeContext) arg;
                scopeContext3.getClass();
                // A single drink is wrapped in a one-element list because the save routine takes a
                // list. The true flag is passed the same way as in case 9.
                OtherDrinkQueries.saveOtherDrinks(CollectionUtils.listOf(drinkRow.getDrink()), wMApplication5, true);
                Dispatcher3.dispatch(scopeContext3, new MigrationCallback(migrationViewModel2, 3));
                return unitSingleton;
            }
            case 8: {
                MigrationViewModel migrationViewModel3 = (MigrationViewModel) first;
                PremiumActions premiumActions8 = (PremiumActions) second;
                PaneLauncher paneLauncher = (PaneLauncher) third;
                DrinkRow drinkRow2 = (DrinkRow) arg;
                drinkRow2.getClass();
                // The row under edit is recorded on the view model before the nutrient screen
                // opens, so the result handler can find which drink was changed.
                migrationViewModel3.setEditingDrinkRow(drinkRow2);
                int flags = ManageNutrientsActivity.flags;
                String nutrients = drinkRow2.getDrink().getNutrients();
                String drinkId = drinkRow2.getDrink().getDrinkId();
                String nutrients2 = drinkRow2.getDrink().getNutrients();
                NutrientDefinitionPayload fromJsonString = NutrientDefinitionPayload.Companion.fromJsonString(nutrients2);
                // A null or unparsable nutrient payload, or a payload with no base amount, leaves
                // this null, which leads into the fallback below.
                NutrientValue baseAmount = fromJsonString != null ? fromJsonString.getBaseAmount() : null;
                Double amountInUSOZ;
                double doubleValue;
                if (baseAmount != null && (amountInUSOZ = baseAmount.getAmountInUSOZ()) != null) {
                    doubleValue = amountInUSOZ;
                } else {
                    // Without a stored base amount: one ounce, or 100 ml when the water unit is metric
                    UnitPreferences unitPreferences = UnitPreferences.Companion.getInstance();
                    // The metric fallback divides 100 by the ounce-to-millilitre factor. For
                    // example, a factor of 30 would give a base amount of about 3.33 ounces. Any
                    // unit other than ml or L uses 1.0.
                    doubleValue = !unitPreferences.isUnit(WMApplication.Companion.WaterUnitMl)
                            && !unitPreferences.isUnit(WMApplication.Companion.WaterUnitL) ? 1.0
                            : 100.0 / WMApplication.instanceHolder.getUSOZTOML();
                }
                // The intent carries the raw nutrient string, the drink id and the computed base
                // amount. The pane launcher receives both the intent and a composable built from
                // it.
                Intent intent = RtStateHolder.buildIntent(premiumActions8, nutrients, drinkId, doubleValue);
                paneLauncher.launch(intent, ComposableLambdaKt.composableLambdaInstance(-487197697, true, new IntentEffect(13, intent)));
                return unitSingleton;
            }
            case 9: {
                List list = (List) first;
                WMApplication wMApplication6 = (WMApplication) second;
                Function0 function02 = (Function0) third;
                ScopeContext scopeContext4 = (ScopeContext) arg;
                scopeContext4.getClass();
                // The whole list is saved in one call, and only then is the supplied callback
                // dispatched through the scope.
                OtherDrinkQueries.saveOtherDrinks(list, wMApplication6, true);
                Dispatcher3.dispatch(scopeContext4, new FunctionCallback(function02, 12));
                return unitSingleton;
            }
            case 10: {
                WaterSettingsViewModel waterSettingsViewModel = (WaterSettingsViewModel) first;
                PremiumActions premiumActions9 = (PremiumActions) second;
                WMApplication wMApplication7 = (WMApplication) third;
                ActivityResult activityResult = (ActivityResult) arg;
                // Nutrient settings are reloaded for every result, including a cancel. Drink data
                // refresh, cloud sync and watch sync run only when the result code is -1,
                // Activity.RESULT_OK.
                activityResult.getClass();
                waterSettingsViewModel.loadNutrientSettings();
                if (activityResult.getResultCode() == -1) {
                    waterSettingsViewModel.refreshDrinkData();
                    PremiumActions.syncDataToCloud$default(premiumActions9, DataSyncType.OtherDrink, null, null, 13);
                    wMApplication7.startWatchSync();
                }
                return unitSingleton;
            }
            case 11:
                // Forwards the three captured values and the draw scope to OutlinedTextFieldKt.d
                // and returns its result.
                return OutlinedTextFieldKt.d((Function0) first, (PaddingValues) second, (Alignment.Horizontal) third, (ContentDrawScope) arg);
            case 12:
                // Forwards the close reason, result, callback and paywall view state to
                // InitiateDismiss.a.
                return PaywallViewState.Updates.InitiateDismiss.a((PaywallCloseReason) first, (PaywallResult) second, (Function0) third, (PaywallViewState) arg);
            case 13:
                // Forwards the presentation request, request info, trigger occurrence and paywall
                // view state to SetRequest.a.
                return PaywallViewState.Updates.SetRequest.a((PresentationRequest) first, (PaywallRequestInfo) second, (TriggerRuleOccurrence) third, (PaywallViewState) arg);
            case 14: {
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) first;
                DataBaseManager waterMinderDbHelper = (DataBaseManager) second;
                WMApplication wMApplication8 = (WMApplication) third;
                ScopeContext scopeContext5 = (ScopeContext) arg;
                scopeContext5.getClass();
                // Deletes every row of the water table through the given database. The remaining
                // steps reset related state so that nothing still refers to the deleted entries.
                sQLiteDatabase.execSQL("delete from " + waterMinderDbHelper.getTABLE_WATER());
                String formatDateTime = WaterUtils.formatDateTime(new Date());
                AppPreferences preferences = AppPreferences.instance;
                // The read floor is set to the current time, formatted by WaterUtils, so rows
                // dated before the wipe are not read back in.
                preferences.setHCHydrationReadFloor(formatDateTime);
                preferences.setAchievements("");
                // Achievements are cleared and their migration flag set back to false, so that
                // migration can run again on the emptied data.
                preferences.setIsAchivementsMigrationDone(false);
                CommonHelpers.reset();
                WearDataSender wearDataSender = WearDataSender.INSTANCE;
                wMApplication8.getClass();
                // The notification worker task is launched on the wear sender's IO scope rather
                // than the caller's, so it is not cancelled with the caller's scope.
                AppUtils2.launch(WearDataSender.ioScope, null, null, new ReminderNotificationWorker(wMApplication8, null, 2), 3);
                // The reset action is dispatched last, after storage and preferences have been
                // cleared.
                Dispatcher3.dispatch(scopeContext5, new ResetAction(1));
                return unitSingleton;
            }
            case 15: {
                MainActivity mainActivity = (MainActivity) first;
                View view = (View) second;
                WaterRingViewModel waterRingViewModel = (WaterRingViewModel) third;
                ParcelableCommonCup parcelableCommonCup = (ParcelableCommonCup) arg;
                parcelableCommonCup.getClass();
                // The haptic feedback fires on every tap, before the branch decides between the
                // log screen and a direct save.
                mainActivity.hapticPerform(view);
                WMApplication wMApplication9 = waterRingViewModel.application;
                // Shortcuts of drink type "Other" open the log-drink screen instead of saving a
                // cup directly, so no sound plays and no cup is added on that path.
                if (DateUtils3.areEqual(parcelableCommonCup.getDrinkType(), "Other")) {
                    PremiumActions.openLogDrink$default(mainActivity, null, null, 7);
                } else {
                    // The save sound plays only when the "wsoundenb" setting is on, and it is on
                    // when unset. MediaPlayer.create returns null when it cannot create a player,
                    // hence the null check.
                    if (SqlBuilder.getBoolean(WMApplication.instanceHolder, "wsoundenb", true)) {
                        MediaPlayer create = MediaPlayer.create(wMApplication9, ConfettiResources.wm_savebutton);
                        if (create != null) {
                            create.setOnCompletionListener(new MediaCompletionListener(3));
                            create.start();
                        }
                    }
                    // Copies each field of the parcelable cup into a new CommonCup, the type the
                    // save path takes.
                    CommonCup commonCup2 = new CommonCup();
                    commonCup2.setCupColor(parcelableCommonCup.getCupColor());
                    commonCup2.setCupIcon(parcelableCommonCup.getCupIcon());
                    commonCup2.setCupName(parcelableCommonCup.getCupName());
                    commonCup2.setCupsize(parcelableCommonCup.getCupsize());
                    commonCup2.setDrinkType(parcelableCommonCup.getDrinkType());
                    commonCup2.setHydrationFactor(parcelableCommonCup.getHydrationFactor());
                    commonCup2.setIndex(parcelableCommonCup.getIndex());
                    commonCup2.setId(parcelableCommonCup.getId());
                    commonCup2.setArchived(parcelableCommonCup.isArchived());
                    commonCup2.setCloudKitSync(parcelableCommonCup.isCloudKitSync());
                    commonCup2.setCloudKitUpdate(parcelableCommonCup.isCloudKitUpdate());
                    commonCup2.setUniqueId(parcelableCommonCup.getUniqueId());
                    commonCup2.setCaffeineValue(parcelableCommonCup.getCaffeineValue());
                    commonCup2.setCupType(parcelableCommonCup.getCupType());
                    commonCup2.setIngredients(parcelableCommonCup.getIngredients());
                    commonCup2.setNutrients(parcelableCommonCup.getNutrients());
                    float cupsize = parcelableCommonCup.getCupsize();
                    // Overwrites the size copied above with the value converted by toFluidOunces
                    // for this drink type. The final stored size is therefore the converted one,
                    // not the raw parcel value.
                    commonCup2.setCupsize(WaterVolumes.toFluidOunces(parcelableCommonCup.getDrinkType(), cupsize));
                    wMApplication9.setUndoWaterIntake(true);
                    // Schedules case 16 on the view model with the new cup, activity and view
                    // model. The undo flag is set just before, so the save runs with undo enabled.
                    Dispatcher3.handle(new ShortcutListEffect(commonCup2, mainActivity, waterRingViewModel, 16), waterRingViewModel);
                }
                return unitSingleton;
            }
            case 16: {
                CommonCup commonCup3 = (CommonCup) first;
                MainActivity mainActivity2 = (MainActivity) second;
                WaterRingViewModel waterRingViewModel2 = (WaterRingViewModel) third;
                ScopeContext scopeContext6 = (ScopeContext) arg;
                scopeContext6.getClass();
                // The cup is added first, then an action built from the activity and view model is
                // dispatched into the scope.
                WaterSync.instance.addCup(commonCup3);
                Dispatcher3.dispatch(scopeContext6, new ActionHandler(28, mainActivity2, waterRingViewModel2));
                return unitSingleton;
            }
            case 17:
                // Forwards both strings, the search bar state and the semantics receiver to
                // SearchBarDefaults.h.
                return SearchBarDefaults.h((String) first, (SearchBarState) second, (String) third, (SemanticsPropertyReceiver) arg);
            case 18:
                // Forwards the observer, adjustment, holder and pointer change to
                // SelectionGesturesKt.c.
                return SelectionGesturesKt.c((MouseSelectionObserver) first, (SelectionAdjustment) second, (BooleanHolder2) third, (PointerInputChange) arg);
            case 19: {
                PremiumActions premiumActions10 = (PremiumActions) first;
                LockStateHolder lockStateHolder = (LockStateHolder) second;
                WMApplication wMApplication10 = (WMApplication) third;
                ((DisposableEffectScope) arg).getClass();
                // Builds two receivers: one from the lock state holder alone, and one that also
                // holds the application and premium actions.
                DispatchReceiver dispatchReceiver = new DispatchReceiver(lockStateHolder, 13);
                MultiActionReceiver multiActionReceiver = new MultiActionReceiver(wMApplication10, premiumActions10, lockStateHolder);
                DeviceInfo deviceInfo = DeviceInfo.getInstance(premiumActions10);
                deviceInfo.getClass();
                // Each receiver is registered for its own action, "refreshFromPremium" or
                // "refreshShortcuts". A broadcast with either action reaches only the receiver
                // registered for it.
                deviceInfo.register(dispatchReceiver, new IntentFilter("refreshFromPremium"));
                deviceInfo.register(multiActionReceiver, new IntentFilter("refreshShortcuts"));
                // The returned disposable effect receives the registration object and both
                // receivers. Compose calls it when the effect leaves composition.
                return new DisposableLifecycleEffect(deviceInfo, dispatchReceiver, multiActionReceiver, 2);
            }
            case 20: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) arg;
                graphicsLayerScope.getClass();
                // Scale X and Y read the same state, so the layer always scales evenly. Each value
                // is read through Number, so any numeric state type works.
                graphicsLayerScope.setScaleX(((Number) ((State) second).getValue()).floatValue());
                graphicsLayerScope.setScaleY(((Number) ((State) second).getValue()).floatValue());
                graphicsLayerScope.setAlpha(((Number) ((State) third).getValue()).floatValue());
                // Because State values are read here, inside the layer block, a change to any of
                // the three states updates the layer.
                graphicsLayerScope.setTranslationY(((Number) ((State) first).getValue()).floatValue());
                return unitSingleton;
            }
            case 21: {
                View view2 = (View) first;
                Navigator navigator = (Navigator) second;
                ReminderNew reminderNew = (ReminderNew) third;
                ((Boolean) arg).getClass();
                // The haptic click happens at once, while the reminder work runs later in a
                // coroutine on the navigator's view model scope, so it is cancelled with that view
                // model.
                ViewUtils.performHapticClick(view2);
                navigator.getClass();
                AppUtils2.launch(CacheUtils.getViewModelScope(navigator), null, null, new SuspendLambdaTask2(navigator, reminderNew, null, 22), 3);
                return unitSingleton;
            }
            case 22:
                // Forwards the swipe value as the first argument, then density and both functions,
                // to SwipeToDismissBoxState.Companion.a.
                return SwipeToDismissBoxState.Companion.a((SwipeToDismissBoxValue) arg, (Density) first, (Function1) second, (Function1) third);
            case 23:
                // Forwards the edit processor, callback, result holder and the argument list to
                // TextFieldDelegate.Companion.a.
                return TextFieldDelegate.Companion.a((EditProcessor) first, (Function1) second, (SyncResultHolder) third, (List) arg);
            case 24:
                // Reads the slots in the reversed layout set by the matching constructor and
                // passes them, with the size, to TextFieldImplKt.i.
                return TextFieldImplKt.i((TextFieldLabelPosition) third, (State) second, (MutableState) first, (Size) arg);
            case 25:
                // Forwards the key command, key input, holder and prepared selection to
                // TextFieldKeyInput.g.
                return TextFieldKeyInput.g((KeyCommand) first, (TextFieldKeyInput) second, (BooleanHolder2) third, (TextFieldPreparedSelection) arg);
            case 26:
                // Passes the state before the manager, an order that differs from the slot order,
                // then the menu state and menu scope, to TextFieldSelectionManagerKt.g.
                return TextFieldSelectionManagerKt.g((State) second, (TextFieldSelectionManager) first, (ContextMenuState) third, (ContextMenuScope) arg);
            case 27:
                // Forwards the manager, coroutine scope, context and menu builder scope to
                // TextFieldSelectionManager_androidKt.i.
                return TextFieldSelectionManager_androidKt.i((TextFieldSelectionManager) first, (CoroutineScope) second, (Context) third, (TextContextMenuBuilderScope) arg);
            case 28:
                // Forwards both sync holders, the selection state and the offset to
                // TextFieldSelectionState.l.
                return TextFieldSelectionState.l((SyncStateHolder) first, (TextFieldSelectionState) second, (SyncStateHolder) third, (Offset) arg);
            default:
                // Catches every id not handled above, so an unexpected id reaches this branch and
                // fails on the casts if the slot types do not match.
                return TextFieldSelectionStateKt.a((Function0) first, (TextFieldSelectionState) second, (Function0) third, (Offset) arg);
        }
    }
}
