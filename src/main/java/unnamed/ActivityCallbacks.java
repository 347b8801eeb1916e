/*
 * Each activity, as it is created, is handed to ReportFragmentHelper.registerReportFragment. All
 * other lifecycle events keep the inherited behaviour.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCallbacks extends DefaultActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        int flag = ReportFragmentState.flag;
        ReportFragmentHelper.registerReportFragment(activity);
    }
}
