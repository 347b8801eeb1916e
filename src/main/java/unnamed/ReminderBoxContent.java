/*
 * Serves two composable box contents through one class, with variant fixed by the constructor
 * used. Variant 0 renders DataSyncPromiseViews' card content, and variant 1 renders the data-sync
 * step view content. Both receive the same application, value and flag, plus the scope, composer
 * and changed flags passed at invocation.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class ReminderBoxContent implements Function3 {
    /**
     * The flag-first constructor sets 0 and the application-first constructor sets 1; the field is
     * never changed after that.
     */
    public final int variant;
    public final WMApplication application;
    public final long value;
    public final boolean flag;

    public ReminderBoxContent(boolean flag, WMApplication application, long value) {
        this.variant = 0;
        this.flag = flag;
        this.application = application;
        this.value = value;
    }

    public ReminderBoxContent(WMApplication application, long value, boolean flag) {
        this.variant = 1;
        this.application = application;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                BoxScope it = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument is Compose's changed-flags int, forwarded unchanged.
                int intValue = ((Integer) obj3).intValue();
                return DataSyncPromiseViews.DataSyncPromiseCardContent(this.application, this.value, this.flag, it, composer, intValue);
            // Any variant other than 0 lands here; the constructors only ever set 1.
            default:
                BoxScope it2 = (BoxScope) obj;
                Composer $composer = (Composer) obj2;
                int $changed = ((Integer) obj3).intValue();
                return DataSyncStepViewKt.dataSyncStepViewContent(this.application, this.value, this.flag, it2, $composer, $changed);
        }
    }
}
