/*
 * Carries an event name and its parameters to one of two reporting paths when run, chosen by
 * eventType. A value of 0 forwards the pair through EventForwarder, and any other value sends it
 * as a custom app event through CupDataRepository.TYPE_ZERO. Each path is skipped entirely while
 * its class is listed in CrashShield.disabledClasses. Any Throwable a path raises goes to
 * CrashShield.handleThrowable instead of escaping run.
 */
package unnamed;

import java.util.List;

public final class AnalyticsRunnable implements Runnable {
    public final int eventType;
    public final String eventName;
    public final EventParameters payload;

    public AnalyticsRunnable(String str, EventParameters payload, int i) {
        this.eventType = i;
        this.eventName = str;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.eventType;
        EventParameters payload = this.payload;
        String eventName = this.eventName;
        switch (i) {
            case 0:
                if (!CrashShield.disabledClasses.contains(EventForwarder.class)) {
                    try {
                        // getClass on the name throws NullPointerException for a null name, and
                        // the catch hands that to CrashShield before any forwarding starts.
                        eventName.getClass();
                        EventForwarder.INSTANCE.forward(eventName, payload);
                        break;
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(EventForwarder.class, th);
                        break;
                    }
                }
                break;
            default:
                if (!CrashShield.disabledClasses.contains(CustomEventLogger.class)) {
                    try {
                        // A failure converting the payload to a list is charged to
                        // CustomEventLogger, while a failure in the send below is charged to
                        // CupDataRepository.
                        List parameters = ListUtils2.toList(payload);
                        CupDataRepository cupDataRepository = CupDataRepository.TYPE_ZERO;
                        if (!CrashShield.disabledClasses.contains(CupDataRepository.class)) {
                            try {
                                CupDataRepository.TYPE_ZERO.sendEventToService(EventChannel.CUSTOM_APP_EVENTS, eventName, parameters);
                                break;
                            } catch (Throwable th2) {
                                CrashShield.handleThrowable(CupDataRepository.class, th2);
                                break;
                            }
                        }
                    } catch (Throwable th3) {
                        CrashShield.handleThrowable(CustomEventLogger.class, th3);
                        return;
                    }
                }
                break;
        }
    }
}
