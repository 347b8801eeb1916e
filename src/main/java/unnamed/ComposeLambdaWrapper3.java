/*
 * Packs up to six arguments and an int flag word into one two-argument Compose callback; invoke
 * casts the stored arguments back to the types its kind expects and calls the matching composable
 * or helper with the composer. Each typed constructor fixes kind and spreads its parameters across
 * arg1 to arg6 in a set layout, and the case for that kind reads the same slots back, so the two
 * must change together. Kinds without a typed constructor arrive through the index constructor,
 * and kind 10 and any unmatched kind take the default branch.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalWideNavigationRailProperties;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function0;

// kind selects the composable that invoke() calls with the stored arguments
public final class ComposeLambdaWrapper3 implements Function2 {
    /**
     * The typed constructors fix this to 2, 3, 6, 7, 8 or 10, and the index constructor takes any
     * value; any value outside 0 through 9, such as 10, runs the default branch's navigation rail
     * call.
     */
    public final int kind;
    /**
     * These slots are untyped, and their meaning depends on kind. A slot's number need not match
     * the parameter's position: kind 3 stores sourceName in arg5 and onBackPressed in arg4.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    /**
     * Some kinds pass this through unchanged, while others set bit 0 and normalise it through
     * updateChangedFlags. It is separate from the changed value that invoke receives.
     */
    public final int flags;

    /**
     * Kind 3, the caffeine source screen: case 3 casts arg5 back to String and arg4 to Function0.
     */
    public ComposeLambdaWrapper3(PremiumActions activity, WMApplication application, CaffeineSearchViewModel searchViewModel, String sourceName, Function0 onBackPressed, Function2 searchContent, int flags) {
        this.kind = 3;
        this.arg1 = application;
        this.arg2 = activity;
        this.arg3 = searchViewModel;
        this.arg4 = onBackPressed;
        this.arg5 = sourceName;
        this.arg6 = searchContent;
        this.flags = flags;
    }

    /**
     * Kind 7: arg3 holds the section, arg5 the navigation state, and arg4 and arg6 the two State
     * values, and case 7 reads them in that layout.
     */
    public ComposeLambdaWrapper3(SettingsSection settingsSection, int flags, AppNavigationState navState, PremiumActions activity, State isPremium, WMApplication application, State previousPage) {
        this.kind = 7;
        this.arg3 = settingsSection;
        this.flags = flags;
        this.arg5 = navState;
        this.arg2 = activity;
        this.arg4 = isPremium;
        this.arg1 = application;
        this.arg6 = previousPage;
    }

    /**
     * Kind 6: paneState goes in arg5 and the two Function0 callbacks in arg4 and arg6.
     */
    public ComposeLambdaWrapper3(SettingsSection settingsSection, PremiumActions activity, WMApplication application, PaneState paneState, Function0 onNavigate, Function0 onBack, int flags) {
        this.kind = 6;
        this.arg3 = settingsSection;
        this.arg2 = activity;
        this.arg1 = application;
        this.arg5 = paneState;
        this.arg4 = onNavigate;
        this.arg6 = onBack;
        this.flags = flags;
    }

    /**
     * Kind 2: the parameters land in arg1 to arg6 in declaration order.
     */
    public ComposeLambdaWrapper3(WMApplication application, PremiumActions activity, CaffeineEntryViewModel entryViewModel, Function0 onClose, Function2 onDetailsRequested, Function1 onSettingsRequested, int flags) {
        this.kind = 2;
        this.arg1 = application;
        this.arg2 = activity;
        this.arg3 = entryViewModel;
        this.arg4 = onClose;
        this.arg5 = onDetailsRequested;
        this.arg6 = onSettingsRequested;
        this.flags = flags;
    }

    /**
     * Entry for kinds with no typed constructor. The fourth argument goes to arg5 and the fifth to
     * arg4, and every case fed by this constructor reads fifth before fourth, which restores the
     * caller's order. For example, in kind 1 a bottomBar passed fourth is stored in arg5 and
     * handed fourth to BottomSheetScaffoldKt.f.
     */
    public ComposeLambdaWrapper3(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int flags, int index) {
        this.kind = index;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg5 = fourth;
        this.arg4 = fifth;
        this.arg6 = sixth;
        this.flags = flags;
    }

    /**
     * Kind 10, handled by the default branch: closeSheet goes in arg4, properties in arg1 and
     * content in arg5.
     */
    public ComposeLambdaWrapper3(Function0 closeSheet, ModalWideNavigationRailProperties properties, Function1 onNavigate, Function0 onBack, RailPredictiveBackState predictiveBackState, Function2 content, int flags) {
        this.kind = 10;
        this.arg4 = closeSheet;
        this.arg1 = properties;
        this.arg2 = onNavigate;
        this.arg6 = onBack;
        this.arg3 = predictiveBackState;
        this.arg5 = content;
        this.flags = flags;
    }

    /**
     * Kind 8, the settings screen: the premium view model goes in arg5, the fragment in arg4 and
     * the native ad in arg6.
     */
    public ComposeLambdaWrapper3(SettingsViewModel viewModel, WMApplication application, PremiumActions activity, PremiumViewModel premiumViewModel, JetpackSettingFragment fragment, NativeAd nativeAd, int flags) {
        this.kind = 8;
        this.arg3 = viewModel;
        this.arg1 = application;
        this.arg2 = activity;
        this.arg5 = premiumViewModel;
        this.arg4 = fragment;
        this.arg6 = nativeAd;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Branches whose composable call gives no value return this; the others return the
        // helper's own result.
        UnitSingleton unit = UnitSingleton.INSTANCE;
        int kind = this.kind;
        int flags = this.flags;
        Object fifth = this.arg5;
        Object third = this.arg3;
        Object sixth = this.arg6;
        Object second = this.arg2;
        Object fourth = this.arg4;
        Object first = this.arg1;
        // Each branch casts the slots to its kind's types, so a slot that holds the wrong type
        // throws ClassCastException at the cast.
        switch (kind) {
            // Catches kind 10 and every unmatched kind. The stored flags and the changed value
            // both go to the helper, and its result is returned.
            default: {
                Function0 closeSheet = (Function0)fourth;
                ModalWideNavigationRailProperties properties = (ModalWideNavigationRailProperties)first;
                Function1 onNavigate = (Function1)second;
                Function0 onBack = (Function0)sixth;
                RailPredictiveBackState predictiveBackState = (RailPredictiveBackState)third;
                Function2 content = (Function2)fifth;
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                return WideNavigationRail_androidKt.a(closeSheet, properties, onNavigate, onBack, predictiveBackState, content, flags, composer, changed);
            }
            case 9: {
                Modifier modifier = (Modifier)first;
                TimePickerState timePickerState = (TimePickerState)second;
                TimePickerColors colors = (TimePickerColors)third;
                MeasurePolicy measurePolicy = (MeasurePolicy)fifth;
                Shape shape = (Shape)fourth;
                Shape secondShape = (Shape)sixth;
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                // The time picker helper gets measurePolicy from arg5, the two shapes, the flags
                // and the changed value, and its result is returned as is.
                return TimePickerKt.h(modifier, timePickerState, colors, measurePolicy, shape, secondShape, flags, composer, changed);
            }
            case 8: {
                SettingsViewModel settingsViewModel = (SettingsViewModel)third;
                WMApplication app = (WMApplication)first;
                PremiumActions activity = (PremiumActions)second;
                PremiumViewModel premiumViewModel = (PremiumViewModel)fifth;
                JetpackSettingFragment fragment = (JetpackSettingFragment)fourth;
                NativeAd nativeAd = (NativeAd)sixth;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                // Bit 0 of the stored flags is set and the result normalised by
                // updateChangedFlags; kinds 5, 3, 2 and 0 do the same.
                SettingsScreen.SettingsInitView(settingsViewModel, app, activity, premiumViewModel, fragment, nativeAd, composer, RecomposeScopeImplKt.updateChangedFlags((int)(flags | 1)));
                return unit;
            }
            case 7: {
                SettingsSection section = (SettingsSection)third;
                AppNavigationState state = (AppNavigationState)fifth;
                PremiumActions activity = (PremiumActions)second;
                State isPremium = (State)fourth;
                WMApplication app = (WMApplication)first;
                State previousPageRoute = (State)sixth;
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                // The section and the flags come before the navigation state, and the helper's
                // result is returned.
                return SettingsDetailPaneKt.settingsDetailPaneContent(section, flags, state, activity, isPremium, app, previousPageRoute, composer, changed);
            }
            case 6: {
                SettingsSection section = (SettingsSection)third;
                PremiumActions activity = (PremiumActions)second;
                WMApplication app = (WMApplication)first;
                PaneState paneState = (PaneState)fifth;
                Function0 navigateToPage = (Function0)fourth;
                Function0 goBack = (Function0)sixth;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                // Unlike the other kinds that return unit, this one passes flags raw, with no bit
                // 0 set and no updateChangedFlags.
                SettingsDetailPaneKt.updateSettingsPanePage(section, activity, app, paneState, navigateToPage, goBack, composer, flags);
                return unit;
            }
            case 5: {
                WMApplication application = (WMApplication)first;
                NewOnboardingActivity onboardingActivity = (NewOnboardingActivity)second;
                OnboardingViewModel viewModel = (OnboardingViewModel)third;
                ReminderSettings reminderSettings = (ReminderSettings)fifth;
                DrinkGridViewModel drinkGridViewModel = (DrinkGridViewModel)fourth;
                StoriesViewModel storiesViewModel = (StoriesViewModel)sixth;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                // Slot 2 must hold the NewOnboardingActivity itself; fifth carries the reminder
                // settings and fourth the drink grid view model.
                OnboardingStepInitScreen.OnboardingStepInitView(application, onboardingActivity, viewModel, reminderSettings, drinkGridViewModel, storiesViewModel, composer, RecomposeScopeImplKt.updateChangedFlags((int)(flags | 1)));
                return unit;
            }
            case 4: {
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl)first;
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                // The composable lambda gets the five other slots in the caller's order, fifth
                // before fourth, as the index constructor stored them.
                return ComposableLambdaImpl.g(composableLambda, second, third, fifth, fourth, sixth, flags, composer, changed);
            }
            case 3: {
                PremiumActions activity = (PremiumActions)second;
                WMApplication app = (WMApplication)first;
                CaffeineSearchViewModel caffeineSearchViewModel = (CaffeineSearchViewModel)third;
                String caffeineSourceName = (String)fifth;
                Function0 caffeineOnBack = (Function0)fourth;
                Function2 caffeineSourceSearchView = (Function2)sixth;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                // caffeineSourceName comes from arg5, where the kind 3 constructor stored it.
                CaffeineSourceInitViewKt.CaffeineSourceInitView(activity, app, caffeineSearchViewModel, caffeineSourceName, caffeineOnBack, caffeineSourceSearchView, composer, RecomposeScopeImplKt.updateChangedFlags((int)(flags | 1)));
                return unit;
            }
            case 2: {
                WMApplication app = (WMApplication)first;
                PremiumActions activity = (PremiumActions)second;
                CaffeineEntryViewModel entryViewModel = (CaffeineEntryViewModel)third;
                Function0 onClose = (Function0)fourth;
                Function2 onDetailsRequested = (Function2)fifth;
                Function1 onSettingsRequested = (Function1)sixth;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                // Kind 2 reads its slots in plain order, with fourth as onClose and fifth as
                // onDetailsRequested.
                CaffeineContentViewsKt.CaffeineContentInitView(app, activity, entryViewModel, onClose, onDetailsRequested, onSettingsRequested, composer, RecomposeScopeImplKt.updateChangedFlags((int)(flags | 1)));
                return unit;
            }
            case 1: {
                Function2 topBar = (Function2)first;
                Function2 bodyContent = (Function2)second;
                Function2 sheetContent = (Function2)third;
                Function2 bottomBar = (Function2)fifth;
                Function0 contentColor = (Function0)fourth;
                SheetState sheetState = (SheetState)sixth;
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                // The scaffold's Function2 in arg5 is passed fourth and the Function0 in arg4
                // fifth, matching the index constructor's swap.
                return BottomSheetScaffoldKt.f(topBar, bodyContent, sheetContent, bottomBar, contentColor, sheetState, flags, composer, changed);
            }
            // This case is empty, so kind 0 falls out of the switch to the add-other-drink call
            // below.
            case 0: 
        }
        WMApplication app = (WMApplication)first;
        PremiumActions activity = (PremiumActions)second;
        ProfileViewModel addOtherDrinkInitViewModel = (ProfileViewModel)third;
        String mode = (String)fifth;
        Function0 onDrinkSourceSelected = (Function0)fourth;
        Function0 onBack = (Function0)sixth;
        Composer composer = (Composer)composerObject;
        ((Number)changedObject).intValue();
        // As in kinds 2, 3, 5 and 8, only the stored flags affect the call, and the shared unit is
        // returned afterwards.
        AddOtherDrinkInitViewKt.AddOtherDrinkInitView(app, activity, addOtherDrinkInitViewModel, mode, onDrinkSourceSelected, onBack, composer, RecomposeScopeImplKt.updateChangedFlags((int)(flags | 1)));
        return unit;
    }
}
