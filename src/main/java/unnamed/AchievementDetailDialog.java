/*
 * Shows one achievement in a bottom sheet whose content is drawn with Compose. onCreateView
 * installs a ComposeView whose content runs three nested composable levels. The root level reads
 * the host activity and the achievement field and wraps the rest in the app theme. The middle
 * level applies text scaling. The innermost level draws AchievementDetailView with a dismiss
 * callback, or nothing when no achievement is set. setAchievement must be called before the
 * content first composes, and onCreateDialog separately pins the sheet fully open once it is
 * shown.
 */
package unnamed;

import kotlin.Unit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.achivements.models.Achievements;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AchievementDetailDialog extends BottomSheetDialogFragment {
    /**
     * Read by the root level each time it runs. It is a plain field rather than Compose state, so
     * assigning it after composition does not by itself redraw the sheet.
     */
    public Achievements achievement;

    /**
     * Middle level: wraps the innermost level in FoldablePhoneTextScale and passes the
     * achievement, activity and dialog through unchanged.
     */
    private static final Unit topLevelContentBody(Achievements achievements, PremiumActions baseActivity, AchievementDetailDialog achievementDetailDialog, Composer composer, int i) {
        // The low two bits of i report whether inputs changed. With i = 2 the test (i & 3) != 2 is
        // false, so a composer that allows skipping jumps to the group end and keeps its earlier
        // output; with i = 0 the body runs.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are written only while a composition trace is being recorded, and each
            // start is paired with the end after the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1404440282, i, -1, "com.ralvotia.waterminder.screen.achivements.achievementNew.bottomSheetDialog.details.AchievementDetailDialog.onCreateView.<anonymous>.<anonymous>.<anonymous> (AchievementDetailDialog.kt:80)");
            }
            // The composer remembers the inner lambda, so the same instance is kept across
            // recompositions of this level.
            FoldablePhoneTextScaleKt.FoldablePhoneTextScale((Function2) ComposableLambdaKt.rememberComposableLambda(468126051, true, (Function2<Composer, Integer, Unit>) (c, changed) -> buildDetailContent(achievements, baseActivity, achievementDetailDialog, c, changed), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Outermost level, run by the ComposeView: takes the host activity and the current achievement
     * and wraps the next level in the app theme.
     */
    private static final Unit rootContentBody(AchievementDetailDialog achievementDetailDialog, Composer composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1170658650, i, -1, "com.ralvotia.waterminder.screen.achivements.achievementNew.bottomSheetDialog.details.AchievementDetailDialog.onCreateView.<anonymous>.<anonymous> (AchievementDetailDialog.kt:76)");
            }
            androidx.fragment.app.FragmentActivity activity = achievementDetailDialog.getActivity();
            // The host activity must be a PremiumActions, or this cast throws.
            PremiumActions baseActivity = (PremiumActions) activity;
            // Read once per run of this level and captured by the lambda below, so the lower
            // levels see the value held at this point.
            Achievements achievements = achievementDetailDialog.achievement;
            ThemeKt.WaterMinderTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1404440282, true, (Function2<Composer, Integer, Unit>) (c, changed) -> buildTopLevelContent(achievements, baseActivity, achievementDetailDialog, c, changed), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry to the innermost level, called from the lambda built in topLevelContentBody.
     */
    public static final Unit buildDetailContent(Achievements achievements, PremiumActions baseActivity, AchievementDetailDialog achievementDetailDialog, Composer composer, int i) {
        return detailContentBody(achievements, baseActivity, achievementDetailDialog, composer, i);
    }

    /**
     * Innermost level: draws the detail view with a dismiss callback when an achievement was
     * passed down, and draws nothing when it is null.
     */
    private static final Unit detailContentBody(Achievements achievements, PremiumActions baseActivity, final AchievementDetailDialog achievementDetailDialog, Composer composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(468126051, i, -1, "com.ralvotia.waterminder.screen.achivements.achievementNew.bottomSheetDialog.details.AchievementDetailDialog.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AchievementDetailDialog.kt:81)");
            }
            if (achievements != null) {
                // Each branch opens its own replace group with a distinct key, so switching
                // between a set and a null achievement replaces the group's content instead of
                // mixing the two layouts.
                composer.startReplaceGroup(184443803);
                WMApplication instatnce = WMApplication.Companion.getInstatnce();
                boolean changedInstance = composer.changedInstance(achievementDetailDialog);
                Object rememberedValue = composer.rememberedValue();
                // The dismiss lambda is rebuilt only when a different dialog instance arrives or
                // nothing has been remembered yet (the Empty marker). Otherwise the stored
                // callback is reused, so AchievementDetailView receives the same object on every
                // recomposition.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function0<Unit>) () -> {
                        achievementDetailDialog.dismiss();
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(rememberedValue);
                }
                AchievementDetailViewKt.AchievementDetailView(baseActivity, instatnce, achievements, (Function0) rememberedValue, composer, 0);
                composer.endReplaceGroup();
            } else {
                // The null branch still opens and closes an empty group, which keeps the group
                // structure balanced in both cases.
                composer.startReplaceGroup(184785919);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry to the root level, called from the content lambda set in onCreateView.
     */
    public static final Unit buildRootContent(AchievementDetailDialog achievementDetailDialog, Composer composer, int i) {
        return rootContentBody(achievementDetailDialog, composer, i);
    }

    /**
     * Entry to the middle level, called from the lambda built in rootContentBody.
     */
    public static final Unit buildTopLevelContent(Achievements achievements, PremiumActions baseActivity, AchievementDetailDialog achievementDetailDialog, Composer composer, int i) {
        return topLevelContentBody(achievements, baseActivity, achievementDetailDialog, composer, i);
    }

    public final Achievements getAchievement() {
        return this.achievement;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The parent must return a BottomSheetDialog; the show listener is attached before the dialog is
        // handed back.
        BottomSheetDialog onCreateDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // The sheet opens fully expanded and cannot be swiped away, cancelled or collapsed.
        onCreateDialog.setOnShowListener(dialogInterface -> {
            // Runs when the dialog is shown, after the sheet container exists. If the container id
            // is not found, none of the settings below apply and the sheet keeps its defaults,
            // including being cancelable.
            FrameLayout bottomSheet = onCreateDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setHideable(false);
                behavior.setFitToContents(true);
                onCreateDialog.setCancelable(false);
                // The peek height becomes the fragment view's measured height, so even a collapsed
                // state would show the whole content.
                behavior.setPeekHeight(requireView().getMeasuredHeight());
            }
        });
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The ComposeView is the fragment's whole view.
        ComposeView composeView = new ComposeView(Objects.requireNonNull(requireContext()));
        // The content lambda starts the composable chain at buildRootContent, passing this dialog.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1170658650, true, (Function2<Composer, Integer, Unit>) (c, changed) -> buildRootContent(this, c, changed)));
        return composeView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    public final void setAchievement(Achievements achievements) {
        this.achievement = achievements;
    }
}
