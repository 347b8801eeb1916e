package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.dashboard.NewDashboardActivity;

import kotlin.jvm.functions.Function2;

/**
 * One class serves the two content lambdas of the dashboard screen. $r8$classId 0 is the root
 * content (the theme around the screen), any other value the dashboard content inside it. Both
 * receive the composer and the unboxed change mask.
 */
public final class DashboardActivityContent implements Function2<Object, Object, Object> {
    public final int $r8$classId;
    public final NewDashboardActivity activity;

    public DashboardActivityContent(NewDashboardActivity newDashboardActivity, int i) {
        this.$r8$classId = i;
        this.activity = newDashboardActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.$r8$classId) {
            case 0:
                return NewDashboardActivity.createRootContent(this.activity, composer, intValue);
            default:
                return NewDashboardActivity.createDashboardContent(this.activity, composer, intValue);
        }
    }
}
