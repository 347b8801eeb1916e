/*
 * When a result arrives, sends the sink an EventPayload built from the event type and the
 * attribute and metric maps, each converted through MapCapacity.toMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CollectedEventsCallback implements EventCallback {
    public final EventSink delegate;
    public final LinkedHashMap attributes;
    public final PurchaseType event;
    public final LinkedHashMap metrics;

    public CollectedEventsCallback(EventSink eventSink, PurchaseType purchaseType, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2) {
        this.delegate = eventSink;
        this.event = purchaseType;
        this.attributes = linkedHashMap;
        this.metrics = linkedHashMap2;
    }

    @Override
    public final void onResult(boolean z) {
        EventSink eventSink = this.delegate;
        PurchaseType purchaseType = this.event;
        LinkedHashMap linkedHashMap = this.attributes;
        LinkedHashMap linkedHashMap2 = this.metrics;
        // Nothing is sent while CrashShield lists InAppBillingWrapper. Any throwable from building
        // or sending the payload goes to CrashShield instead of propagating to the caller.
        if (!CrashShield.crashingClasses.contains(InAppBillingWrapper.class)) {
            try {
                eventSink.send(new EventPayload(purchaseType, true, MapCapacity.toMap(linkedHashMap), MapCapacity.toMap(linkedHashMap2)));
            } catch (Throwable th) {
                CrashShield.handleThrowable(InAppBillingWrapper.class, th);
            }
        }
    }
}
