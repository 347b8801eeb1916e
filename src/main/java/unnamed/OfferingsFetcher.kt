package unnamed

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Reads the current RevenueCat offering to learn whether any of its packages starts with a free
 * trial. The onboarding variant is always Variant2; a failed lookup gives fallback.
 */
suspend fun fetchOfferings(fallback: OnboardingVariantResult): OnboardingVariantResult {
    // Both callbacks receive the continuation, and the caller stays suspended until one of them
    // resumes it.
    return suspendCancellableCoroutine { continuation ->
        Purchases.sharedInstance.getOfferingsWith(
            { _ -> if (continuation.isActive) continuation.resume(fallback) },
            { offerings ->
                // One free phase in any package of the current offering is enough.
                val hasFreeTrial = offerings.current?.availablePackages.orEmpty().any { pkg ->
                    pkg.product.subscriptionOptions?.any { it.freePhase != null } == true
                }
                if (continuation.isActive) {
                    continuation.resume(OnboardingVariantResult(OnboardingVariant.Variant2, hasFreeTrial))
                }
            }
        )
    }
}
