/*
 * Configures a dialog the moment it is shown, choosing the setup by the integer type given at
 * construction. Types 0 to 5 each cast the owner to a sheet fragment and turn the dialog's bottom
 * sheet into a fully expanded panel that cannot be dismissed and is sized to the fragment's view.
 * Any other type hands the owner and dialog to SurveyManager.b. The owner must match the class its
 * type expects, because each branch casts it, and a mismatch throws ClassCastException only when
 * the dialog appears.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralvotia.waterminder.R;
import com.superwall.sdk.paywall.view.survey.SurveyDialogHost;
import com.superwall.sdk.paywall.view.survey.SurveyManager;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Selects the branch in onShow; values outside 0 to 5 take the survey path, so for example
     * type 7 behaves like any other unknown value.
     */
    public final int type;
    /**
     * Fragment or survey host that the chosen branch works on, held as Object so one listener
     * class serves every type, with the cast deferred to onShow.
     */
    public final Object owner;

    /**
     * Nothing is checked here; a wrong owner class for the given type is found only by the cast in
     * onShow.
     */
    public BottomSheetShowListener(Object object, int n) {
        this.type = n;
        this.owner = object;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Each case returns, so exactly one setup runs per show.
        switch (this.type) {
            default: {
                // Fallback for every type other than 0 to 5; here the owner must be a
                // SurveyDialogHost.
                SurveyManager.b((SurveyDialogHost)this.owner, dialogInterface);
                return;
            }
            case 5: {
                BaseBottomSheetDialogFragment baseMiniSheetFragment = (BaseBottomSheetDialogFragment)this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialogInterface;
                // The dialog is cast to BottomSheetDialog, so this listener must only be attached
                // to that dialog class; getWindow can return null, and then no styling or sheet
                // setup happens at all.
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    window.getAttributes().windowAnimations = R.style.otherDrink_DialogAnimation;
                    // The extra window configuration runs only on API levels below 35, and
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached.
                    if (Build.VERSION.SDK_INT < 35) {
                        WindowUtils.configureWindow(baseMiniSheetFragment.requireContext(), window);
                    }
                    // Looks up the Material bottom sheet container; if the layout has no view with
                    // that id, the background and behaviour steps are skipped but the animation
                    // style already set stays.
                    View bottomSheet = (FrameLayout)bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        bottomSheet.setBackgroundResource(R.drawable.dialog_rounded_corner);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        // State 3 is STATE_EXPANDED, so the sheet opens fully instead of stopping
                        // at the peek height.
                        behavior.setState(3);
                        // Not hideable together with not cancelable means neither a downward
                        // swipe, a tap outside nor the back key closes the sheet, so it must be
                        // dismissed from code.
                        behavior.setHideable(false);
                        behavior.setFitToContents(true);
                        bottomSheetDialog.setCancelable(false);
                        // Peek height equals the fragment root view's measured height, so even a
                        // collapsed sheet shows all its content; requireView throws if the view is
                        // gone, and a view not yet measured gives 0.
                        behavior.setPeekHeight(baseMiniSheetFragment.requireView().getMeasuredHeight());
                    }
                }
                return;
            }
            case 4: {
                // Same setup as the type 5 branch, with BottomSheetNotificationPermission as the owner.
                BottomSheetNotificationPermission baseComposeSheetFragment = (BottomSheetNotificationPermission)this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialogInterface;
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    window.getAttributes().windowAnimations = R.style.otherDrink_DialogAnimation;
                    if (Build.VERSION.SDK_INT < 35) {
                        WindowUtils.configureWindow(baseComposeSheetFragment.requireContext(), window);
                    }
                    View bottomSheet = (FrameLayout)bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        bottomSheet.setBackgroundResource(R.drawable.dialog_rounded_corner);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(3);
                        behavior.setHideable(false);
                        behavior.setFitToContents(true);
                        bottomSheetDialog.setCancelable(false);
                        behavior.setPeekHeight(baseComposeSheetFragment.requireView().getMeasuredHeight());
                    }
                }
                return;
            }
            case 3: {
                // Same setup as the type 5 branch, with BottomSheetAlarmPermission as the owner.
                BottomSheetAlarmPermission baseSheetFragment = (BottomSheetAlarmPermission)this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialogInterface;
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    window.getAttributes().windowAnimations = R.style.otherDrink_DialogAnimation;
                    if (Build.VERSION.SDK_INT < 35) {
                        WindowUtils.configureWindow(baseSheetFragment.requireContext(), window);
                    }
                    View bottomSheet = (FrameLayout)bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        bottomSheet.setBackgroundResource(R.drawable.dialog_rounded_corner);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(3);
                        behavior.setHideable(false);
                        behavior.setFitToContents(true);
                        bottomSheetDialog.setCancelable(false);
                        behavior.setPeekHeight(baseSheetFragment.requireView().getMeasuredHeight());
                    }
                }
                return;
            }
            case 2: {
                // Type 2 repeats the type 5 sheet setup, with the owner also cast to
                // BaseBottomSheetDialogFragment.
                BaseBottomSheetDialogFragment addShortcutScreen = (BaseBottomSheetDialogFragment)this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialogInterface;
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    window.getAttributes().windowAnimations = R.style.otherDrink_DialogAnimation;
                    if (Build.VERSION.SDK_INT < 35) {
                        WindowUtils.configureWindow(addShortcutScreen.requireContext(), window);
                    }
                    View bottomSheet = (FrameLayout)bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        bottomSheet.setBackgroundResource(R.drawable.dialog_rounded_corner);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(3);
                        behavior.setHideable(false);
                        behavior.setFitToContents(true);
                        bottomSheetDialog.setCancelable(false);
                        behavior.setPeekHeight(addShortcutScreen.requireView().getMeasuredHeight());
                    }
                }
                return;
            }
            case 1: {
                // Type 1 repeats the type 5 sheet setup for a BaseBottomSheetDialogFragment owner.
                BaseBottomSheetDialogFragment modalFragment = (BaseBottomSheetDialogFragment)this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialogInterface;
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    window.getAttributes().windowAnimations = R.style.otherDrink_DialogAnimation;
                    if (Build.VERSION.SDK_INT < 35) {
                        WindowUtils.configureWindow(modalFragment.requireContext(), window);
                    }
                    View bottomSheet = (FrameLayout)bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        bottomSheet.setBackgroundResource(R.drawable.dialog_rounded_corner);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(3);
                        behavior.setHideable(false);
                        behavior.setFitToContents(true);
                        bottomSheetDialog.setCancelable(false);
                        behavior.setPeekHeight(modalFragment.requireView().getMeasuredHeight());
                    }
                }
                return;
            }
            case 0: {
                // Type 0 also repeats the type 5 setup; types 0, 1, 2 and 5 share one owner class,
                // while types 3 and 4 need their own.
                BaseBottomSheetDialogFragment bottomSheetFragment = (BaseBottomSheetDialogFragment)this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialogInterface;
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    window.getAttributes().windowAnimations = R.style.otherDrink_DialogAnimation;
                    if (Build.VERSION.SDK_INT < 35) {
                        WindowUtils.configureWindow(bottomSheetFragment.requireContext(), window);
                    }
                    View bottomSheet = (FrameLayout)bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        bottomSheet.setBackgroundResource(R.drawable.dialog_rounded_corner);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(3);
                        behavior.setHideable(false);
                        behavior.setFitToContents(true);
                        bottomSheetDialog.setCancelable(false);
                        behavior.setPeekHeight(bottomSheetFragment.requireView().getMeasuredHeight());
                    }
                }
                return;
            }
        }
    }
}
