/*
 * Turns choices on the log-other-drink screen into AddDrinkUiState updates on the view model's
 * state flow, each after a haptic click on the captured view. Mode 0 handles a chosen cup, and any
 * other mode handles a drink type.
 */
package unnamed;

import android.view.View;

import com.ralvotia.waterminder.common.util.WaterUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewStateUpdater implements Function1<Object, Unit> {
    /**
     * 0 selects the cup branch. Every other value selects the drink type branch.
     */
    public final int mode;
    public final View view;
    public final LogOtherDrinkViewModel viewModel;

    public ViewStateUpdater(View view2, LogOtherDrinkViewModel logOtherDrinkViewModel, int mode) {
        this.mode = mode;
        this.view = view2;
        this.viewModel = logOtherDrinkViewModel;
    }

    @Override
    public final Unit invoke(Object arg) {
        int mode = this.mode;
        LogOtherDrinkViewModel logOtherDrinkViewModel = this.viewModel;
        View view2 = this.view;
        switch (mode) {
            case 0:
                CupItem cupItem = (CupItem) arg;
                cupItem.getClass();
                CustomTopBar.performHapticClick(view2);
                logOtherDrinkViewModel.getClass();
                MutableStateFlow<AddDrinkUiState> mutableStateFlow = logOtherDrinkViewModel.stateHolder;
                while (true) {
                    AddDrinkUiState value = mutableStateFlow.getValue();
                    // The compareAndSet loop rereads and retries until no other write lands
                    // between the read and the write. In the mask, 65407 clears only bit 7,
                    // matching the eighth copy argument, cupItem. 65534 clears bit 0 for the first
                    // argument, and 65023 clears bit 9 for the tenth, drinkType.
                    if (mutableStateFlow.compareAndSet(value, AddDrinkUiState.copy(value, null, null, null, 0, 0, null, null, cupItem, false, null, null, false, false, false, false, null, 65407))) {
                        break;
                    }
                }
                // A custom cup also writes its formatted size into the first field, in a second
                // retry loop after the cup itself is stored.
                if (cupItem.isCustom) {
                    WaterUtils waterUtils = WaterUtils.instance;
                    cupItem.getDrinkId();
                    while (true) {
                        AddDrinkUiState value2 = mutableStateFlow.getValue();
                        AddDrinkUiState addDrinkUiState = value2;
                        String formattedCupSize = cupItem.getFormattedCupSize();
                        if (mutableStateFlow.compareAndSet(value2, AddDrinkUiState.copy(addDrinkUiState, formattedCupSize, null, null, 0, 0, null, null, null, false, null, null, false, false, false, false, null, 65534))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                DrinkType drinkType = (DrinkType) arg;
                drinkType.getClass();
                CustomTopBar.performHapticClick(view2);
                MutableStateFlow<AddDrinkUiState> mutableStateFlow2 = logOtherDrinkViewModel.stateHolder;
                // Unlike mode 0, this branch does a single read and set with no retry loop.
                mutableStateFlow2.setValue(AddDrinkUiState.copy(mutableStateFlow2.getValue(), null, null, null, 0, 0, null, null, null, false, drinkType, null, false, false, false, false, null, 65023));
                return Unit.INSTANCE;
        }
    }
}
