/*
 * Packs four captured values and an integer kind into a no-argument callback. invoke switches on
 * kind, casts the four fields back to the types that kind's constructor stored, and runs one UI
 * action. Most actions give haptic feedback and then validate input, open a screen, send a local
 * broadcast, show a premium prompt or launch a coroutine in a view model's scope. Several kinds
 * instead pass their four fields to a library function and return its result, while the rest
 * return UnitSingleton.INSTANCE. Which field holds which value depends on the constructor, so a
 * kind must be built with the constructor whose slot order its case expects, or invoke throws
 * ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.material.BottomDrawerValue;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetValue;
import androidx.compose.material.DrawerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;

import com.ralvotia.waterminder.common.util.StringProvider;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.NutrientDataSourceActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.lifetimeOffer.NewLifetimeOfferActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class ActionRunner2 implements Function0 {
    /**
     * Selects the branch in invoke. The typed constructors fix it to 1, 3, 8, 9 or 26, and the
     * three generic ones take it from the caller; any value outside 0 to 28 reaches the default
     * branch.
     */
    public final int kind;
    /**
     * The four slots are untyped, and each case reads them in its own order, so what first through
     * fourth hold differs from kind to kind.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;

    /**
     * Builds kind 1: the view goes into first, the listener into second, the handler into third
     * and the activity into fourth, matching the casts in case 1.
     */
    public ActionRunner2(View view, BuiltinResetButtonHandler handler, PremiumActions activity, Function1 listener) {
        this.kind = 1;
        this.first = view;
        this.third = handler;
        this.fourth = activity;
        this.second = listener;
    }

    /**
     * Builds kind 3: the drink id goes into first, the view model into second, the launcher into
     * third and the activity into fourth.
     */
    public ActionRunner2(PremiumActions activity, String str, NutrientPickerViewModel viewModel, PaneLauncher launcher) {
        this.kind = 3;
        this.fourth = activity;
        this.first = str;
        this.second = viewModel;
        this.third = launcher;
    }

    /**
     * Generic constructor that stores its arguments in field order, with the view in first and the
     * activity in fourth. It suits cases that read first as a View and fourth as PremiumActions.
     */
    public ActionRunner2(View view, Object obj, Object obj2, PremiumActions activity, int kind) {
        this.kind = kind;
        this.first = view;
        this.second = obj;
        this.third = obj2;
        this.fourth = activity;
    }

    /**
     * Builds kind 8, which uses a different order from the other view-taking constructors: the
     * application goes into first, the list into second, onDone into third and the view into
     * fourth. Case 8 reads the view from fourth to match.
     */
    public ActionRunner2(View view, List list, WMApplication app, Function0 onDone) {
        this.kind = 8;
        this.fourth = view;
        this.second = list;
        this.first = app;
        this.third = onDone;
    }

    /**
     * Builds kind 9: the value goes into first, confirmChange into second, the spec into third and
     * the density into fourth.
     */
    public ActionRunner2(BottomSheetValue value, Density density, AnimationSpec spec, Function1 confirmChange) {
        this.kind = 9;
        this.first = value;
        this.fourth = density;
        this.third = spec;
        this.second = confirmChange;
    }

    /**
     * Generic constructor in which the activity argument goes into fourth and the last object goes
     * into third.
     */
    public ActionRunner2(Object obj, Object obj2, PremiumActions activity, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.fourth = activity;
        this.third = obj3;
    }

    /**
     * The argument order differs from the field order here. new ActionRunner2(a, b, c, d, k)
     * stores first = a, fourth = b, second = c and third = d.
     */
    public ActionRunner2(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.fourth = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    /**
     * Builds kind 26: the view goes into first, onAdd into second, the view model into third and
     * the activity into fourth.
     */
    public ActionRunner2(View view, WaterSettingsViewModel viewModel, Function1 onAdd, PremiumActions activity) {
        this.kind = 26;
        this.first = view;
        this.third = viewModel;
        this.second = onAdd;
        this.fourth = activity;
    }

    @Override
    public final Object invoke() {
        // These locals rename the slots: obj is second, obj2 is third, obj3 is fourth and obj4 is
        // first. Every case below reads the fields through these aliases.
        int kind = this.kind;
        Object obj = this.second;
        Object obj2 = this.third;
        Object obj3 = this.fourth;
        Object obj4 = this.first;
        switch (kind) {
            case 0:
                {
                    WMApplication application = (WMApplication) obj4;
                    PremiumActions activity = (PremiumActions) obj3;
                    Function1 onToggle = (Function1) obj;
                    OtherDrinkViewModel viewModel = (OtherDrinkViewModel) obj2;
                    // The cup-listing refresh broadcast is sent only when the saved layout type
                    // equals the ring layout's raw value. The activity refresh on the next line
                    // runs for every layout.
                    if (AppSettings.INSTANCE.getLayoutType() == LayoutType.RING_LAYOUT.getRawValue()) {
                        BroadcastUtils.send("refresh_cup_listingData", LocalBroadcaster.getInstance(application));
                    }
                    PremiumActions.refreshWithDefaults(activity, RefreshType.CupData, null, null, 13);
                    // Flips the expanded flag by passing the negation of the view model's current
                    // isExpanded to the toggle callback. The view model itself is not written
                    // here.
                    onToggle.invoke(!viewModel.isExpanded);
                    return UnitSingleton.INSTANCE;
                }
            case 1:
                {
                    View view = (View) obj4;
                    BuiltinResetButtonHandler handler = (BuiltinResetButtonHandler) obj2;
                    PremiumActions activity = (PremiumActions) obj3;
                    Function1 listener = (Function1) obj;
                    HapticFeedback.perform(view);
                    // Nothing is deleted directly here. A confirm dialog with an empty title shows
                    // the delete-cup warning, and the dialog is given the HandlerAction built from
                    // the handler and the listener.
                    Dialogs.showConfirm("", StringProvider.getString(Strings.DELETE_CUP_WARNING), activity,
                            new HandlerAction(handler, listener, 1), false);
                    return UnitSingleton.INSTANCE;
                }
            case 2:
                {
                    // Fills an amount text field in order: it clears the pending-save flag,
                    // formats the starting amount, puts that text in the field with the cursor at
                    // the end, and only then sets the ready flag.
                    String amount = "";
                    Double startingAmount = (Double) obj4;
                    MutableState pendingSave = (MutableState) obj3;
                    MutableState textState = (MutableState) obj;
                    MutableState ready = (MutableState) obj2;
                    pendingSave.setValue(Boolean.FALSE);
                    if (startingAmount != null) {
                        // Null, zero, negative and NaN amounts all leave the text empty, because
                        // NaN also fails the greater-than-zero test.
                        if (!(startingAmount.doubleValue() > 0.0d)) {
                            startingAmount = null;
                        }
                        if (startingAmount != null) {
                            double v = startingAmount.doubleValue();
                            // Amounts of 10 or more keep at most two decimals and smaller ones
                            // keep three, and the # pattern drops trailing zeros. For example,
                            // 15.0 gives "15" and 1.23456 gives "1.235"; a German locale shows 1.5
                            // as "1,5".
                            amount = new DecimalFormat(v >= 10.0 ? "#.##" : "#.###", new DecimalFormatSymbols(Locale.getDefault())).format(v);
                        }
                    }
                    // A single-argument TextRange collapses the selection to a cursor after the
                    // last character. For an empty amount the cursor sits at 0.
                    textState.setValue(new TextFieldValue(amount, TextRangeKt.TextRange(amount.length()), null, 4, null));
                    ready.setValue(Boolean.TRUE);
                    return UnitSingleton.INSTANCE;
                }
            case 3:
                {
                    PremiumActions activity = (PremiumActions) obj3;
                    String drinkId = (String) obj4;
                    NutrientPickerViewModel viewModel = (NutrientPickerViewModel) obj;
                    PaneLauncher launcher = (PaneLauncher) obj2;
                    // Opens the nutrient data source screen for one drink and one nutrient. The
                    // extras carry the drink id, the view model's base amount in US ounces and the
                    // selected nutrient's key, and the launcher receives the intent together with
                    // composable content built from it.
                    double baseAmountUSOZ = viewModel.getBaseAmountUSOZ();
                    String key = viewModel.getSelectedNutrient().getKey();
                    Intent intent = new Intent(activity, NutrientDataSourceActivity.class);
                    intent.putExtra("nutrientsDrinkId", drinkId);
                    intent.putExtra("nutrientsBaseAmountUSOZ", baseAmountUSOZ);
                    intent.putExtra("nutrientsSingleNutrientKey", key);
                    launcher.launch(intent, ComposableLambdaKt.composableLambdaInstance(1463754382, true, new IntentContent(5, intent)));
                    return UnitSingleton.INSTANCE;
                }
            case 4:
                {
                    View view = (View) obj4;
                    ProfileViewModel viewModel = (ProfileViewModel) obj;
                    Function0 onDone = (Function0) obj2;
                    HapticFeedback.perform(view);
                    // onDone is not called here; it is handed to the task that runs in the view
                    // model's scope.
                    CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new ProfileTask(viewModel, onDone, null), 3);
                    return UnitSingleton.INSTANCE;
                }
            case 5:
                {
                    View view = (View) obj4;
                    ProfileViewModel viewModel = (ProfileViewModel) obj3;
                    Function0 onActive = (Function0) obj;
                    Function0 onInactive = (Function0) obj2;
                    HapticFeedback.perform(view);
                    // Chooses a callback from the view model's isActive flag at the moment of the
                    // click, and exactly one of the two runs.
                    if (viewModel.isActive) {
                        onActive.invoke();
                    } else {
                        onInactive.invoke();
                    }
                    return UnitSingleton.INSTANCE;
                }
            case 6:
                {
                    View view = (View) obj4;
                    PromptDrinkViewModel viewModel = (PromptDrinkViewModel) obj;
                    PremiumActions activity = (PremiumActions) obj3;
                    Function0 onDone = (Function0) obj2;
                    HapticFeedback.perform(view);
                    // The phrase is checked first and the amount second. A click with both missing
                    // shows only the phrase alert, and the save task starts only when the phrase
                    // is non-empty and the amount is above zero.
                    if (viewModel.getPromptInput().length() == 0) {
                        activity.showAlert(StringProvider.getString(Strings.Required),
                                StringProvider.getString(Strings.str_please_enter_phrase));
                    } else if (viewModel.getDrinkAmount() <= 0.0) {
                        activity.showAlert(StringProvider.getString(Strings.Required),
                                StringProvider.getString(Strings.Please_enter_amount));
                    } else {
                        CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new ActivityTask(viewModel, activity, onDone, null, 1), 3);
                    }
                    return UnitSingleton.INSTANCE;
                }
            case 7:
                // Passes its four slots to BasicTooltipKt.a and returns that call's result instead
                // of Unit.
                return BasicTooltipKt.a((Function0) obj4, (TooltipState) obj3, (CoroutineScope) obj, (MutableState) obj2);
            case 8:
                {
                    View view = (View) obj3;
                    List list = (List) obj;
                    WMApplication application = (WMApplication) obj4;
                    Function0 onDone = (Function0) obj2;
                    HapticFeedback.perform(view);
                    // For an empty list no broadcast is sent, but onDone still runs. Otherwise the
                    // first element is parsed as an int, so a non-numeric entry throws
                    // NumberFormatException before onDone. For example, ["7", "9"] sends id 7 with
                    // isMultiple set to true.
                    if (!list.isEmpty()) {
                        Intent intent = new Intent("refresh_achievement_onclick");
                        intent.putExtra("achievement_id", Integer.parseInt((String) CollectionUtils.first(list)));
                        intent.putExtra("isMultiple", list.size() >= 2);
                        LocalBroadcaster.getInstance(application).sendBroadcast(intent);
                    }
                    onDone.invoke();
                    return UnitSingleton.INSTANCE;
                }
            case 9:
                // Reads the fields in the order first, fourth, third, second and returns the
                // library call's result.
                return BottomSheetScaffoldKt.p((BottomSheetValue) obj4, (Density) obj3, (AnimationSpec) obj2, (Function1) obj);
            case 10:
                // Passes the fields to ComposerImpl.d and returns its result.
                return ComposerImpl.d((ComposerImpl) obj4, (ChangeList) obj3, (SlotReader) obj, (MovableContentStateReference) obj2);
            case 11:
                // Passes the fields to DrawerKt.t; unlike case 9, the function comes from second
                // and the spec from third.
                return DrawerKt.t((BottomDrawerValue) obj4, (Density) obj3, (Function1) obj, (AnimationSpec) obj2);
            case 12:
                {
                    View view = (View) obj4;
                    ListItem item = (ListItem) obj;
                    HistoryYearData history = (HistoryYearData) obj2;
                    PremiumActions activity = (PremiumActions) obj3;
                    HapticFeedback.perform(view);
                    // An item whose id is not "1" first sets the default drink type to the
                    // most-logged drink in the history. Id "1" keeps the current type and opens
                    // the add-drink screen with isDefault set to true.
                    if (!Equality.areEqual(item.getId(), "1")) {
                        DrinkDefaults.shared.setDrinkTypeId(history.getMostLoggedDrinkId());
                    }
                    // The activity must be a MainActivity; any other PremiumActions throws
                    // ClassCastException.
                    MainActivity mainActivity = (MainActivity) activity;
                    boolean isDefault = Equality.areEqual(item.getId(), "1");
                    mainActivity.openAddDrink(isDefault, false);
                    return UnitSingleton.INSTANCE;
                }
            case 13:
                {
                    View view = (View) obj4;
                    SettingsMenuItem item = (SettingsMenuItem) obj;
                    HomeScreenSettingsViewModel viewModel = (HomeScreenSettingsViewModel) obj2;
                    PremiumActions activity = (PremiumActions) obj3;
                    // Uses haptic type 6 through performType instead of the plain perform call
                    // used by most other cases.
                    HapticFeedback.performType(6, view);
                    // Every menu other than DayStart and DayEnd is opened through the view model,
                    // which is given the activity.
                    if (item.getMenuEnum() != SettingsMenu.DayStart && item.getMenuEnum() != SettingsMenu.DayEnd) {
                        viewModel.openMenu(item.getMenuEnum(), activity);
                    } else {
                        // Day start/end are edited in place with a time picker
                        SettingsMenu menuEnum = item.getMenuEnum();
                        // pendingMenu records which of the two times the picker is for. It is set
                        // before the flag that shows the picker is raised.
                        viewModel.pendingMenu = menuEnum;
                        viewModel.showTimePicker.setValue(Boolean.TRUE);
                    }
                    return UnitSingleton.INSTANCE;
                }
            case 14:
                {
                    View view = (View) obj4;
                    LayoutType layout = (LayoutType) obj;
                    HomeScreenSettingsViewModel viewModel = (HomeScreenSettingsViewModel) obj2;
                    PremiumActions activity = (PremiumActions) obj3;
                    HapticFeedback.performType(6, view);
                    // Only the multiple-layer layout is gated. A non-premium user gets the premium
                    // screen for the home-layout feature and the layout is left unchanged; any
                    // other layout, or any layout for a premium user, is applied by a coroutine
                    // task.
                    if (layout == LayoutType.MULTIPLE_LAYER_LAYOUT && !(Boolean) viewModel.isPremium.getValue()) {
                        activity.showPremium(PremiumFeature.CHANGE_HOME_LAYOUT, new SimpleCallback(28));
                    } else {
                        CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new LayoutTask(viewModel, layout, null, 23), 3);
                    }
                    return UnitSingleton.INSTANCE;
                }
            case 15:
                // Passes the fields to InfiniteTransitionKt.a, with first and second left uncast,
                // and returns its result.
                return InfiniteTransitionKt.a(obj4, (InfiniteTransition.TransitionAnimationState) obj3, obj, (InfiniteRepeatableSpec) obj2);
            case 16:
                {
                    View view = (View) obj4;
                    LifeTimeOfferViewModel viewModel = (LifeTimeOfferViewModel) obj3;
                    NewLifetimeOfferActivity activity = (NewLifetimeOfferActivity) obj;
                    // Clicks are ignored while the observed state reports a running purchase, and
                    // no haptic feedback is given in that case.
                    if (!((LifetimeOfferUiState) ((State) obj2).getValue()).isPurchasing) {
                        HapticFeedback.perform(view);
                        // Reads the view model's own current state separately from the observed
                        // one. That state must be neither loading nor purchasing before a purchase
                        // can start.
                        LifetimeOfferUiState value = (LifetimeOfferUiState) ((StateFlowHolder) viewModel.getUiState()).getValue();
                        if (!value.isLoading && !value.isPurchasing) {
                            com.revenuecat.purchases.Package revenueCatPackage = value.getRevenueCatPackage();
                            // With no package available, the click ends after the haptic feedback
                            // and nothing is bought.
                            if (revenueCatPackage != null) {
                                CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null,
                                        new PurchaseTask(activity, revenueCatPackage, viewModel, null, 27), 3);
                            }
                        }
                    }
                    return UnitSingleton.INSTANCE;
                }
            case 17:
                {
                    CoroutineScope scope = (CoroutineScope) obj4;
                    MutableState state = (MutableState) obj3;
                    SheetState sheetState = (SheetState) obj;
                    Function0 onHidden = (Function0) obj2;
                    // The flag is set to true before the task is launched in the caller's scope,
                    // so it is already set when the task begins. The sheet state and onHidden both
                    // go to that task.
                    state.setValue(Boolean.TRUE);
                    CoroutineLauncher.launch(scope, null, null, new SheetTask(sheetState, onHidden, null, 8), 3);
                    return UnitSingleton.INSTANCE;
                }
            case 18:
                {
                    View view = (View) obj4;
                    LogOtherDrinkViewModel viewModel = (LogOtherDrinkViewModel) obj;
                    Function0 onDone = (Function0) obj2;
                    PremiumActions activity = (PremiumActions) obj3;
                    HapticFeedback.perform(view);
                    // onDone and the activity are handed to the job rather than used here.
                    CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new ViewModelJob(viewModel, activity, onDone, null, 12), 3);
                    return UnitSingleton.INSTANCE;
                }
            case 19:
                // Passes the fields to ModalBottomSheetKt.b and returns its result.
                return ModalBottomSheetKt.b((SheetState) obj4, (CoroutineScope) obj3, (Animatable) obj, (Function0) obj2);
            case 20:
                // Passes the fields to NavigationDrawerKt.d, with two finite animation specs taken
                // from second and third, and returns its result.
                return NavigationDrawerKt.d((DrawerState) obj4, (Density) obj3, (FiniteAnimationSpec) obj, (FiniteAnimationSpec) obj2);
            case 21:
                {
                    View view = (View) obj4;
                    MutableState state = (MutableState) obj;
                    InventoryTopUpViewModel viewModel = (InventoryTopUpViewModel) obj2;
                    PremiumActions activity = (PremiumActions) obj3;
                    HapticFeedback.perform(view);
                    // The flag is set on every click, even when the checks below stop the save.
                    state.setValue(Boolean.TRUE);
                    // When editing, the save runs only if the trimmed name is non-empty and an
                    // entry is selected. When adding, the trimmed name goes to the task, with 0
                    // instead of 1 as the last argument and without these checks.
                    if (viewModel.isEditing) {
                        String name = StringHelpers.trim((String) viewModel.nameText.getValue()).toString();
                        if (name.length() != 0 && viewModel.selected != null) {
                            CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new SaveTask(viewModel, activity, name, null, 1), 3);
                        }
                    } else {
                        String name = StringHelpers.trim((String) viewModel.nameText.getValue()).toString();
                        CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new SaveTask(viewModel, activity, name, null, 0), 3);
                    }
                    return UnitSingleton.INSTANCE;
                }
            case 22:
                {
                    WMApplication application = (WMApplication) obj4;
                    MigrationViewModel viewModel = (MigrationViewModel) obj3;
                    LauncherWrapper launcher = (LauncherWrapper) obj;
                    Set permissions = (Set) obj2;
                    // The status defaults to 2, so a failed status query ends in the branch that
                    // skips the permission request.
                    int sdkStatus = 2;
                    try {
                        sdkStatus = HealthClientStatus.getSdkStatus(application, "com.google.android.apps.healthdata");
                    } catch (Exception e) {}
                    // Permissions are requested only when the health provider reports status 3
                    if (sdkStatus == 3) {
                        try {
                            launcher.launch(permissions, null);
                        } catch (Exception e) {
                            viewModel.goTo(MigrationStep.SUCCESS);
                        }
                    } else {
                        // Any status other than 3, including the default 2, skips the request and
                        // goes straight to SUCCESS.
                        viewModel.goTo(MigrationStep.SUCCESS);
                    }
                    return UnitSingleton.INSTANCE;
                }
            case 23:
                {
                    MigrationViewModel viewModel = (MigrationViewModel) obj4;
                    PremiumActions activity = (PremiumActions) obj3;
                    Function0 requestPermissions = (Function0) obj;
                    Function0 onFinished = (Function0) obj2;
                    // Each click advances the migration by at most one step: WELCOME moves to
                    // other-drink migration, then to cups, then to health permission, and SUCCESS
                    // launches the finish task.
                    MigrationStep step = viewModel.getStep();
                    switch (step) {
                        case WELCOME:
                            viewModel.goTo(MigrationStep.OTHER_DRINK_MIGRATION);
                            break;
                        case OTHER_DRINK_MIGRATION:
                            // When some drinks were not migrated, the step is not advanced here. A
                            // confirm dialog is shown instead and given a SkipStepAction built
                            // with 0.
                            if (viewModel.getHasNotMigratedDrinks()) {
                                String title = activity.getString(Strings.str_continue_without_drinks_title);
                                String message = activity.getString(Strings.str_continue_without_drinks_msg);
                                SkipStepAction skip = new SkipStepAction(viewModel, 0);
                                Dialogs.showConfirm(title, message, activity, new DialogAction(skip, 1), false);
                                break;
                            }
                            viewModel.goTo(MigrationStep.CUPS_MIGRATION);
                            break;
                        case CUPS_MIGRATION:
                            // Works the same way as the drinks check, but for cups, and builds the
                            // SkipStepAction with 1.
                            if (viewModel.getHasNotMigratedCups()) {
                                String title = activity.getString(Strings.str_continue_without_cups_title);
                                String message = activity.getString(Strings.str_continue_without_cups_msg);
                                SkipStepAction skip = new SkipStepAction(viewModel, 1);
                                Dialogs.showConfirm(title, message, activity, new DialogAction(skip, 1), false);
                                break;
                            }
                            viewModel.goTo(MigrationStep.HEALTH_PERMISSION);
                            break;
                        case HEALTH_PERMISSION:
                            {
                                // This step does not advance the step itself; it calls the
                                // supplied permission-request function.
                                requestPermissions.invoke();
                                break;
                            }
                        case SUCCESS:
                            {
                                // The finish task receives onFinished and the activity and runs in
                                // the view model's scope.
                                CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new FinishTask(onFinished, activity, null, 6), 3);
                                break;
                            }
                        default:
                            Errors.noWhenBranch();
                            return null;
                    }
                    return UnitSingleton.INSTANCE;
                }
            case 24:
                {
                    View view = (View) obj4;
                    WaterSettingsViewModel viewModel = (WaterSettingsViewModel) obj;
                    PremiumActions activity = (PremiumActions) obj3;
                    LauncherWrapper launcher = (LauncherWrapper) obj2;
                    HapticFeedback.perform(view);
                    // When canTrackNutrients is true, a task gets a callback built from the
                    // launcher and the activity. Otherwise the premium screen for nutrient
                    // tracking is shown and no task starts.
                    if ((Boolean) viewModel.canTrackNutrients.getValue()) {
                        NutrientCallback callback = new NutrientCallback(1, launcher, activity);
                        CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new ActivityTask(viewModel, callback, activity, null, 12), 3);
                    } else {
                        PremiumActions.showPremiumDefault(activity, PremiumFeature.ENABLE_NUTRIENT_TRACKING);
                    }
                    return UnitSingleton.INSTANCE;
                }
            case 25:
                {
                    View view = (View) obj4;
                    WaterSettingsViewModel viewModel = (WaterSettingsViewModel) obj;
                    PremiumActions activity = (PremiumActions) obj3;
                    Function0 onDone = (Function0) obj2;
                    HapticFeedback.perform(view);
                    // Follows the same pattern for caffeine: a task with a callback built from the
                    // activity and onDone when tracking is allowed, and the caffeine premium
                    // screen when it is not.
                    if ((Boolean) viewModel.canTrackCaffeine.getValue()) {
                        CaffeineCallback callback = new CaffeineCallback(1, activity, onDone);
                        CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new CaffeineTask(viewModel, callback, activity, null), 3);
                    } else {
                        PremiumActions.showPremiumDefault(activity, PremiumFeature.ENABLE_CAFFEINE_TRACKING);
                    }
                    return UnitSingleton.INSTANCE;
                }
            case 26:
                {
                    View view = (View) obj4;
                    WaterSettingsViewModel viewModel = (WaterSettingsViewModel) obj2;
                    Function1 onAdd = (Function1) obj;
                    PremiumActions activity = (PremiumActions) obj3;
                    HapticFeedback.perform(view);
                    // When adding a drink is allowed, onAdd is called with null. Otherwise the
                    // premium screen for adding a new drink is shown.
                    if ((Boolean) viewModel.canAddDrink.getValue()) {
                        onAdd.invoke(null);
                    } else {
                        PremiumActions.showPremiumDefault(activity, PremiumFeature.ADD_NEW_DRINK);
                    }
                    return UnitSingleton.INSTANCE;
                }
            case 27:
                {
                    View view = (View) obj4;
                    WaterMinderViewModel viewModel = (WaterMinderViewModel) obj;
                    PremiumActions activity = (PremiumActions) obj3;
                    RestorePurchaseCallback callback = (RestorePurchaseCallback) obj2;
                    HapticFeedback.perform(view);
                    // After the haptic feedback, the view model is given the activity and the
                    // callback; nothing is checked first.
                    viewModel.start(activity, callback);
                    return UnitSingleton.INSTANCE;
                }
            case 28:
                {
                    ReminderViewModel viewModel = (ReminderViewModel) obj4;
                    ReminderNew reminder = (ReminderNew) obj;
                    PremiumActions activity = (PremiumActions) obj3;
                    ((MutableState) obj2).setValue(Boolean.FALSE);
                    CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new ViewModelJob(viewModel, activity, reminder, null, 18), 3);
                    return UnitSingleton.INSTANCE;
                }
            default:
                // Kinds 0 to 28 are handled above. Any other value, including a negative one,
                // passes the fields to SwipeToDismissBoxKt.h and returns its result.
                return SwipeToDismissBoxKt.h((SwipeToDismissBoxValue) obj4, (Density) obj3, (Function1) obj, (Function1) obj2);
        }
    }
}
