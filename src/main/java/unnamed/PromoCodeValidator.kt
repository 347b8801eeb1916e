/*
 * Redeems a promo code in three checks (match, expiry, then use limit), each of which can end the
 * attempt with its own result; only a code passing all three is written. The Firestore count is
 * updated before the loaded model and the preference, so if an update throws, both stay untouched
 * and the exception leaves the function.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.Date

/** Outcome of one redeem attempt; PromoCodeViewModel shows a message per failure. */
sealed class PromoCodeRedeemResult

/** No loaded promo code matches the entered text. */
object PromoCodeInvalid : PromoCodeRedeemResult()

/** The code has already been used as often as its limitCount allows. */
object PromoCodeLimitExceeded : PromoCodeRedeemResult()

/** The code's validDate has passed. */
object PromoCodeExpired : PromoCodeRedeemResult()

/** The code was applied: its use is counted in Firestore and the promo flag is stored. */
object PromoCodeRedeemed : PromoCodeRedeemResult()

/**
 * Checks an entered code against the codes loaded from the "promoCodes" collection and applies
 * it: the usage count goes up by one in the loaded model and in every matching document, and
 * "isPromoCodeActive" is stored in the app preferences (AppPreferences.isFeatureLocked reads it).
 */
object PromoCodeValidator {

    suspend fun redeemPromoCode(
        promoCodes: List<PromoCodesModel>,
        enteredCode: String,
        appData: WMApplication,
        firestore: FirebaseFirestore,
    ): PromoCodeRedeemResult {
        val code = enteredCode.trim()
        // The entry is trimmed and compared ignoring case, so " summer " matches "SUMMER". Codes
        // with an empty promo never match.
        val promo = promoCodes.firstOrNull { it.promo.isNotEmpty() && it.promo.equals(code, ignoreCase = true) }
            ?: return PromoCodeInvalid
        val validDate = promo.validDate
        // A code with no validDate never expires.
        if (validDate != null && validDate.before(Date())) {
            return PromoCodeExpired
        }
        // Example: usageCount 4 and limitCount 5 passes and stores 5; the next attempt sees 5 >= 5
        // and is refused.
        if (promo.usageCount >= promo.limitCount) {
            return PromoCodeLimitExceeded
        }
        val newCount = promo.usageCount + 1
        withContext(Dispatchers.IO) {
            // Documents are found by the stored promo text, not the entered text. Each one gets
            // the same count, taken from the loaded model rather than read back from Firestore.
            val matches = firestore.collection("promoCodes").whereEqualTo("promo", promo.promo).get().await()
            for (document in matches) {
                document.reference.update("usageCount", newCount).await()
            }
        }
        promo.usageCount = newCount
        appData.preferences.edit().putBoolean("isPromoCodeActive", true).apply()
        return PromoCodeRedeemed
    }
}
