/*
 * Shows a non-dismissable achievement bottom sheet whose content is built in Compose. onCreateView
 * inflates the layout and keeps it in rootView, then onViewCreated resolves the host as
 * PremiumActions, may play the achievement sound, and passes the ComposeView, this fragment, the
 * host and the application to setAchievementSheetContent. setAchievedList and getAchievedList
 * share the fragment arguments. setViewModel must run before getViewModel.
 */
package unnamed;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Achievement bottom sheet whose content is drawn with Compose (BottomSheetAchievementInitView).
 * The achieved ids travel in the fragment arguments under "achieved_ids", so they survive
 * recreation.
 */
public final class BottomSheetAchievementDialog extends BottomSheetDialogFragment {
    public View rootView;
    public PremiumActions baseActivity;
    public AchievementsState viewModel;

    /**
     * Falls back to an immutable empty list when there are no arguments or no "achieved_ids"
     * entry, so callers never get null.
     */
    public final List<String> getAchievedList() {
        List<String> stringArrayList;
        Bundle arguments = getArguments();
        return (arguments == null || (stringArrayList = arguments.getStringArrayList("achieved_ids")) == null) ? Collections.emptyList() : stringArrayList;
    }

    public final PremiumActions getBaseActivity() {
        return this.baseActivity;
    }

    /**
     * Throws UninitializedPropertyAccessException until setViewModel has stored a value.
     */
    public final AchievementsState getViewModel() {
        AchievementsState achievementsState = this.viewModel;
        if (achievementsState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return achievementsState;
    }

    /** The sheet opens fully expanded and stays until its close button is used. */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // The sheet container only exists once the dialog is shown, so the behaviour is configured
        // in the show listener rather than right after creation.
        bottomSheetDialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setHideable(false);
                behavior.setFitToContents(true);
                bottomSheetDialog.setCancelable(false);
                // Uses the fragment view's measured height as the peek height; requireView throws
                // if onCreateView produced no view.
                behavior.setPeekHeight(requireView().getMeasuredHeight());
            }
        });
        return bottomSheetDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getClass() serves as a null check and throws NullPointerException on a null inflater.
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(R.layout.bottosheet_healthconnect_view, viewGroup, false);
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
        WMApplication instatnce = WMApplication.instanceHolder.getInstatnce();
        // A null bundle means a first creation rather than a restore, so the sound is not replayed
        // after recreation. The "wsoundenb" preference counts as on when it has never been set.
        if (bundle == null && AppPreferences.getPreferences().getBoolean("wsoundenb", true)) {
            MediaPlayer create = MediaPlayer.create(instatnce, R.raw.wm_achievements);
            // The player is released once playback completes. create gives null when the sound
            // cannot be played (no audio output), and the sheet then shows without it.
            if (create != null) {
                create.setOnCompletionListener(new ReleasePlayerListener(0));
                create.start();
            }
        }
        // rootView is assigned in onCreateView; if the layout has no composeView, the sheet stays
        // empty.
        View view2 = this.rootView;
        ComposeView composeView = view2 != null ? (ComposeView) view2.findViewById(R.id.composeView) : null;
        if (composeView != null) {
            BottomSheetAchievementInitViewKt.setAchievementSheetContent(composeView, this, baseActivity, instatnce);
        }
    }

    /**
     * putStringArrayList needs an ArrayList, so the list is copied, and later changes to the
     * caller's list do not reach the stored ids. An existing arguments bundle is reused so its
     * other entries are kept.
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

    public final void setViewModel(AchievementsState achievementsState) {
        // Rejects null by throwing NullPointerException.
        achievementsState.getClass();
        this.viewModel = achievementsState;
    }
}
