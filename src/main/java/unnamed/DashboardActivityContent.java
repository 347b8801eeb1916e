package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.dashboard.NewDashboardActivity;

/**
 * One class serves two lambdas. $r8$classId 0 sets up the dashboard content, and any other value
 * sets up the settings content. Both receive the composer and the unboxed int.
 */
public final class DashboardActivityContent implements SuspendFunction2 {
    public final int $r8$classId;
    public final NewDashboardActivity activity;

    public DashboardActivityContent(NewDashboardActivity newDashboardActivity, int i) {
        this.$r8$classId = i;
        this.activity = newDashboardActivity;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.$r8$classId) {
            case 0:
                return NewDashboardActivity.Content$SetupContent(this.activity, composer, intValue);
            default:
                return NewDashboardActivity.SettingsActivity$SetupContent(this.activity, composer, intValue);
        }
    }
}
