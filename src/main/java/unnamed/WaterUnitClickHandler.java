/*
 * Handles a tap on a water unit option: index 0 sets US ounces, and any other index sets ounces.
 * Both paths trigger a haptic click on the view first and return vxa.a.
 */
package unnamed;

import android.view.View;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class WaterUnitClickHandler implements c44 {
    public final int index;
    public final View view;
    public final ImportState callback;

    public WaterUnitClickHandler(View view, ImportState runnable, int index) {
        this.index = index;
        this.view = view;
        this.callback = runnable;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        vxa unit = vxa.a;
        ImportState runnable = this.callback;
        View view = this.view;
        Boolean checked = (Boolean) obj;
        // The cast makes a non-Boolean argument throw ClassCastException and a null throw
        // NullPointerException; the checked value is otherwise ignored.
        checked.booleanValue();
        switch (i) {
            case 0:
                ViewUtils.performHapticClick(view);
                runnable.setOzUnit(WMApplication.WaterUnit.WaterUnitUSOz);
                return unit;
            default:
                ViewUtils.performHapticClick(view);
                runnable.setOzUnit(WMApplication.WaterUnit.WaterUnitOz);
                return unit;
        }
    }
}
