/*
 * A no-argument callback bound to an OtherDrinkViewModel and an index fixed at construction.
 * Indexes 0 through 6 each call refreshData, and any other index passes false to
 * setShowCaffeineOptionDialog. Every path returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedUnitAction implements Function0 {
    public final int index;
    public final OtherDrinkViewModel target;

    public IndexedUnitAction(OtherDrinkViewModel otherDrinkViewModel, int i) {
        this.index = i;
        this.target = otherDrinkViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;

        OtherDrinkViewModel otherDrinkViewModel = this.target;
        switch (i) {
            case 0:  otherDrinkViewModel.refreshData();
                return unit;
            case 1:  otherDrinkViewModel.refreshData();
                return unit;
            case 2:  otherDrinkViewModel.refreshData();
                return unit;
            case 3:  otherDrinkViewModel.refreshData();
                return unit;
            case 4:  otherDrinkViewModel.refreshData();
                return unit;
            case 5:  otherDrinkViewModel.refreshData();
                return unit;
            case 6:  otherDrinkViewModel.refreshData();
                return unit;
        }
        // Reached for any index outside 0 to 6, such as -1 or 7.
        otherDrinkViewModel.setShowCaffeineOptionDialog(false);
        return unit;
    }
}
