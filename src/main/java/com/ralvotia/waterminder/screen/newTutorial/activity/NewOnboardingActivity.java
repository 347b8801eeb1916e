package com.ralvotia.waterminder.screen.newTutorial.activity;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function2;

import unnamed.AppPreferences;
import unnamed.ArgumentChecks;
import unnamed.Assertions;
import unnamed.BaseActivity;
import unnamed.BooleanListener;
import unnamed.ChatBubbleHolder;
import unnamed.ClassNames;
import unnamed.ClassReference;
import unnamed.ClassReflection;
import unnamed.CreationExtras;
import unnamed.DrinkGridViewModel;
import unnamed.EdgeToEdgeHelper;
import unnamed.HmacParametersBuilder;
import unnamed.LayoutRes;
import unnamed.OnboardingCommonViewKt;
import unnamed.OnboardingViewModel;
import unnamed.PurchaseManager;
import unnamed.PurchaseManagerHolder;
import unnamed.ReminderSettings;
import unnamed.ResponsiveTextKt;
import unnamed.StoriesViewModel;
import unnamed.ThemeKt;
import unnamed.TutorialViewModel;
import unnamed.UnitSingleton;
import unnamed.ViewIds2;
import unnamed.ViewModelProviderFactory;

/**
 * Onboarding host. In onCreate it resolves six view models from this activity's ViewModelStore and
 * hands them all to a single Compose view.
 */
public final class NewOnboardingActivity extends BaseActivity implements BooleanListener {

    public ComposeView onboardingComposeView;

    public WMApplication appData;

    public ChatBubbleHolder welcomeViewModel;

    public TutorialViewModel commonViewModel;

    public OnboardingViewModel stepViewModel;

    public ReminderSettings smartReminderViewModel;

    public DrinkGridViewModel otherDrinkVM;

    public StoriesViewModel successStoryViewModel;

    /**
     * Values reported to this listener are ignored by this activity.
     */
    @Override
    public final void onValueChanged(boolean value) {
    }

    /**
     * Static bridges let the content lambdas call the private composable bodies.
     */
    public static UnitSingleton invokeThemedContent(NewOnboardingActivity newOnboardingActivity, Composer composer, int i) {
        return onCreate$lambda$0$0(newOnboardingActivity, composer, i);
    }

    public static UnitSingleton invokeOnboardingContent(NewOnboardingActivity newOnboardingActivity, Composer composer, int i) {
        return onCreate$lambda$0$0$0(newOnboardingActivity, composer, i);
    }

    public static UnitSingleton invokeRootContent(NewOnboardingActivity newOnboardingActivity, Composer composer, int i) {
        return onCreate$lambda$0(newOnboardingActivity, composer, i);
    }

