package unnamed;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Achievement bottom sheet whose content is drawn with Compose. The achieved ids travel in the
 * fragment arguments under "achieved_ids", so they survive recreation.
 */
public final class BottomSheetAchievementDialog extends BaseBottomSheetDialogFragment {
    public View rootView;
    public PremiumActions baseActivity;
    public AchievementsState viewModel;

    public static UnitSingleton onViewCreatedCarousel$lambda$4$lambda$3(BottomSheetAchievementDialog bottomSheetAchievementDialog, PremiumActions baseActivity, WMApplication application, Composer composer, int i) {
        return onViewCreated$lambda$1$0$0$0(bottomSheetAchievementDialog, baseActivity, application, composer, i);
    }

    public static UnitSingleton onViewCreatedContent$lambda$1$lambda$0(BottomSheetAchievementDialog bottomSheetAchievementDialog, PremiumActions baseActivity, WMApplication application, Composer composer, int i) {
        return onViewCreated$lambda$1$0$0$0$0(bottomSheetAchievementDialog, baseActivity, application, composer, i);
    }

    private static final UnitSingleton onViewCreated$lambda$1$0$0$0$0(BottomSheetAchievementDialog bottomSheetAchievementDialog, PremiumActions baseActivity, WMApplication application, Composer composer, int i) {
        // The body runs unless the low two bits of i equal 2. In that case the group is skipped
        // and its previous output is kept.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1361564320, i, -1, "com.ralvotia.waterminder.screen.achivements.achievementNew.bottomSheetDialog.carouselDialog.BottomSheetAchievementDialogNew.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomSheetAchievementDialogNew.kt:117)");
            }
            AchievementsState viewModel = bottomSheetAchievementDialog.getViewModel();
            List<String> achievedList = bottomSheetAchievementDialog.getAchievedList();
            // The dismiss action is remembered. It is rebuilt only when the dialog instance
            // changes or nothing is stored yet, so its identity stays stable across
            // recompositions.
            boolean changedInstance = composer.changedInstance(bottomSheetAchievementDialog);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DismissAction(bottomSheetAchievementDialog, 11);
                composer.updateRememberedValue(rememberedValue);
            }
            BottomSheetAchievementInitViewKt.BottomSheetAchievementInitView(baseActivity, application, (Function0) rememberedValue, achievedList, viewModel, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    private static final UnitSingleton onViewCreated$lambda$1$0$0$0(BottomSheetAchievementDialog bottomSheetAchievementDialog, PremiumActions baseActivity, WMApplication application, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-375768311, i, -1, "com.ralvotia.waterminder.screen.achivements.achievementNew.bottomSheetDialog.carouselDialog.BottomSheetAchievementDialogNew.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomSheetAchievementDialogNew.kt:116)");
            }
            // Key 1361564320 is the same key the innermost content body uses for its trace, and
            // the two must stay in step.
            FoldablePhoneTextScaleKt.FoldablePhoneTextScale(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1361564320, true, new ComposeContentLambda(bottomSheetAchievementDialog, baseActivity, application, 0), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    private static final UnitSingleton onViewCreated$lambda$1$0(BottomSheetAchievementDialog bottomSheetAchievementDialog, WMApplication application, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2053158170, i, -1, "com.ralvotia.waterminder.screen.achivements.achievementNew.bottomSheetDialog.carouselDialog.BottomSheetAchievementDialogNew.onViewCreated.<anonymous>.<anonymous> (BottomSheetAchievementDialogNew.kt:108)");
            }
            PremiumActions baseActivity = bottomSheetAchievementDialog.baseActivity;
            // With no activity, an empty replace group with a different key keeps the group
            // structure consistent and draws nothing.
            if (baseActivity == null) {
                composer.startReplaceGroup(1005835284);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1005835285);
                ViewModelStore viewModelStore = baseActivity.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = baseActivity.getDefaultViewModelProviderFactory();
                CreationExtras defaultViewModelCreationExtras = baseActivity.getDefaultViewModelCreationExtras();
                viewModelStore.getClass();
                defaultViewModelProviderFactory.getClass();
                defaultViewModelCreationExtras.getClass();
                // The provider is built on the activity's store. The view model is therefore
                // scoped to the activity and shared with other lookups of AchievementsState there.
                or provider = new or(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                nl1 modelClass = ck8.a(AchievementsState.class);
                String canonicalName = z38.q(modelClass);
                // Local and anonymous classes have no canonical name and cannot form the lookup
                // key.
                if (canonicalName == null) {
                    ThrowHelper.fail("Local and anonymous classes can not be ViewModels");
                    return null;
                }
                // This key has the same form ViewModelProvider uses for a default get(Class), so
                // both lookups return one instance.
                bottomSheetAchievementDialog.setViewModel((AchievementsState) provider.n(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName)));
                AchievementsState viewModel = bottomSheetAchievementDialog.getViewModel();
                List<String> achievedList = bottomSheetAchievementDialog.getAchievedList();
                viewModel.getClass();
                achievedList.getClass();
                // This launch is not remembered, so every execution of this body launches it again
                // with the current achieved list.
                sx.C(px0.r(viewModel), null, null, new SuspendLambdaDispatcher(achievedList, viewModel, null, 5), 3);
                WaterMinderThemeKt.WaterMinderTheme(ComposableLambdaKt.rememberComposableLambda(-375768311, true, new ComposeContentLambda(bottomSheetAchievementDialog, baseActivity, application, 1), composer, 54), composer, 6);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    public static UnitSingleton onViewCreatedRoot$lambda$1(BottomSheetAchievementDialog bottomSheetAchievementDialog, WMApplication application, Composer composer, int i) {
        return onViewCreated$lambda$1$0(bottomSheetAchievementDialog, application, composer, i);
    }

    /**
     * Never null: with no arguments or no "achieved_ids" entry, an empty list is returned.
     */
    public final List<String> getAchievedList() {
        List<String> stringArrayList;
        Bundle arguments = getArguments();
        return (arguments == null || (stringArrayList = arguments.getStringArrayList("achieved_ids")) == null) ? EmptyList.INSTANCE : stringArrayList;
    }

    public final PremiumActions getBaseActivity() {
        return this.baseActivity;
    }

    public final AchievementsState getViewModel() {
        AchievementsState achievementsState = this.viewModel;
        // Throws if read before the composition body has assigned the view model.
        if (achievementsState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return achievementsState;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(this, 1));
        return bottomSheetDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // The inflated root is kept so onViewCreated can find the ComposeView inside it.
        View inflate = layoutInflater.inflate(LayoutIds.bottosheet_healthconnect_view, viewGroup, false);
        this.rootView = inflate;
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        // Throws if the fragment is detached. The cast below fails if the host is not a
        // PremiumActions.
        activity.getClass();
        PremiumActions baseActivity = (PremiumActions) activity;
        this.baseActivity = baseActivity;
        AppContextHolder appGlobalsAccessor = WMApplication.instanceHolder;
        WMApplication instatnce = appGlobalsAccessor.getInstatnce();
        // Sound plays only on first creation, not on restore after recreation. Setting "wsoundenb"
        // defaults to on.
        if (bundle == null && SettingsKt.isSettingEnabled(appGlobalsAccessor, "wsoundenb", true)) {
            MediaPlayer create = MediaPlayer.create(instatnce, ConfettiResources.wm_achievements);
            // The player is released once playback completes.
            create.setOnCompletionListener(new ReleasePlayerListener(0));
            create.start();
        }
        View view2 = this.rootView;
        ComposeView composeView = view2 != null ? (ComposeView) view2.findViewById(ViewIds2.composeView) : null;
        // Without a composeView in the layout, the sheet shows nothing.
        if (composeView != null) {
            composeView.setContent(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2053158170, true, new LambdaDispatcher3(4, this, instatnce)));
        }
    }

    /**
     * Copies the list and keeps any other arguments already set. Fragment.setArguments throws once
     * the fragment's state is saved, so call this before showing.
     */
    public final void setAchievedList(List<String> list) {
        list.getClass();
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putStringArrayList("achieved_ids", new ArrayList<>(list));
        setArguments(arguments);
    }

    public final void setBaseActivity(PremiumActions baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Does nothing with its argument.
     */
    public final void setInitilized(boolean z) {
    }

    public final void setViewModel(AchievementsState achievementsState) {
        // Rejects null.
        achievementsState.getClass();
        this.viewModel = achievementsState;
    }
}
