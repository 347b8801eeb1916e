/*
 * Captures a selected and an unselected color, an enabled flag, a content lambda and a change
 * mask. On invoke it passes them, with the supplied Composer and Integer, to BottomNavigationKt.e
 * when classId is 0 and to NavigationRailKt.b otherwise. The id comes straight from the
 * constructor's last parameter, so the caller chooses the target.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;

public final class ComposableBottomNavOrRailLambda implements SuspendFunction2 {
    /**
     * 0 selects the bottom navigation call; every other value selects the navigation rail call.
     */
    public final int classId;
    public final boolean enabled;
    public final Function3 content;
    public final int flags;
    public final long selectedColor;
    public final long unselectedColor;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object invoke;
        int id = this.classId;
        long selected = this.selectedColor;
        Function3 contentLambda = this.content;
        boolean isEnabled = this.enabled;
        long unselected = this.unselectedColor;
        switch (id) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxes the second argument. A null here throws NullPointerException, and a
                // value that is not an Integer throws ClassCastException.
                int changed = (Integer) obj2;
                invoke =
                        BottomNavigationKt.e(
                                selected, unselected, isEnabled, contentLambda, this.flags, composer, changed);
                break;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                invoke =
                        NavigationRailKt.b(
                                selected, unselected, isEnabled, contentLambda, this.flags, composer2, changed2);
                break;
        }
        return invoke;
    }

    /**
     * classId is the last parameter. The other arguments keep the order that both target calls
     * take.
     */
    public ComposableBottomNavOrRailLambda(
            long selectedColor, long unselectedColor, boolean enabled, Function3 content, int flags, int classId) {
        this.classId = classId;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }
}
