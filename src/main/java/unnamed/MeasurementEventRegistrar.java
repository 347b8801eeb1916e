/*
 * Registers one shared receiver for measurement events. register returns early if an instance
 * already exists. Otherwise it builds a receiver, registers it for the measurement-event action
 * through the broadcast registry, and stores it as the shared instance. Each step is skipped when
 * the class or object is marked as crashing, and its errors are passed to CrashShield.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import java.util.Set;

public abstract class MeasurementEventRegistrar {
    public static void getMEASUREMENT_EVENT_NOTIFICATION_NAME$facebook_core_release$annotations() {
    }

    public static void register(Context context) {
        if (DispatchReceiver.getInstance() != null) {
            DispatchReceiver.getInstance();
            return;
        }

        DispatchReceiver receiver = new DispatchReceiver(context);
        // Errors from registration go to handleThrowable with the receiver object; errors at class
        // level go with the class.
        Set crashingObjects = CrashShield.crashingObjects;
        // Anything the crash shield has disabled is skipped
        if (!crashingObjects.contains(DispatchReceiver.class)) {
            try {
                if (!crashingObjects.contains(receiver)) {
                    try {
                        BroadcastRegistry registry = BroadcastRegistry.getInstance((Context) receiver.appContext);
                        registry.registerReceiver(receiver, new IntentFilter("com.parse.bolts.measurement_event"));
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(receiver, e);
                    }
                }
            } catch (Throwable e) {
                CrashShield.handleThrowable(DispatchReceiver.class, e);
            }
        }

        // Even when registration was skipped or failed, the receiver is still stored, unless the
        // class is flagged.
        if (!CrashShield.crashingObjects.contains(DispatchReceiver.class)) {
            try {
                DispatchReceiver.instance = receiver;
            } catch (Throwable e) {
                CrashShield.handleThrowable(DispatchReceiver.class, e);
            }
        }

        DispatchReceiver.getInstance();
    }
}
