/*
 * Hosts the onboarding flow as Compose content in a ComposeView from the new_activity_onboarding
 * layout. onCreate clears the other-drink and theme free flags, refreshes purchases, resolves the
 * app data and six view models, then sets content that nests the theme, a composition-local
 * provider for the maximum responsive font scale, and OnboardingCommonView. The composable bodies
 * read every field through getters that throw when a field is unset, so all setters must run in
 * onCreate before the content is composed.
 */
package com.ralvotia.waterminder.screen.newTutorial.activity;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import com.ralvotia.waterminder.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PremiumActions;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function2;

import unnamed.AppPreferences;
import unnamed.BooleanListener;
import unnamed.ChatBubbleHolder;
import unnamed.DrinkGridViewModel;
import unnamed.OnboardingCommonViewKt;
import unnamed.OnboardingViewModel;
import unnamed.PurchaseManager;
import unnamed.ReminderSettings;
import unnamed.ResponsiveTextKt;
import unnamed.StoriesViewModel;
import unnamed.ThemeKt;
import unnamed.TutorialViewModel;
import unnamed.ViewIds2;

public final class NewOnboardingActivity extends PremiumActions implements BooleanListener {

    /**
     * Each field in this group stays null until onCreate sets it, and reading it earlier through
     * its getter throws.
     */
    public ComposeView onboardingComposeView;

    /**
     * Shared application object, assigned from WMApplication.INSTANCE in onCreate.
     */
    public WMApplication appData;

    /**
     * The six view model fields are filled from ViewModelProvider in onCreate and handed together
     * to OnboardingCommonView.
     */
    public ChatBubbleHolder welcomeViewModel;

    public TutorialViewModel commonViewModel;

    public OnboardingViewModel stepViewModel;

    public ReminderSettings smartReminderViewModel;

    public DrinkGridViewModel otherDrinkVM;

    public StoriesViewModel successStoryViewModel;

    @Override
    public final void onValueChanged(boolean value) {
    }

    /**
     * These three static methods are the entry points the anonymous Function2 objects use to reach
     * the private composable bodies; each only forwards its arguments.
     */
    public static Unit invokeThemedContent(NewOnboardingActivity newOnboardingActivity, Composer composer, int i) {
        return onCreate$lambda$0$0(newOnboardingActivity, composer, i);
    }

    public static Unit invokeOnboardingContent(NewOnboardingActivity newOnboardingActivity, Composer composer, int i) {
        return onCreate$lambda$0$0$0(newOnboardingActivity, composer, i);
    }

    public static Unit invokeRootContent(NewOnboardingActivity newOnboardingActivity, Composer composer, int i) {
        return onCreate$lambda$0(newOnboardingActivity, composer, i);
    }

