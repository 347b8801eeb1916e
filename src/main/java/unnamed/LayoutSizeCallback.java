/*
 * One function object serves two layout callbacks on the drink editor view model, chosen by
 * classId. Id 0 takes an Integer and stores it as the top bar height. Any other id reads the
 * packed size of a LayoutCoordinates, converts its height from pixels to rounded dp and stores
 * that as the bottom view height.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.LayoutCoordinates;

import com.ralvotia.waterminder.common.util.WaterUtils;

public final class LayoutSizeCallback implements Function1 {
    public final int classId;
    public final DrinkEditorViewModel viewModel;

    public LayoutSizeCallback(DrinkEditorViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0:
                // The value must be an Integer here, or the cast throws ClassCastException.
                int topBarHeight = (Integer) value;
                if (topBarHeight != this.viewModel.getTopBarHeight()) {
                    this.viewModel.topBarHeightState.setIntValue(topBarHeight);
                }
                return Unit.INSTANCE;
            default:
                LayoutCoordinates coordinates = (LayoutCoordinates) value;
                // The low 32 bits of the packed size hold the height.
                int heightDp = WaterUtils.instance.pixelsToDpRounded(
                        (int) (ComposeJvmNames.getSize(coordinates) & 0xffffffffL)
                );

                // The state is written only when the rounded dp height changes, so repeated
                // layouts at the same size cause no write.
                if (heightDp != this.viewModel.getBottomViewHeight()) {
                    this.viewModel.bottomViewHeightState.setIntValue(heightDp);
                }

                return Unit.INSTANCE;
        }
    }
}
