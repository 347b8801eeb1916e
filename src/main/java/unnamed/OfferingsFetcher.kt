package unnamed

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun fetchOfferings(onboardingVariantCallback: OnboardingVariantResult): Any? {
    // Both callbacks receive the continuation, and the caller stays suspended until one of them
    // resumes it.
    return suspendCancellableCoroutine { continuation ->
        Purchases.sharedInstance.getOfferingsWith(DisposeHandler(27, continuation, onboardingVariantCallback), OfferingSubscriptionCallback(continuation, 4))
    }
}