    /**
     * Each getter returns its field or throws UninitializedPropertyAccessException naming that
     * field; the return null after the throw is never reached because the Kotlin intrinsic always
     * throws.
     */
    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appData");
        return null;
    }

    public final TutorialViewModel getCommonViewModel() {
        TutorialViewModel tutorialViewModel = this.commonViewModel;
        if (tutorialViewModel != null) {
            return tutorialViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
        return null;
    }

    public final ComposeView getOnboardingComposeView() {
        ComposeView composeView = this.onboardingComposeView;
        if (composeView != null) {
            return composeView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onboardingComposeView");
        return null;
    }

    public final DrinkGridViewModel getOtherDrinkVM() {
        DrinkGridViewModel drinkGridViewModel = this.otherDrinkVM;
        if (drinkGridViewModel != null) {
            return drinkGridViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("otherDrinkVM");
        return null;
    }

    public final ReminderSettings getSmartReminderViewModel() {
        ReminderSettings reminderSettings = this.smartReminderViewModel;
        if (reminderSettings != null) {
            return reminderSettings;
        }
        Intrinsics.throwUninitializedPropertyAccessException("smartReminderViewModel");
        return null;
    }

    public final OnboardingViewModel getStepViewModel() {
        OnboardingViewModel onboardingViewModel = this.stepViewModel;
        if (onboardingViewModel != null) {
            return onboardingViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stepViewModel");
        return null;
    }

    public final StoriesViewModel getSuccessStoryViewModel() {
        StoriesViewModel storiesViewModel = this.successStoryViewModel;
        if (storiesViewModel != null) {
            return storiesViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("successStoryViewModel");
        return null;
    }

    public final ChatBubbleHolder getWelcomeViewModel() {
        ChatBubbleHolder chatBubbleHolder = this.welcomeViewModel;
        if (chatBubbleHolder != null) {
            return chatBubbleHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("welcomeViewModel");
        return null;
    }

    /**
     * Innermost body: passes the activity, app data and all six view models to
     * OnboardingCommonView, so an unset field throws here during composition.
     */
    private static final Unit onCreate$lambda$0$0$0(NewOnboardingActivity newOnboardingActivity, Composer composer, int i) {
        // When (i & 3) equals 2 and the composer allows skipping, the body is not run and
        // skipToGroupEnd keeps the previous output; the two outer bodies follow the same rule.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-736900912, i, -1, "com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (NewOnboardingActivity.kt:59)");
            }
            OnboardingCommonViewKt.OnboardingCommonView(newOnboardingActivity, newOnboardingActivity.getAppData(), newOnboardingActivity.getWelcomeViewModel(), newOnboardingActivity.getCommonViewModel(), newOnboardingActivity.getStepViewModel(), newOnboardingActivity.getSmartReminderViewModel(), newOnboardingActivity.getOtherDrinkVM(), newOnboardingActivity.getSuccessStoryViewModel(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Middle body: provides the font-scale value, then composes the onboarding body inside that
     * scope.
     */
    private static final Unit onCreate$lambda$0$0(final NewOnboardingActivity newOnboardingActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1402231408, i, -1, "com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity.onCreate.<anonymous>.<anonymous> (NewOnboardingActivity.kt:58)");
            }
            // Binds 1.1f to the composition local returned by getLocalMaxResponsiveFontScale, for
            // everything composed inside this provider and nothing outside it.
            ProvidedValue provides = ResponsiveTextKt.getLocalMaxResponsiveFontScale().provides(Float.valueOf(1.1f));
            // The key passed here matches the trace key of the innermost body, so the remembered
            // lambda stays tied to that group across recompositions.
            CompositionLocalKt.CompositionLocalProvider(provides, (Function2) ComposableLambdaKt.rememberComposableLambda(-736900912, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    result = NewOnboardingActivity.invokeOnboardingContent(newOnboardingActivity, (Composer) obj, ((Integer) obj2).intValue());
                    return result;
                }
            }, composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Outermost body: applies WaterMinderTheme around the provider body.
     */
    private static final Unit onCreate$lambda$0(final NewOnboardingActivity newOnboardingActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1978575888, i, -1, "com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity.onCreate.<anonymous> (NewOnboardingActivity.kt:55)");
            }
            ThemeKt.WaterMinderTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1402231408, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    result = NewOnboardingActivity.invokeThemedContent(newOnboardingActivity, (Composer) obj, ((Integer) obj2).intValue());
                    return result;
                }
            }, composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Setters do no null check; passing null makes the matching getter throw again.
     */
    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    public final void setCommonViewModel(TutorialViewModel tutorialViewModel) {
        this.commonViewModel = tutorialViewModel;
    }

    public final void setOnboardingComposeView(ComposeView composeView) {
        this.onboardingComposeView = composeView;
    }

    public final void setOtherDrinkVM(DrinkGridViewModel drinkGridViewModel) {
        this.otherDrinkVM = drinkGridViewModel;
    }

    public final void setSmartReminderViewModel(ReminderSettings reminderSettings) {
        this.smartReminderViewModel = reminderSettings;
    }

    public final void setStepViewModel(OnboardingViewModel onboardingViewModel) {
        this.stepViewModel = onboardingViewModel;
    }

    public final void setSuccessStoryViewModel(StoriesViewModel storiesViewModel) {
        this.successStoryViewModel = storiesViewModel;
    }

    public final void setWelcomeViewModel(ChatBubbleHolder chatBubbleHolder) {
        this.welcomeViewModel = chatBubbleHolder;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The layout must be in place before the ComposeView lookup below, or the lookup finds
        // nothing and getOnboardingComposeView later throws.
        setContentView(R.layout.new_activity_onboarding);
        // Both free flags are reset to Boolean.FALSE on every creation, recreation included, and
        // only afterwards are purchases refreshed.
        Boolean bool = Boolean.FALSE;
        AppPreferences appPreferences = AppPreferences.instance;
        appPreferences.setIsOtherDrinkFree(bool);
        appPreferences.setIsThemeFree(bool);
        // Receives this activity as its argument; it runs after the flags are cleared and before
        // any content is set.
        PurchaseManager.refreshPurchases(this);
        setOnboardingComposeView((ComposeView) findViewById(ViewIds2.onboardingComposeView));
        // Assigned before setContent because the innermost body reads it through getAppData.
        setAppData(WMApplication.INSTANCE.getInstatnce());
        // Each view model comes from a provider over this activity's store, keyed by
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class's qualified name, so
        // the same key yields the same instance after recreation.
        setWelcomeViewModel(new ViewModelProvider(this).get(ChatBubbleHolder.class));
        setCommonViewModel(new ViewModelProvider(this).get(TutorialViewModel.class));
        setStepViewModel(new ViewModelProvider(this).get(OnboardingViewModel.class));
        setSmartReminderViewModel(new ViewModelProvider(this).get(ReminderSettings.class));
        setOtherDrinkVM(new ViewModelProvider(this).get(DrinkGridViewModel.class));
        setSuccessStoryViewModel(new ViewModelProvider(this).get(StoriesViewModel.class));
        // setContent comes last so that every field the nested bodies read is already assigned
        // when composition runs.
        getOnboardingComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1978575888, true, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Unit result;
                result = NewOnboardingActivity.invokeRootContent(NewOnboardingActivity.this, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            }
        }));
    }
}
