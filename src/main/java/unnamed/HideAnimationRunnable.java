/*
 * Runs one of two end-of-animation steps on a bottom sheet container, chosen by action. Action 0
 * finishes a hide: it resets translations, sets the sheet to GONE, clears the running animator,
 * detaches the listener and asks the root view to reapply insets. Any other action only clears the
 * animator and requests a new layout of the sheet.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class HideAnimationRunnable extends UnsignedParsers {
    public final int action;
    public final BottomSheetContainer owner;

    public HideAnimationRunnable(BottomSheetContainer bottomSheetContainer, int i) {
        super(16);
        this.action = i;
        this.owner = bottomSheetContainer;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                BottomSheetContainer bottomSheetContainer = this.owner;
                // Translations are reset only when animating back and a content view exists.
                // Without a content view, both offsets are left as they are.
                if (bottomSheetContainer.animateBack && bottomSheetContainer.contentView != null) {
                    bottomSheetContainer.contentView.setTranslationY(0.0f);
                    bottomSheetContainer.sheet.setTranslationY(0.0f);
                }
                bottomSheetContainer.sheet.setVisibility(8);
                bottomSheetContainer.sheet.setTransitioning(false);
                bottomSheetContainer.runningAnimator = null;
                // Both fields are nulled after removal, so a later run does not try to remove the
                // listener again.
                AchievementsHolder achievementsHolder = bottomSheetContainer.listenerHolder;
                if (achievementsHolder != null) {
                    achievementsHolder.removeListener(bottomSheetContainer.listener);
                    bottomSheetContainer.listener = null;
                    bottomSheetContainer.listenerHolder = null;
                }
                View view = bottomSheetContainer.rootView;
                if (view != null) {
                    WeakHashMap views = ViewCompatRegistry.views;
                    view.requestApplyInsets();
                    return;
                }
                return;
            default:
                BottomSheetContainer bottomSheetContainer2 = this.owner;
                bottomSheetContainer2.runningAnimator = null;
                bottomSheetContainer2.sheet.requestLayout();
                return;
        }
    }
}
