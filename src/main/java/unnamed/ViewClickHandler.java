/*
 * Click actions routed to a ProfileViewModel by mode, always returning Unit. Modes 1 to 3 only
 * change which bottom sheet the view model shows; the other modes launch a ProfileViewModelTask in
 * the view model's scope.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each mode gives a haptic click first. Modes 1 to 3 open the icon, colour or drink name sheet.
 */
public final class ViewClickHandler implements Function0
{
    public final View view;
    public final ProfileViewModel viewModel;
    public final int mode;
    
    public ViewClickHandler(final View view, final ProfileViewModel viewModel, int mode) {
        this.mode = mode;
        this.view = view;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        final ProfileViewModel viewModel = this.viewModel;
        final View view = this.view;
        switch (mode) {
            case 3: {
                CustomTopBar.performHapticClick(view);
                viewModel.setBottomSheet(BottomSheetType.DrinkName.INSTANCE);
                break;
            }
            case 2: {
                CustomTopBar.performHapticClick(view);
                viewModel.setBottomSheet(BottomSheetType.ColorSelection.INSTANCE);
                break;
            }
            case 1: {
                CustomTopBar.performHapticClick(view);
                viewModel.setBottomSheet(BottomSheetType.IconSelection.INSTANCE);
                break;
            }
            case 0: {
                CustomTopBar.performHapticClick(view);
                // Mode 0 launches the task with 6 as its last constructor argument.
                AppUtils2.launch(CacheUtils.getViewModelScope(viewModel), null, null, new ProfileViewModelTask(viewModel, null, 6), 3);
                break;
            }
            default: {
                CustomTopBar.performHapticClick(view);
                // Every mode outside 0 to 3, including negatives, launches the same task type with
                // 1 instead of 6.
                AppUtils2.launch(CacheUtils.getViewModelScope(viewModel), null, null, new ProfileViewModelTask(viewModel, null, 1), 3);
                break;
            }
        }
        return instance;
    }
}
