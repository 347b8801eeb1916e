/*
 * Packs three captured objects and a kind number into one single-argument callback. invoke
 * switches on kind and casts first, second, third and the argument to the types that branch
 * expects. It then either forwards them to a library helper or does app work itself, such as drink
 * and nutrient editing, caffeine sources, character choice, cloud and health sync, water logs and
 * home layout. Most app branches return the shared UnitSingleton. The lifecycle branches 26 to 28
 * return a disposal object instead. Each slot means something different per kind, so a constructor
 * call must put the right objects in the right slots for its kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.EnterAlwaysSearchBarScrollBehavior;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.caffeineSource.CaffeineSourceActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.AddNutrientActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DispatchingLambda2 implements ObjectFunction {
    /**
     * Read only by invoke to choose a branch; values with no explicit case fall through to the
     * default nutrient-editing branch.
     */
    public final int kind;
    /**
     * The role of a slot changes with kind: second is the view model in case 1 but the callback in
     * case 5.
     */
    public final Object second;
    public final Object first;
    public final Object third;

    public DispatchingLambda2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The parameter order here is first, third, second, so the caller passes the value meant for
     * third before the one meant for second.
     */
    public DispatchingLambda2(Object first, Object third, Object second, boolean ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes kind 5 and places the arguments in the slots that case 5 reads: the callback in
     * second, the fragment host in first and the context in third.
     */
    public DispatchingLambda2(ObjectFunction function1, androidx.fragment.app.k fragmentHost, Context context) {
        this.kind = 5;
        this.second = function1;
        this.first = fragmentHost;
        this.third = context;
    }

    /**
     * Fixes kind 19 and places the function in third and the two animation specs in first and
     * second, matching the argument order used in case 19.
     */
    public DispatchingLambda2(Function0 function0, AnimationSpec animationSpec, DecayAnimationSpec decayAnimationSpec) {
        this.kind = 19;
        this.third = function0;
        this.first = animationSpec;
        this.second = decayAnimationSpec;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitSingleton unitSingleton;
        int kind = this.kind;
        // Only case 13 uses index, as the running position in its list.
        int index = 0;
        unitSingleton = UnitSingleton.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Forwards the lifecycle owner, callback and function to the accessibility-state
            // helper for a disposable effect.
            case 0:
                return AccessibilityServiceStateProvider_androidKt.b((LifecycleSource) first, (ObjectFunction) second, (Function0) third, (DisposableEffectScope) obj);
            // Handles the caffeine option choice, where the argument is the picked option index.
            case 1:
                View view = (View) first;
                DrinkEditorViewModel viewModel = (DrinkEditorViewModel) second;
                Function0 function0 = (Function0) third;
                int intValue = ((Integer) obj).intValue();
                CustomTopBar.performHapticClick(view);
                viewModel.showCaffeineOptionDialog.setValue(Boolean.FALSE);
                // Index 0 opens the primary caffeine sheet, and any other index, such as 1, runs
                // the callback in third. The dialog flag is already false in both cases.
                if (intValue == 0) {
                    viewModel.openSheet(CaffeineSheetType.PRIMARY);
                } else {
                    function0.invoke();
                }
                return unitSingleton;
            // Runs after a multi-ingredient cup is saved; the Boolean argument is handed on
            // unchanged at the end.
            case 2:
                WMApplication app = (WMApplication) first;
                PremiumActions baseActivity = (PremiumActions) third;
                ObjectFunction function1 = (ObjectFunction) second;
                Boolean bool = (Boolean) obj;
                // Unboxing throws NullPointerException on a null argument before any side effect
                // happens.
                bool.booleanValue();
                // The cup listing refresh is posted only under the ring layout, but the cloud sync
                // below runs for every layout.
                if (AppPreferences.instance.getLayoutType() == LayoutType.RING_LAYOUT.getRawValue()) {
                    SqlBuilder.post("refresh_cup_listingData", DeviceInfo.forApplication(app));
                }
                PremiumActions.syncWithCloud$default(baseActivity, DataSyncType.MultiIngredientCup, null, null, 13);
                // The callback runs last, after the refresh post and the sync request.
                function1.invoke(bool);
                return unitSingleton;
            // Applies a nutrient picked by index from the list in first.
            case 3:
                List list = (List) first;
                NutrientPickerViewModel nutrientPickerViewModel = (NutrientPickerViewModel) second;
                MutableState mutableState = (MutableState) third;
                // When the lookup yields null, the current selection is kept; the picker flag in
                // third is still cleared below.
                Nutrient nutrient = (Nutrient) ListUtils.getOrNull(((Integer) obj).intValue(), list);
                if (nutrient != null) {
                    nutrientPickerViewModel.selectedNutrient.setValue(nutrient);
                }
                mutableState.setValue(Boolean.FALSE);
                return unitSingleton;
            // Applies an amount typed as text; the text goes through StringReplacer.replace with
            // ',' and '.' before parsing.
            case 4:
                NutrientPickerViewModel nutrientPickerViewModel2 = (NutrientPickerViewModel) first;
                Function0 function02 = (Function0) third;
                MutableState mutableState2 = (MutableState) second;
                String str = (String) obj;
                // Throws NullPointerException on null text before the dialog state changes.
                str.getClass();
                Double parsed = FloatParser.parseDoubleOrNull(StringReplacer.replace(str, ",", "."));
                // The dialog closes before the result is checked, so a failed parse or a parsed
                // value of 0 closes it without applying anything.
                mutableState2.setValue(Boolean.FALSE);
                if (parsed != null) {
                    double doubleValue = parsed.doubleValue();
                    // Only positive values are applied, and only then is the callback in third
                    // run: 2.5 is applied, while 0 or -1 are dropped.
                    if (doubleValue > 0.0d) {
                        nutrientPickerViewModel2.applyAmount(Double.valueOf(doubleValue));
                        function02.invoke();
                    }
                }
                return unitSingleton;
            // Reads the fields directly, not the locals, but the casts are the same as in the
            // constructor that sets kind 5.
            case 5:
                return AndroidViewBindingKt.b((ObjectFunction) this.second, (androidx.fragment.app.k) this.first, (Context) this.third, (View) obj);
            // Cases 6 and 7 forward to the app-bar animation helpers; second holds the top or
            // bottom bar state and first and third are both ParagraphOptions.
            case 6:
                return AppBarKt.x((ParagraphOptions) first, (TopAppBarState) second, (ParagraphOptions) third, (AnimationScope) obj);
            case 7:
                return AppBarKt.e((ParagraphOptions) first, (BottomAppBarState) second, (ParagraphOptions) third, (AnimationScope) obj);
            // Cases 8, 9, 17 and 18 forward a label, a state and a scope to tooltip or drawer
            // semantics helpers.
            case 8:
                return BasicTooltipKt.d((String) first, (TaskScope) second, (TooltipState) third, (SemanticsPropertyReceiver) obj);
            case 9:
                return androidx.compose.foundation.BasicTooltipKt.c((String) first, (TaskScope) second, (BasicTooltipState) third, (SemanticsPropertyReceiver) obj);
            // Opens the caffeine source picker for the category passed as the argument.
            case 10:
                CaffeineEntryViewModel caffeineEntryViewModel = (CaffeineEntryViewModel) first;
                PremiumActions baseActivity2 = (PremiumActions) second;
                PaneLauncher paneLauncher = (PaneLauncher) third;
                String str2 = (String) obj;
                str2.getClass();
                caffeineEntryViewModel.getClass();
                // The extras carry the view model's current amount and decimal flag together with
                // the chosen category.
                Intent intent = new Intent(baseActivity2, CaffeineSourceActivity.class);
                intent.putExtra("amount", caffeineEntryViewModel.amount);
                intent.putExtra("category", str2);
                intent.putExtra("isDecimalFormat", caffeineEntryViewModel.decimalValue);
                // The intent is handed to the pane launcher with composable content that wraps the
                // same intent.
                paneLauncher.launch(intent, ComposableLambdaKt.composableLambdaInstance(1247442498, true, new IntentContent(8, intent)));
                return unitSingleton;
            // Handles a character tap, with a haptic click first.
            case 11:
                View view2 = (View) first;
                CharacterViewModel viewModel2 = (CharacterViewModel) second;
                PremiumActions baseActivity3 = (PremiumActions) third;
                CharacterModel characterModel = (CharacterModel) obj;
                characterModel.getClass();
                CustomTopBar.performHapticClick(view2);
                // A locked character opens the premium screen for the character-change event with
                // a DeferredAction made from the same view model, character and activity; no
                // selection happens now.
                if (characterModel.isLocked) {
                    DeferredAction deferredAction = new DeferredAction(viewModel2, characterModel, baseActivity3, 11);
                    baseActivity3.openPremiumScreen(PaywallEvent.CHANGE_CHARACTER, deferredAction);
                } else {
                    String characterName = characterModel.getCharacterName();
                    characterName.getClass();
                    baseActivity3.getClass();
                    // An unlocked character is selected by name in a coroutine on the view model's
                    // scope.
                    AppUtils2.launch(CacheUtils.getViewModelScope(viewModel2), null, null, new SelectCharacterCoroutine(viewModel2, characterName, baseActivity3, null), 3);
                }
                return unitSingleton;
            case 12:
                return CoreTextFieldKt.g((LegacyTextFieldState) first, (TextFieldValue) second, (OffsetMapping) third, (DrawScope) obj);
            // Saves a reordered drink list so that each position becomes its stored order.
            case 13:
                List list2 = (List) first;
                WMApplication drinkApp = (WMApplication) second;
                PremiumActions baseActivity4 = (PremiumActions) third;
                ScopeContext scopeContext = (ScopeContext) obj;
                scopeContext.getClass();
                int initialCapacity = CollectionUtils.collectionSizeOrDefault(list2, 10);
                ArrayList arrayList = new ArrayList(initialCapacity);
                // Items are numbered by position: for [A, B, C], A gets 0, B gets 1 and C gets 2.
                // Each is also marked for a cloud update and stamped with the current date.
                for (Object item : list2) {
                    int nextIndex = index + 1;
                    // index goes negative only if the int counter overflows past Integer.MAX_VALUE
                    // items, and that case throws.
                    if (index < 0) {
                        ListUtils2.throwIndexOverflow();
                        throw null;
                    }
                    OtherDrinkModel otherDrinkModel2 = (OtherDrinkModel) item;
                    otherDrinkModel2.setOrderIndex(index);
                    otherDrinkModel2.setCloudKitUpdate(true);
                    otherDrinkModel2.setLastUpdatedDate(new Date());
                    arrayList.add(otherDrinkModel2);
                    index = nextIndex;
                }
                // All items are saved in one call, and then an ApplicationTask is dispatched in
                // the given scope.
                OtherDrinkQueries.saveAll(arrayList, drinkApp, true);
                Dispatcher3.dispatch(scopeContext, new ApplicationTask(drinkApp, baseActivity4, 2));
                return unitSingleton;
            case 14:
                return DefaultTextContextMenuDropdownProvider_androidKt.j((TextContextMenuData) first, (Context) second, (TextContextMenuSession) third, (ContextMenuScope) obj);
            case 15:
                // Cases 15 and 16 forward drag-handle shapes or colors, with their states, to the
                // graphics-layer or draw helper.
                return DragHandleKt.b((DragHandleShapes) first, (State) second, (MutableState) third, (GraphicsLayerScope) obj);
            case 16:
                return DragHandleKt.a((DragHandleColors) first, (State) second, (MutableState) third, (DrawScope) obj);
            case 17:
                return DrawerKt.E((String) first, (DrawerState) second, (TaskScope) third, (SemanticsPropertyReceiver) obj);
            case 18:
                return DrawerKt.D((String) first, (BottomDrawerState) second, (TaskScope) third, (SemanticsPropertyReceiver) obj);
            case 19:
                return ((EnterAlwaysSearchBarScrollBehavior.Companion) null).a((Function0) this.third, (AnimationSpec) this.first, (DecayAnimationSpec) this.second, (List) obj);
            // Toggles cloud sync, with a haptic click first; the Boolean argument is only
            // null-checked.
            case 20:
                View view3 = (View) first;
                GoogleSyncViewModel googleSyncViewModel = (GoogleSyncViewModel) second;
                PremiumActions baseActivity5 = (PremiumActions) third;
                ((Boolean) obj).getClass();
                CustomTopBar.performHapticClick(view3);
                baseActivity5.getClass();
                // When sync is enabled, the coroutine is launched only if both auth and dataStore
                // are present; otherwise the tap does nothing.
                if (googleSyncViewModel.isSyncEnabled()) {
                    if (googleSyncViewModel.auth != null && googleSyncViewModel.dataStore != null) {
                        AppUtils2.launch(CacheUtils.getViewModelScope(googleSyncViewModel), null, null, new MultiTaskSuspendLambda(googleSyncViewModel, null, 11), 3);
                    }
                } else if (!googleSyncViewModel.isSyncing()) {
                    googleSyncViewModel.sync(baseActivity5);
                }
                return unitSingleton;
            // Runs after an activity result and may reopen the health permission request.
            case 21:
                WMApplication healthApp = (WMApplication) first;
                HealthPermissionsViewModel healthPermissionsViewModel = (HealthPermissionsViewModel) second;
                LauncherWrapper launcherWrapper = (LauncherWrapper) third;
                ((ActivityResult) obj).getClass();
                // If reading the flag throws, health is treated as disabled and nothing is
                // requested.
                boolean healthEnabled;
                try {
                    healthEnabled = WaterUtils.healthKitEnabled;
                } catch (Exception e) {
                    healthEnabled = false;
                }
                boolean shouldRequest = false;
                if (healthEnabled) {
                    // The status starts at 2 and stays there if the check throws, for example when
                    // CoroutineState.instance is null, so no request follows.
                    int sdkStatus = 2;
                    try {
                        CoroutineState.instance.getClass();
                        sdkStatus = HealthClientFactory.getSdkStatus(healthApp, "com.google.android.apps.healthdata");
                    } catch (Exception e) {
                    }
                    // Only a status of exactly 3 leads to the permission request.
                    if (sdkStatus == 3) {
                        shouldRequest = true;
                    }
                }
                // Permissions are refreshed before the launcher reads the request set from the
                // view model.
                if (shouldRequest) {
                    healthPermissionsViewModel.refreshPermissions();
                    launcherWrapper.launch(healthPermissionsViewModel.getRequestPermissions(), null);
                }
                return unitSingleton;
            // Opens the history item for a tapped water entry.
            case 22:
                WaterLogsViewModel waterLogsViewModel = (WaterLogsViewModel) first;
                MutableIntState mutableIntState = (MutableIntState) second;
                MutableState mutableState3 = (MutableState) third;
                Water water = (Water) obj;
                water.getClass();
                waterLogsViewModel.getClass();
                String uniqueid = water.getuniqueid();
                uniqueid.getClass();
                // The entry is reloaded by its unique id; if no stored entry is found, neither
                // state changes.
                Water storedWater = WaterLogDao.findByUniqueId(uniqueid);
                if (storedWater != null) {
                    int intValue2 = mutableIntState.getIntValue();
                    // The counter is incremented, but the item gets the value from before: a
                    // counter at 4 gives HistoryItem(4, water) and leaves the counter at 5, so
                    // each open gets a new number.
                    mutableIntState.setIntValue(intValue2 + 1);
                    mutableState3.setValue(new HistoryItem(intValue2, storedWater));
                }
                return unitSingleton;
            // Applies the chosen home layout after a haptic feedback on the view.
            case 23:
                View view4 = (View) first;
                HomeScreenSettingsViewModel settingsViewModel2 = (HomeScreenSettingsViewModel) second;
                LayoutType layoutType = (LayoutType) third;
                ((Boolean) obj).getClass();
                CustomTopBar.performHapticFeedback(6, view4);
                // The layout change runs in a coroutine on the settings view model's scope; the
                // Boolean argument is only null-checked.
                AppUtils2.launch(CacheUtils.getViewModelScope(settingsViewModel2), null, null, new SuspendTaskLambda2(settingsViewModel2, layoutType, null, 23), 3);
                return unitSingleton;
            case 24:
                return LazyStaggeredGridMeasureKt.a((List) first, (LazyStaggeredGridMeasureContext) second, (LazyLayoutMeasureScope) third, (Placeable.PlacementScope) obj);
            case 25:
                return LazyStaggeredGridMeasureKt.c((LazyStaggeredGridMeasureContext) first, (ArrayList) second, (LazyLayoutMeasureScope) third, (Placeable.PlacementScope) obj);
            // Lifecycle effect: registers an observer for the given event and state on the owner's
            // lifecycle.
            case 26:
                LifecycleSource lifecycleOwner = (LifecycleSource) first;
                LifecycleEvent lifecycleEvent = (LifecycleEvent) second;
                State state = (State) third;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                LifecycleObserverTask liUtils = new LifecycleObserverTask(1, lifecycleEvent, state);
                lifecycleOwner.getLifecycle().observe(liUtils);
                // The returned object holds the owner and this same observer instance and serves
                // as the effect's disposal result.
                return new ReceiverRegistration(3, lifecycleOwner, liUtils);
            // Cases 27 and 28 share a new SyncResultHolder between the bridge and the returned
            // effect. The kinds are paired crosswise: bridge 0 with effect 1 here, and bridge 1
            // with effect 0 in case 28. Keep each pair together when editing.
            case 27:
                LifecycleSource lifecycleOwner2 = (LifecycleSource) first;
                LifecycleTarget observer = (LifecycleTarget) third;
                ObjectFunction function12 = (ObjectFunction) second;
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) obj;
                SyncResultHolder syncResultHolder = new SyncResultHolder();
                LifecycleBridge bridge = new LifecycleBridge(0, syncResultHolder, observer, function12);
                lifecycleOwner2.getLifecycle().observe(bridge);
                return new DisposableLifecycleEffect(lifecycleOwner2, bridge, syncResultHolder, 1);
            case 28:
                LifecycleSource lifecycleOwner3 = (LifecycleSource) first;
                LifecycleHolder observer2 = (LifecycleHolder) third;
                ObjectFunction function13 = (ObjectFunction) second;
                DisposableEffectScope disposableEffectScope3 = (DisposableEffectScope) obj;
                SyncResultHolder syncResultHolder2 = new SyncResultHolder();
                LifecycleBridge bridge2 = new LifecycleBridge(1, syncResultHolder2, observer2, function13);
                lifecycleOwner3.getLifecycle().observe(bridge2);
                return new DisposableLifecycleEffect(lifecycleOwner3, bridge2, syncResultHolder2, 0);
            // Every kind without its own case, including 29 and above, opens the nutrient editor,
            // with the argument as the key being edited.
            default: {
                PremiumActions baseActivity6 = (PremiumActions) first;
                NutrientListState nutrientListState = (NutrientListState) second;
                PaneLauncher paneLauncher2 = (PaneLauncher) third;

                String str3 = (String) obj;

                int i = AddNutrientActivity.flags;
                // The drink id, base amount in US ounces and nutrient JSON summary all come from
                // the list state.
                String drinkId = nutrientListState.getDrinkId();
                double baseAmountUSOZ = nutrientListState.getBaseAmountUSOZ();
                String nutrientJson = nutrientListState.summarizeEntries();
                // A null drink id throws here, before the intent is built.
                drinkId.getClass();
                Intent intent2 = new Intent(baseActivity6, AddNutrientActivity.class);
                intent2.putExtra("nutrientsDrinkId", drinkId);
                intent2.putExtra("nutrientsBaseAmountUSOZ", baseAmountUSOZ);
                intent2.putExtra("nutrientsDefinitionJson", nutrientJson);
                intent2.putExtra("nutrientsEditingKey", str3);
                paneLauncher2.launch(intent2, ComposableLambdaKt.composableLambdaInstance(-1850187649, true, new IntentContent(11, intent2)));
                return unitSingleton;
            }
        }
    }
}
