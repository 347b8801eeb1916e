/*
 * Builds a reflection-based wrapper around the Google Play Billing library, so billing features
 * run only when its classes can be loaded at runtime. The same object is the InvocationHandler
 * behind the PurchasesUpdatedListener proxy that it installs. createWrapper loads the classes,
 * looks up their methods, builds a BillingClient through the builder chain with the proxy as
 * listener, and stores the resulting InAppBillingWrapper as InAppBillingWrapper.instance. invoke
 * later handles onPurchasesUpdated calls and passes the response code and parsed purchase JSON to
 * the stored purchasesUpdatedHandler. Each access to InAppBillingWrapper's state goes through a
 * CrashShield check: while that class is in crashingClasses, getters yield null and the setter
 * does nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayBillingWrapperFactory implements InvocationHandler {
    /**
     * Returns the stored wrapper on success; any missing class or method, or a null at any builder
     * step, logs a warning and returns null.
     */
    public final InAppBillingWrapper createWrapper(Context context) {
        // A null from loadClassOrNull means the class is unavailable, and the checks below treat
        // it that way.
        Class<?> billingClientClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.BillingClient");
        Class<?> purchaseClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.Purchase");
        Class<?> productDetailsClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.ProductDetails");
        Class<?> productClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.QueryProductDetailsParams$Product");
        Class<?> billingResultClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.BillingResult");
        Class<?> productDetailsParamsClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.QueryProductDetailsParams");
        Class<?> purchasesParamsClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.QueryPurchasesParams");
        Class<?> pendingPurchasesParamsClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.PendingPurchasesParams");
        Class<?> productDetailsParamsBuilderClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.QueryProductDetailsParams$Builder");
        Class<?> purchasesParamsBuilderClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.QueryPurchasesParams$Builder");
        Class<?> productBuilderClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.QueryProductDetailsParams$Product$Builder");
        Class<?> billingClientBuilderClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.BillingClient$Builder");
        Class<?> pendingPurchasesParamsBuilderClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.PendingPurchasesParams$Builder");
        Class<?> purchasesUpdatedListenerClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.PurchasesUpdatedListener");
        Class<?> stateListenerClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.BillingClientStateListener");
        Class<?> productDetailsListenerClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.ProductDetailsResponseListener");
        Class<?> purchasesListenerClass = CompatHelpers.loadClassOrNull("com.android.billingclient.api.PurchasesResponseListener");
        // All 17 classes must load; if even one is null, control jumps to the warning at the end
        // and no client is built.
        if (!(billingClientClass == null || purchaseClass == null || productDetailsClass == null || productClass == null || billingResultClass == null || productDetailsParamsClass == null || purchasesParamsClass == null || pendingPurchasesParamsClass == null || productDetailsParamsBuilderClass == null || purchasesParamsBuilderClass == null || productBuilderClass == null || billingClientBuilderClass == null || pendingPurchasesParamsBuilderClass == null || purchasesUpdatedListenerClass == null || stateListenerClass == null || productDetailsListenerClass == null || purchasesListenerClass == null)) {
            // Methods are looked up by name together with the loaded parameter classes, so each
            // lookup needs both the name and the parameter types to match.
            Method queryPurchasesAsyncMethod = CompatHelpers.findPublicMethod(billingClientClass, "queryPurchasesAsync", purchasesParamsClass, purchasesListenerClass);
            Method purchasesParamsNewBuilderMethod = CompatHelpers.findPublicMethod(purchasesParamsClass, "newBuilder");
            Method purchasesParamsBuildMethod = CompatHelpers.findPublicMethod(purchasesParamsBuilderClass, "build");
            Method purchasesParamsSetProductTypeMethod = CompatHelpers.findPublicMethod(purchasesParamsBuilderClass, "setProductType", String.class);
            Method getOriginalJsonMethod = CompatHelpers.findPublicMethod(purchaseClass, "getOriginalJson");
            Method queryProductDetailsAsyncMethod = CompatHelpers.findPublicMethod(billingClientClass, "queryProductDetailsAsync", productDetailsParamsClass, productDetailsListenerClass);
            Method productDetailsParamsNewBuilderMethod = CompatHelpers.findPublicMethod(productDetailsParamsClass, "newBuilder");
            Method productDetailsParamsBuildMethod = CompatHelpers.findPublicMethod(productDetailsParamsBuilderClass, "build");
            Method setProductListMethod = CompatHelpers.findPublicMethod(productDetailsParamsBuilderClass, "setProductList", List.class);
            Method productNewBuilderMethod = CompatHelpers.findPublicMethod(productClass, "newBuilder");
            Method productBuildMethod = CompatHelpers.findPublicMethod(productBuilderClass, "build");
            Method setProductIdMethod = CompatHelpers.findPublicMethod(productBuilderClass, "setProductId", String.class);
            Method productSetProductTypeMethod = CompatHelpers.findPublicMethod(productBuilderClass, "setProductType", String.class);
            Method productDetailsToStringMethod = CompatHelpers.findPublicMethod(productDetailsClass, "toString");
            Method startConnectionMethod = CompatHelpers.findPublicMethod(billingClientClass, "startConnection", stateListenerClass);
            Method getResponseCodeMethod = CompatHelpers.findPublicMethod(billingResultClass, "getResponseCode");
            // These 16 methods are handed to the wrapper for later use; a missing one aborts
            // before any client is created.
            if (queryPurchasesAsyncMethod == null || purchasesParamsNewBuilderMethod == null || purchasesParamsBuildMethod == null || purchasesParamsSetProductTypeMethod == null || getOriginalJsonMethod == null || queryProductDetailsAsyncMethod == null || productDetailsParamsNewBuilderMethod == null || productDetailsParamsBuildMethod == null || setProductListMethod == null || productNewBuilderMethod == null || productBuildMethod == null || setProductIdMethod == null || productSetProductTypeMethod == null || productDetailsToStringMethod == null || startConnectionMethod == null || getResponseCodeMethod == null) {
                Log.w(InAppBillingWrapper.getTag(), "Failed to create Google Play billing library wrapper for in-app purchase auto-logging");
            } else {
                Object billingClient = null;
                // These seven methods are needed only to build the client, so they are looked up
                // and checked separately from the 16 above.
                Method newBuilderMethod = CompatHelpers.findPublicMethod(billingClientClass, "newBuilder", Context.class);
                Method setListenerMethod = CompatHelpers.findPublicMethod(billingClientBuilderClass, "setListener", purchasesUpdatedListenerClass);
                Method enablePendingPurchasesMethod = CompatHelpers.findPublicMethod(billingClientBuilderClass, "enablePendingPurchases", pendingPurchasesParamsClass);
                Method clientBuildMethod = CompatHelpers.findPublicMethod(billingClientBuilderClass, "build");
                Method pendingNewBuilderMethod = CompatHelpers.findPublicMethod(pendingPurchasesParamsClass, "newBuilder");
                Method enableOneTimeProductsMethod = CompatHelpers.findPublicMethod(pendingPurchasesParamsBuilderClass, "enableOneTimeProducts");
                Method pendingBuildMethod = CompatHelpers.findPublicMethod(pendingPurchasesParamsBuilderClass, "build");
                if (!(newBuilderMethod == null || setListenerMethod == null || enablePendingPurchasesMethod == null || clientBuildMethod == null || pendingNewBuilderMethod == null || enableOneTimeProductsMethod == null || pendingBuildMethod == null)) {
                    // The chain is
                    // BillingClient.newBuilder(context).setListener(proxy).enablePendingPurchases(pending
                    // params).build(). Each step is null-checked, and a null anywhere leaves
                    // billingClient null. newBuilder is static, hence the null receiver.
                    Object clientBuilder = CompatHelpers.invokeSafely(billingClientClass, newBuilderMethod, null, context);
                    if (clientBuilder != null) {
                        // The proxy implements PurchasesUpdatedListener using that interface's
                        // class loader and routes each of its calls to this object's invoke.
                        Object listenerProxy = Proxy.newProxyInstance(purchasesUpdatedListenerClass.getClassLoader(), new Class[]{purchasesUpdatedListenerClass}, this);
                        Object builderWithListener = CompatHelpers.invokeSafely(billingClientBuilderClass, setListenerMethod, clientBuilder, listenerProxy);
                        if (builderWithListener != null) {
                            // The pending-purchases params are built as
                            // PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
                            // the empty arrays mean these calls take no arguments.
                            Object pendingBuilder = CompatHelpers.invokeSafely(pendingPurchasesParamsClass, pendingNewBuilderMethod, null, new Object[0]);
                            if (pendingBuilder != null) {
                                Object oneTimeBuilder = CompatHelpers.invokeSafely(pendingPurchasesParamsBuilderClass, enableOneTimeProductsMethod, pendingBuilder, new Object[0]);
                                if (oneTimeBuilder != null) {
                                    Object pendingParams = CompatHelpers.invokeSafely(pendingPurchasesParamsBuilderClass, pendingBuildMethod, oneTimeBuilder, new Object[0]);
                                    if (pendingParams != null) {
                                        Object builderWithPending = CompatHelpers.invokeSafely(billingClientBuilderClass, enablePendingPurchasesMethod, builderWithListener, pendingParams);
                                        if (builderWithPending != null) {
                                            billingClient = CompatHelpers.invokeSafely(billingClientBuilderClass, clientBuildMethod, builderWithPending, new Object[0]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A null client here means some builder step failed, which leads to the second
                // warning and a null return.
                if (billingClient != null) {
                    // The wrapper receives the built client plus the classes and the 16 looked-up
                    // methods, but not the seven builder-only methods.
                    InAppBillingWrapper inAppBillingWrapper = new InAppBillingWrapper(billingClient, billingClientClass, purchaseClass, productDetailsClass, productClass, billingResultClass, productDetailsParamsClass, purchasesParamsClass, productDetailsParamsBuilderClass, purchasesParamsBuilderClass, productBuilderClass, stateListenerClass, productDetailsListenerClass, purchasesListenerClass, queryPurchasesAsyncMethod, purchasesParamsNewBuilderMethod, purchasesParamsBuildMethod, purchasesParamsSetProductTypeMethod, getOriginalJsonMethod, queryProductDetailsAsyncMethod, productDetailsParamsNewBuilderMethod, productDetailsParamsBuildMethod, setProductListMethod, productNewBuilderMethod, productBuildMethod, setProductIdMethod, productSetProductTypeMethod, productDetailsToStringMethod, startConnectionMethod, getResponseCodeMethod);
                    // The new wrapper is stored only while InAppBillingWrapper is not flagged. The
                    // method then returns whatever getInstance reports, not the local object.
                    if (!CrashShield.crashingClasses.contains(InAppBillingWrapper.class)) {
                        try {
                            InAppBillingWrapper.instance = inAppBillingWrapper;
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(InAppBillingWrapper.class, th);
                        }
                    }
                    return InAppBillingWrapper.getInstance();
                }
                Log.w(InAppBillingWrapper.getTag(), "Failed to build a Google Play billing library wrapper for in-app purchase auto-logging");
            }
        } else {
            Log.w(InAppBillingWrapper.getTag(), "Failed to create Google Play billing library wrapper for in-app purchase auto-logging");
        }
        return null;
    }

    public final Map<String, JSONObject> getIapPurchaseDetailsMap() {
        // Shared guard pattern: a flagged class yields null, and a Throwable while reading is
        // passed to CrashShield.handleThrowable and also yields null.
        if (CrashShield.crashingClasses.contains(InAppBillingWrapper.class)) {
            return null;
        }
        try {
            return InAppBillingWrapper.iapPurchaseDetailsMap;
        } catch (Throwable th) {
            CrashShield.handleThrowable(InAppBillingWrapper.class, th);
            return null;
        }
    }

    /**
     * Same guard as the other getters, over InAppBillingWrapper.productDetailsMap.
     */
    public final Map<String, JSONObject> getProductDetailsMap() {
        if (CrashShield.crashingClasses.contains(InAppBillingWrapper.class)) {
            return null;
        }
        try {
            return InAppBillingWrapper.productDetailsMap;
        } catch (Throwable th) {
            CrashShield.handleThrowable(InAppBillingWrapper.class, th);
            return null;
        }
    }

    /**
     * Supplies the handler that invoke calls with each purchase update; null when none is set or
     * the class is flagged.
     */
    public final SuspendFunction2 getPurchasesUpdatedHandler$facebook_core_release() {
        if (CrashShield.crashingClasses.contains(InAppBillingWrapper.class)) {
            return null;
        }
        try {
            return InAppBillingWrapper.purchasesUpdatedHandler;
        } catch (Throwable th) {
            CrashShield.handleThrowable(InAppBillingWrapper.class, th);
            return null;
        }
    }

    /**
     * Same guard pattern, over the subscription purchase details map.
     */
    public final Map<String, JSONObject> getSubsPurchaseDetailsMap() {
        if (CrashShield.crashingClasses.contains(InAppBillingWrapper.class)) {
            return null;
        }
        try {
            return InAppBillingWrapper.subsPurchaseDetailsMap;
        } catch (Throwable th) {
            CrashShield.handleThrowable(InAppBillingWrapper.class, th);
            return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        // Only onPurchasesUpdated is handled; a call to any other proxy method falls through and
        // returns null.
        if (ObjectUtils.areEqual(method.getName(), "onPurchasesUpdated")) {
            InAppBillingWrapper wrapper = InAppBillingWrapper.getInstance();
            // Nothing happens until a wrapper is registered, or when the call carries no
            // arguments.
            if (!(wrapper == null || objArr == null)) {
                // Argument 0 is the billing result and argument 1 the purchase list. A missing
                // result, or a second argument that is absent or not a List, ends processing
                // without calling the handler.
                Object billingResult = ArrayUtils.getOrNull(0, objArr);
                if (billingResult != null) {
                    Object purchasesArg = ArrayUtils.getOrNull(1, objArr);
                    List list = purchasesArg instanceof List ? (List) purchasesArg : null;
                    if (list != null) {
                        Class<?> cls;
                        Method method2;
                        // The billing result class and getResponseCode method come from the
                        // wrapper through the CrashShield guard; a flagged class leaves them null.
                        if (!CrashShield.crashingClasses.contains(InAppBillingWrapper.class)) {
                            try {
                                cls = wrapper.billingResultClass;
                            } catch (Throwable th) {
                                CrashShield.handleThrowable(InAppBillingWrapper.class, th);
                                cls = null;
                            }
                        } else {
                            cls = null;
                        }
                        if (!CrashShield.crashingClasses.contains(InAppBillingWrapper.class)) {
                            try {
                                method2 = wrapper.getResponseCodeMethod;
                            } catch (Throwable th2) {
                                CrashShield.handleThrowable(InAppBillingWrapper.class, th2);
                                method2 = null;
                            }
                        } else {
                            method2 = null;
                        }
                        // The response code is read reflectively; a result that is not an Integer
                        // stops processing, so the handler is not called.
                        Object responseCode = CompatHelpers.invokeSafely(cls, method2, billingResult);
                        Integer num = responseCode instanceof Integer ? (Integer) responseCode : null;
                        if (num != null) {
                            ArrayList arrayList = new ArrayList();
                            // Each purchase is handled in its own try, so one failure is logged
                            // and skips only that purchase, not the rest of the list.
                            for (Object next : list) {
                                try {
                                    Class<?> cls2;
                                    Method method3;
                                    if (!CrashShield.crashingClasses.contains(InAppBillingWrapper.class)) {
                                        try {
                                            // The purchase class and getOriginalJson method are
                                            // read again for every item through the same guard.
                                            cls2 = wrapper.purchaseClass;
                                        } catch (Throwable th22) {
                                            CrashShield.handleThrowable(InAppBillingWrapper.class, th22);
                                            cls2 = null;
                                        }
                                    } else {
                                        cls2 = null;
                                    }
                                    if (!CrashShield.crashingClasses.contains(InAppBillingWrapper.class)) {
                                        try {
                                            method3 = wrapper.getOriginalJsonMethod;
                                        } catch (Throwable th222) {
                                            CrashShield.handleThrowable(InAppBillingWrapper.class, th222);
                                            method3 = null;
                                        }
                                    } else {
                                        method3 = null;
                                    }
                                    Object originalJson = CompatHelpers.invokeSafely(cls2, method3, next);
                                    // A purchase whose original JSON is not a String is skipped
                                    // silently; a String that is not valid JSON throws and is
                                    // logged below.
                                    String str = originalJson instanceof String ? (String) originalJson : null;
                                    if (str != null) {
                                        arrayList.add(new JSONObject(str));
                                    }
                                } catch (Exception e) {
                                    Log.w(InAppBillingWrapper.getTag(), "Failed to parse a GPBL " + 8 + " realtime purchase update", e);
                                }
                            }
                            // The handler is read through the guarded getter; if none is set, the
                            // parsed list is discarded.
                            SuspendFunction2 handler = getPurchasesUpdatedHandler$facebook_core_release();
                            if (handler != null) {
                                // Gets the response code and the parsed JSON objects, which may be
                                // an empty list when every item was skipped.
                                handler.invoke(num, arrayList);
                            }
                        }
                    }
                }
            }
        }
        // invoke returns null for every call, whichever branch ran.
        return null;
    }

    public final void setPurchasesUpdatedHandler$facebook_core_release(SuspendFunction2 suspendFunction2) {
        // The handler is stored only while InAppBillingWrapper is not flagged; otherwise the call
        // is ignored.
        if (!CrashShield.crashingClasses.contains(InAppBillingWrapper.class)) {
            try {
                InAppBillingWrapper.purchasesUpdatedHandler = suspendFunction2;
            } catch (Throwable th) {
                CrashShield.handleThrowable(InAppBillingWrapper.class, th);
            }
        }
    }
}
