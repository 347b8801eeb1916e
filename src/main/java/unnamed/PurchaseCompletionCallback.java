/*
 * Purchase callback that passes a store purchase result into a suspended coroutine. On success it
 * may report the purchase to the Facebook app-events logger, pricing it from the matching
 * subscription option. It then updates entitlements and resumes the continuation with a
 * PurchaseSuccess. On error it resumes with a PurchaseFailure. For a user cancellation it first
 * tries to fetch customer info so that a cancelled success can be returned instead. Exceptions
 * raised during analytics are caught, so they do not stop the continuation from resuming.
 */
package unnamed;

import android.os.Bundle;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.ProductType;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.PricingPhase;
import com.revenuecat.purchases.models.PurchaseState;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;
import com.revenuecat.purchases.models.SubscriptionOption;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class PurchaseCompletionCallback implements PurchaseCallback {
    /**
     * Each callback path resumes this continuation once, either directly or through the
     * customer-info handler.
     */
    public final CancellableContinuation<Object> continuation;
    /** Facebook's event logger for purchases, made on first use. */
    private static AppEventsLogger purchaseLogger;
    public final StoreProduct product;

    public PurchaseCompletionCallback(StoreProduct storeProduct, RevenueCatManager revenueCatManager, CancellableContinuation<Object> continuation) {
        this.product = storeProduct;
        this.continuation = continuation;
    }

    @Override
    public final void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
        // These getClass() calls act as null checks: a null argument throws NullPointerException
        // before any other work.
        storeTransaction.getClass();
        customerInfo.getClass();
        StoreProduct storeProduct = this.product;
        storeProduct.getClass();
        // Analytics run only when the setting is on (it defaults to on) and the context provider
        // is initialized. The logger is created lazily once and then shared.
        if (WMApplication.getBoolean("isFacebookAnalyticsEnabled", true)) {
            try {
                if (FacebookSdk.isInitialized()) {
                    if (purchaseLogger == null) {
                        purchaseLogger = AppEventsLogger.newLogger(WMApplication.getInstatnce());
                    }
                    AppEventsLogger logger = purchaseLogger;
                    storeProduct.getId();
                    ProductType type = storeProduct.getType();
                    PurchaseState purchaseState = storeTransaction.getPurchaseState();
                    storeTransaction.getOrderId();
                    storeTransaction.getSubscriptionOptionId();
                    Objects.toString(type);
                    Objects.toString(purchaseState);
                    // Only a PURCHASED transaction is logged; any other state logs nothing.
                    if (storeTransaction.getPurchaseState() != PurchaseState.PURCHASED) {
                        Objects.toString(storeTransaction.getPurchaseState());
                    } else {
                        // The content id is the transaction's first product id, or the
                        // purchasing-data product id when the transaction's list is empty.
                        String str = CollectionsKt.firstOrNull(storeTransaction.getProductIds());
                        if (str == null) {
                            str = storeProduct.getPurchasingData().getProductId();
                        }
                        Iterable<SubscriptionOption> subscriptionOptions = storeProduct.getSubscriptionOptions();
                        SubscriptionOption subscriptionOption;
                        if (subscriptionOptions != null) {
                            Object next;
                            // Picks the option whose id equals the transaction's option id.
                            // Because Objects.equals is used, two nulls match. If no option
                            // matches, or the product has no option list, the default option is
                            // used.
                            Iterator<SubscriptionOption> it = subscriptionOptions.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    next = null;
                                    break;
                                }
                                next = it.next();
                                if (Objects.equals(((SubscriptionOption) next).getId(), storeTransaction.getSubscriptionOptionId())) {
                                    break;
                                }
                            }
                            subscriptionOption = (SubscriptionOption) next;
                            if (subscriptionOption == null) {
                                subscriptionOption = storeProduct.getDefaultOption();
                            }
                        } else {
                            subscriptionOption = storeProduct.getDefaultOption();
                        }
                        Price price;
                        ProductType type2 = storeProduct.getType();
                        ProductType productType = ProductType.SUBS;
                        if (type2 == productType) {
                            PricingPhase fullPricePhase;
                            // For subscriptions the price comes from the option's full-price
                            // phase, then from the first paid phase, and finally from the
                            // product's own price. Non-subscriptions always use the product price.
                            if (subscriptionOption == null || (fullPricePhase = subscriptionOption.getFullPricePhase()) == null
                                    || (price = fullPricePhase.getPrice()) == null) {
                                if (subscriptionOption != null) {
                                    Iterable<PricingPhase> pricingPhases = subscriptionOption.getPricingPhases();
                                    if (pricingPhases != null) {
                                        // first phase that is not free
                                        PricingPhase pricingPhase = null;
                                        for (PricingPhase phase : pricingPhases) {
                                            // For example, phases of 0 and 4 990 000 micros select
                                            // the second phase.
                                            if (phase.getPrice().getAmountMicros() > 0) {
                                                pricingPhase = phase;
                                                break;
                                            }
                                        }
                                        if (pricingPhase == null || (price = pricingPhase.getPrice()) == null) {
                                            price = storeProduct.getPrice();
                                        }
                                    } else {
                                        price = storeProduct.getPrice();
                                    }
                                } else {
                                    price = storeProduct.getPrice();
                                }
                            }
                        } else {
                            price = storeProduct.getPrice();
                        }
                        // Converts micros to currency units: 4 990 000 micros gives 4.99.
                        double amountMicros = price.getAmountMicros() / 1000000.0d;
                        Bundle bundle = new Bundle();
                        bundle.putString("fb_currency", price.getCurrencyCode());
                        bundle.putString("fb_content_id", str);
                        bundle.putString("fb_content_type", "product");
                        String orderId = storeTransaction.getOrderId();
                        if (orderId != null) {
                            bundle.putString("fb_order_id", orderId);
                        }
                        if (storeProduct.getType() == productType) {
                            String str2;
                            // A subscription is logged as a trial start or a subscription event,
                            // with the amount as its value.
                            // A purchase whose option starts with a free phase is a trial start.
                            if (subscriptionOption != null && subscriptionOption.getFreePhase() != null) {
                                str2 = "StartTrial";
                            } else {
                                str2 = "Subscribe";
                            }
                            logger.logEvent(str2, amountMicros, bundle);
                        } else {
                            // One-time products are logged through logPurchase with an exact
                            // BigDecimal: movePointLeft(6) turns 1 990 000 micros into 1.990000.
                            // An unknown currency code makes Currency.getInstance throw, and the
                            // catch below absorbs it.
                            BigDecimal movePointLeft = BigDecimal.valueOf(price.getAmountMicros()).movePointLeft(6);
                            Currency instance = Currency.getInstance(price.getCurrencyCode());
                            logger.logPurchase(movePointLeft, instance, bundle);
                        }
                        // flush asks the logger to send its queued events right away.
                        logger.flush();
                    }
                }
            } catch (Exception e) {
                // The exception is dropped so that the purchase result is still delivered below.
                e.getMessage();
            }
        }
        RevenueCatManager.updateEntitlements(customerInfo);
        // false marks this success as not cancelled, in contrast to the true that onError passes.
        this.continuation.resumeWith(new PurchaseSuccess(customerInfo, false));
    }

    @Override
    public final void onError(PurchasesError purchasesError, boolean userCancelled) {
        // A null error throws NullPointerException here, before the continuation is touched.
        purchasesError.getClass();
        WaterUtils waterUtils = WaterUtils.instance;
        purchasesError.getMessage();
        CancellableContinuation<Object> continuation = this.continuation;
        if (userCancelled) {
            // The user backed out: with customer info the result is a success marked as
            // cancelled, without it the error.
            Function1<CustomerInfo, Unit> handler = info -> {
                continuation.resumeWith(info != null ? new PurchaseSuccess(info, true) : new PurchaseFailure(purchasesError));
                return Unit.INSTANCE;
            };
            Purchases.Companion companion = Purchases.Companion;
            // Without a configured Purchases instance, the handler runs at once with null, which
            // yields PurchaseFailure.
            if (companion.isConfigured()) {
                // This method returns immediately; the continuation resumes later, when the
                // adapter invokes the handler.
                companion.getSharedInstance().getCustomerInfo(new TargetAdapter(handler, 15));
                return;
            }
            handler.invoke(null);
            return;
        }
        // Errors that are not cancellations resume with the failure directly.
        continuation.resumeWith(new PurchaseFailure(purchasesError));
    }
}
