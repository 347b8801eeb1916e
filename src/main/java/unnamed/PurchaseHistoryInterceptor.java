/*
 * Proxy invocation handler for a purchase history callback. It acts only on a method named
 * onPurchaseHistoryResponse and reads that call's second argument as a list of purchase records.
 * Each record is turned into JSON through the billing controller's reflected class and method, and
 * its product id is collected. Each purchase's JSON is stored in the companion map for its in-app
 * or subscription type. With no ids it runs the completion directly; otherwise it posts a
 * DeferredCall carrying the ids to the controller. Steps first consult CrashShield's crashing set,
 * and caught throwables are handed to CrashShield.handleThrowable.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class PurchaseHistoryInterceptor implements InvocationHandler {
    /**
     * Supplies the reflected record class and JSON method, and receives the follow-up request.
     */
    public final BillingController billingController;
    public final PurchaseType purchaseType;
    /**
     * Run here only when no product ids are found; otherwise it is handed over inside the
     * DeferredCall.
     */
    public final Runnable completion;

    public PurchaseHistoryInterceptor(BillingController billingController, PurchaseType purchaseType, Runnable completion) {
        this.billingController = billingController;
        this.purchaseType = purchaseType;
        this.completion = completion;
    }

    /**
     * Collects the product ids from a purchase history callback, stores each purchase's JSON by
     * type, then either runs the completion at once (nothing found) or hands the ids on to the
     * billing controller.
     */
    public final void handleInvocation(Object proxy, Method method, Object[] args) {
        // The whole body is skipped once this handler is in the crashing set.
        if (!CrashShield.crashingObjects.contains(this)) {
            Throwable error;
            ArrayList productIds;
            Iterator iterator;
            try {
                // Calls to any other method of the proxied interface are ignored.
                if (!Equality.areEqual(method.getName(), "onPurchaseHistoryResponse")) {
                    return;
                }
                Object records;
                if (args != null) {
                    // The records are the second argument, at index 1. A missing, null or non-list
                    // value ends the call without running the completion.
                    records = ArrayUtil.elementAtOrNull(1, args);
                } else {
                    records = null;
                }
                if (records == null || !(records instanceof List)) {
                    return;
                }
                productIds = new ArrayList<>();
                iterator = ((List) records).iterator();
            } catch (Throwable e) {
                error = e;
                CrashShield.handleThrowable(this, error);
                return;
            }
            // Runs once per record. The loop ends only by return or by a break carrying an error,
            // which is then reported for this handler.
            while (true) {
                boolean hasNext;
                try {
                    hasNext = iterator.hasNext();
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                PurchaseType type = this.purchaseType;
                BillingController controller = this.billingController;
                boolean empty;
                try {
                    if (hasNext) {
                        Object record = iterator.next();
                        try {
                            Class recordClass;
                            // Each reflected member is read only while the controller class is not
                            // marked crashing; otherwise null is passed to invokeMethod in its
                            // place.
                            if (!CrashShield.crashingObjects.contains(BillingController.class)) {
                                try {
                                    recordClass = controller.purchaseRecordClass;
                                } catch (Throwable e) {
                                    CrashShield.handleThrowable(BillingController.class, e);
                                    recordClass = null;
                                }
                            } else {
                                recordClass = null;
                            }
                            Method jsonMethod;
                            if (!CrashShield.crashingObjects.contains(BillingController.class)) {
                                try {
                                    jsonMethod = controller.purchaseJsonMethod;
                                } catch (Throwable e) {
                                    CrashShield.handleThrowable(BillingController.class, e);
                                    jsonMethod = null;
                                }
                            } else {
                                jsonMethod = null;
                            }
                            Object json = ReflectionUtil.invokeMethod(recordClass, jsonMethod, record);
                            String jsonText;
                            // Only a String result is parsed; any other value skips the record.
                            if (json instanceof String) {
                                jsonText = (String) json;
                            } else {
                                jsonText = null;
                            }
                            if (jsonText == null) {
                                continue;
                            }
                            JSONObject purchase = new JSONObject(jsonText);
                            // Records without productId are skipped. A repeated id is added to the
                            // list again and replaces the earlier map entry.
                            if (!purchase.has("productId")) {
                                continue;
                            }
                            String productId = purchase.getString("productId");
                            productIds.add(productId);
                            if (type == PurchaseType.INAPP) {
                                BillingController.Companion.getIapPurchaseDetailsMap().put(productId, purchase);
                                continue;
                            }
                            BillingController.Companion.getSubsPurchaseDetailsMap().put(productId, purchase);
                            continue;
                        } catch (Exception e) {
                            continue;
                        }
                    }
                    // Reached once the iterator has no more records.
                    empty = productIds.isEmpty();
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                Runnable completion = this.completion;
                Throwable failure;
                dispatch: {
                    try {
                        // With an empty id list the completion runs right here and no request is
                        // made.
                        if (empty) {
                            completion.run();
                            return;
                        }
                        Set crashing = CrashShield.crashingObjects;
                        // If the controller class or this controller is marked crashing, the call
                        // returns without running the completion or a request.
                        if (crashing.contains(BillingController.class)) {
                            return;
                        }
                        try {
                            if (crashing.contains(controller)) {
                                return;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break dispatch;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    try {
                        // The ids, purchase type and completion travel inside the DeferredCall.
                        controller.runRequest(new DeferredCall(controller, completion, type, productIds, 4));
                        return;
                    } catch (Throwable e) {
                        try {
                            // A failure in runRequest is reported against the controller instance.
                            // If that report itself throws, it falls through to the class-level
                            // report below.
                            CrashShield.handleThrowable(controller, e);
                            return;
                        } catch (Throwable e2) {
                            failure = e2;
                        }
                    }
                }
                try {
                    // Failures from the instance crashing check and from the instance report are
                    // reported against the controller class.
                    CrashShield.handleThrowable(BillingController.class, failure);
                    return;
                } catch (Throwable e) {
                    error = e;
                    break;
                }
            }
            // Errors from iteration, record handling or the dispatch checks are reported against
            // this handler.
            CrashShield.handleThrowable(this, error);
            return;
        }
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Returns null without handling once this handler is marked crashing. Otherwise it returns
        // UnitValue.INSTANCE after handling, or null after a reported throwable.
        if (CrashShield.crashingObjects.contains(this)) {
            return null;
        }
        try {
            handleInvocation(proxy, method, args);
            return UnitValue.INSTANCE;
        } catch (Throwable e) {
            CrashShield.handleThrowable(this, e);
            return null;
        }
    }
}