    /**
     * Every getter here throws if read before onCreate has assigned its field. The composable body
     * reads all of them, so setContent has to run after the last assignment.
     */
    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        Assertions.throwUninitialized("appData");
        return null;
    }

    public final TutorialViewModel getCommonViewModel() {
        TutorialViewModel tutorialViewModel = this.commonViewModel;
        if (tutorialViewModel != null) {
            return tutorialViewModel;
        }
        Assertions.throwUninitialized("commonViewModel");
        return null;
    }

    public final ComposeView getOnboardingComposeView() {
        ComposeView composeView = this.onboardingComposeView;
        if (composeView != null) {
            return composeView;
        }
        Assertions.throwUninitialized("onboardingComposeView");
        return null;
    }

    public final DrinkGridViewModel getOtherDrinkVM() {
        DrinkGridViewModel drinkGridViewModel = this.otherDrinkVM;
        if (drinkGridViewModel != null) {
            return drinkGridViewModel;
        }
        Assertions.throwUninitialized("otherDrinkVM");
        return null;
    }

    public final ReminderSettings getSmartReminderViewModel() {
        ReminderSettings reminderSettings = this.smartReminderViewModel;
        if (reminderSettings != null) {
            return reminderSettings;
        }
        Assertions.throwUninitialized("smartReminderViewModel");
        return null;
    }

    public final OnboardingViewModel getStepViewModel() {
        OnboardingViewModel onboardingViewModel = this.stepViewModel;
        if (onboardingViewModel != null) {
            return onboardingViewModel;
        }
        Assertions.throwUninitialized("stepViewModel");
        return null;
    }

    public final StoriesViewModel getSuccessStoryViewModel() {
        StoriesViewModel storiesViewModel = this.successStoryViewModel;
        if (storiesViewModel != null) {
            return storiesViewModel;
        }
        Assertions.throwUninitialized("successStoryViewModel");
        return null;
    }

    public final ChatBubbleHolder getWelcomeViewModel() {
        ChatBubbleHolder chatBubbleHolder = this.welcomeViewModel;
        if (chatBubbleHolder != null) {
            return chatBubbleHolder;
        }
        Assertions.throwUninitialized("welcomeViewModel");
        return null;
    }

    private static final UnitSingleton onCreate$lambda$0$0$0(NewOnboardingActivity newOnboardingActivity, Composer composer, int i) {
        // When the low two bits of the change mask are 2, no inputs changed, so the group may be
        // skipped.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-736900912, i, -1, "com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (NewOnboardingActivity.kt:59)");
            }
            // Each getter called here must already be set, or the first composition throws.
            OnboardingCommonViewKt.OnboardingCommonView(newOnboardingActivity, newOnboardingActivity.getAppData(), newOnboardingActivity.getWelcomeViewModel(), newOnboardingActivity.getCommonViewModel(), newOnboardingActivity.getStepViewModel(), newOnboardingActivity.getSmartReminderViewModel(), newOnboardingActivity.getOtherDrinkVM(), newOnboardingActivity.getSuccessStoryViewModel(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    private static final UnitSingleton onCreate$lambda$0$0(final NewOnboardingActivity newOnboardingActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1402231408, i, -1, "com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity.onCreate.<anonymous>.<anonymous> (NewOnboardingActivity.kt:58)");
            }
            // Provides 1.1 as the maximum responsive font scale for everything composed inside
            // this provider.
            ProvidedValue provides = ResponsiveTextKt.getLocalMaxResponsiveFontScale().provides(Float.valueOf(1.1f));
            CompositionLocalKt.CompositionLocalProvider(provides, ComposableLambdaKt.rememberComposableLambda(-736900912, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    UnitSingleton result;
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
        return UnitSingleton.INSTANCE;
    }

    private static final UnitSingleton onCreate$lambda$0(final NewOnboardingActivity newOnboardingActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1978575888, i, -1, "com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity.onCreate.<anonymous> (NewOnboardingActivity.kt:55)");
            }
            // The theme wraps the font-scale provider, which wraps the onboarding view. Each
            // body's trace key matches the lambda key that creates it.
            ThemeKt.WaterMinderTheme(ComposableLambdaKt.rememberComposableLambda(-1402231408, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    UnitSingleton result;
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
        return UnitSingleton.INSTANCE;
    }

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
        EdgeToEdgeHelper.enable(this, null, null, 3);
        setContentView(LayoutRes.new_activity_onboarding);
        // Both free flags are reset to false each time this activity is created.
        Boolean bool = Boolean.FALSE;
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        appPreferences.setIsOtherDrinkFree(bool);
        appPreferences.setIsThemeFree(bool);
        // Purchases are refreshed on every creation of this activity.
        PurchaseManager purchaseManager = PurchaseManagerHolder.INSTANCE;
        PurchaseManager.refreshPurchases(this);
        View findViewById = findViewById(ViewIds2.onboardingComposeView);
        setOnboardingComposeView((ComposeView) findViewById);
        // appData has to be set before content is set, since getAppData throws while it is null.
        setAppData(WMApplication.INSTANCE.getInstatnce());
        ViewModelProviderFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // Each view model comes from a provider over this activity's store. It is keyed by
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class's qualified name, so
        // the same key yields the same instance after recreation, as ViewModelProvider's default
        // get does.
        HmacParametersBuilder hmacParametersBuilder = new HmacParametersBuilder(getViewModelStore(), defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ClassReference welcomeClass = ClassReflection.kotlinClassOf(ChatBubbleHolder.class);
        String qualifiedName = ClassNames.qualifiedNameOf(welcomeClass);
        // A local or anonymous class has no qualified name. In that case illegalArgument is called
        // and onCreate returns before any content is set.
        if (qualifiedName == null) {
            ArgumentChecks.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The cast must match the class reference, because the store returns whatever instance is
        // held under that key.
        setWelcomeViewModel((ChatBubbleHolder) hmacParametersBuilder.get(welcomeClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName)));
        ViewModelProviderFactory defaultViewModelProviderFactory2 = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras2 = getDefaultViewModelCreationExtras();
        HmacParametersBuilder hmacParametersBuilder2 = new HmacParametersBuilder(getViewModelStore(), defaultViewModelProviderFactory2, defaultViewModelCreationExtras2);
        ClassReference commonClass = ClassReflection.kotlinClassOf(TutorialViewModel.class);
        String qualifiedName2 = ClassNames.qualifiedNameOf(commonClass);
        if (qualifiedName2 == null) {
            ArgumentChecks.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        setCommonViewModel((TutorialViewModel) hmacParametersBuilder2.get(commonClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName2)));
        ViewModelProviderFactory defaultViewModelProviderFactory3 = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras3 = getDefaultViewModelCreationExtras();
        HmacParametersBuilder hmacParametersBuilder3 = new HmacParametersBuilder(getViewModelStore(), defaultViewModelProviderFactory3, defaultViewModelCreationExtras3);
        ClassReference stepClass = ClassReflection.kotlinClassOf(OnboardingViewModel.class);
        String qualifiedName3 = ClassNames.qualifiedNameOf(stepClass);
        if (qualifiedName3 == null) {
            ArgumentChecks.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        setStepViewModel((OnboardingViewModel) hmacParametersBuilder3.get(stepClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName3)));
        ViewModelProviderFactory defaultViewModelProviderFactory4 = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras4 = getDefaultViewModelCreationExtras();
        HmacParametersBuilder hmacParametersBuilder4 = new HmacParametersBuilder(getViewModelStore(), defaultViewModelProviderFactory4, defaultViewModelCreationExtras4);
        ClassReference reminderClass = ClassReflection.kotlinClassOf(ReminderSettings.class);
        String qualifiedName4 = ClassNames.qualifiedNameOf(reminderClass);
        if (qualifiedName4 == null) {
            ArgumentChecks.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        setSmartReminderViewModel((ReminderSettings) hmacParametersBuilder4.get(reminderClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName4)));
        ViewModelProviderFactory defaultViewModelProviderFactory5 = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras5 = getDefaultViewModelCreationExtras();
        HmacParametersBuilder hmacParametersBuilder5 = new HmacParametersBuilder(getViewModelStore(), defaultViewModelProviderFactory5, defaultViewModelCreationExtras5);
        ClassReference otherDrinkClass = ClassReflection.kotlinClassOf(DrinkGridViewModel.class);
        String qualifiedName5 = ClassNames.qualifiedNameOf(otherDrinkClass);
        if (qualifiedName5 == null) {
            ArgumentChecks.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        setOtherDrinkVM((DrinkGridViewModel) hmacParametersBuilder5.get(otherDrinkClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName5)));
        ViewModelProviderFactory defaultViewModelProviderFactory6 = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras6 = getDefaultViewModelCreationExtras();
        HmacParametersBuilder hmacParametersBuilder6 = new HmacParametersBuilder(getViewModelStore(), defaultViewModelProviderFactory6, defaultViewModelCreationExtras6);
        ClassReference successStoryClass = ClassReflection.kotlinClassOf(StoriesViewModel.class);
        String qualifiedName6 = ClassNames.qualifiedNameOf(successStoryClass);
        if (qualifiedName6 == null) {
            ArgumentChecks.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        setSuccessStoryViewModel((StoriesViewModel) hmacParametersBuilder6.get(successStoryClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName6)));
        // All view models are assigned above. Setting content last keeps the throwing getters from
        // firing during composition.
        getOnboardingComposeView().setContent(ComposableLambdaKt.composableLambdaInstance(1978575888, true, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                UnitSingleton result;
                result = NewOnboardingActivity.invokeRootContent(NewOnboardingActivity.this, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            }
        }));
    }
}
