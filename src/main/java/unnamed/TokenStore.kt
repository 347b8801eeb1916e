/*
 * Keeps Health Connect changes tokens in app preferences, one key per ConsumerState:
 * fetchAndStoreToken gets a token for the type's record type and saves it, and loadStoredToken
 * reads it back.
 */
package unnamed

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.request.ChangesTokenRequest
import com.ralvotia.waterminder.common.util.WMApplication

object TokenStore {
    val waterTokenKey: String get() = ConsumerState.HYDRATION.tokenKey

    val nutritionTokenKey: String get() = ConsumerState.NUTRITION.tokenKey

    val caffeineTokenKey: String get() = ConsumerState.CAFFEINE.tokenKey

    @JvmStatic
    fun loadStoredToken(dataType: ConsumerState): String {
        // Returns an empty string when no token has been stored for this type.
        return WMApplication.getInstatnce().preferences.getString(dataType.tokenKey, "") ?: ""
    }

    suspend fun fetchAndStoreToken(dataType: ConsumerState, client: HealthConnectClient) {
        try {
            val request = ChangesTokenRequest(setOf(dataType.recordType))
            val token = client.getChangesToken(request)
            AppPreferences.putStringWithDate(dataType.tokenKey, token)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
