package unnamed

import com.ralvotia.waterminder.common.util.WMApplication

object TokenStore {
    private val waterTokenKeyLazy = lazy(LazyInitializer(22))
    val waterTokenKey: String get() = waterTokenKeyLazy.value as String

    private val nutritionTokenKeyLazy = lazy(LazyInitializer(23))
    val nutritionTokenKey: String get() = nutritionTokenKeyLazy.value as String

    private val caffeineTokenKeyLazy = lazy(LazyInitializer(24))
    val caffeineTokenKey: String get() = caffeineTokenKeyLazy.value as String

    @JvmStatic
    fun loadStoredToken(dataType: HealthRecordType): String {
        // Never returns null: a missing or null stored value becomes an empty string.
        return WMApplication.getInstatnce().preferences.getString(dataType.tokenKey, "") ?: ""
    }

    suspend fun fetchAndStoreToken(dataType: HealthRecordType, client: HealthDataClient) {
        // Failures are only logged. If the request throws, the previously stored token is left
        // unchanged.
        try {
            val request = TokenRequest(AppUtils2.singleton(dataType.recordType))
            val token = client.requestToken(request) as String?
            AppPreferences.putString(dataType.tokenKey, token)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
