/*
 * A one-argument callback tied to an OnboardingViewModel, whose type picks the action. Type 0
 * takes an Integer, launches UnitSelectionCoroutine with it in the view model's scope, and sends
 * UnitSelectedEvent. Type 1 takes LayoutCoordinates and stores the measured height in dp as the
 * top view height of the UI state. Every other type does the same for the bottom view height.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

import com.ralvotia.waterminder.common.util.WaterUtils;

public final class LayoutHeightListener implements UnaryCallback {
    public final int type;
    public final OnboardingViewModel viewModel;

    public LayoutHeightListener(OnboardingViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentType = this.type;
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        OnboardingViewModel viewModel = this.viewModel;
        switch (currentType) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                // The coroutine runs asynchronously, so the event sent next can be handled before
                // it finishes.
                AppUtils2.launch(CacheUtils.getViewModelScope(viewModel), null, null, new UnitSelectionCoroutine(intValue, null, viewModel), 3);
                viewModel.onEvent(UnitSelectedEvent.INSTANCE);
                return unitSingleton;
            case 1:
                WaterUtils waterUtils = WaterUtils.instance;
                // The low 32 bits of the packed size hold the height in pixels
                int topHeight = WaterUtils.pixelsToDpRounded((int) (((LayoutCoordinates) obj).getSize_YbymL2g() & 4294967295L));
                MutableValue uiState = viewModel.uiState;
                // State is written only when the height changed, so repeated layout passes at the
                // same size do not trigger recomposition.
                if (((GoalProgressState) uiState.getValue()).getTopViewHeight() != topHeight) {
                    uiState.setValue(GoalProgressState.copy$default((GoalProgressState) uiState.getValue(), false, 0, topHeight, null, null, null, 0, null, null, null, false, 0, false, null, false, false, 0.0d, null, 0.0d, false, false, false, 33554423));
                }
                return unitSingleton;
            default:
                WaterUtils waterUtils2 = WaterUtils.instance;
                // Same unpacking as type 1, for the bottom view.
                int bottomHeight = WaterUtils.pixelsToDpRounded((int) (((LayoutCoordinates) obj).getSize_YbymL2g() & 4294967295L));
                MutableValue uiState2 = viewModel.uiState;
                // Only a changed bottom height writes a new state.
                if (((GoalProgressState) uiState2.getValue()).getBottomViewHeight() != bottomHeight) {
                    uiState2.setValue(GoalProgressState.copy$default((GoalProgressState) uiState2.getValue(), false, bottomHeight, 0, null, null, null, 0, null, null, null, false, 0, false, null, false, false, 0.0d, null, 0.0d, false, false, false, 33554427));
                }
                return unitSingleton;
        }
    }
}
