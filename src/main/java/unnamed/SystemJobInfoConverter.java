/*
 * Stores a clock, a reschedule flag and a ComponentName that points at SystemJobService. The
 * ComponentName is built once, at construction, from the application context.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    /**
     * Created once when the class loads and shared by all instances.
     */
    public static final String TAG = LogFactory.createTag("SystemJobInfoConverter");
    public final boolean useRescheduleReceiver;
    public final Clock2 clock;
    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context, Clock2 clock, boolean useRescheduleReceiver) {
        this.clock = clock;
        // ComponentName keeps only the package and class names, so using the application context
        // gives the app's package without holding on to the context that was passed in.
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
        this.useRescheduleReceiver = useRescheduleReceiver;
    }
}
