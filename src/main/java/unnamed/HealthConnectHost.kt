/*
 * Sends every Health Connect availability check and client lookup through one place, so setting
 * standIn swaps the provider for another client for all callers at once.
 */
package unnamed

import android.content.Context
import androidx.health.connect.client.HealthConnectClient

/**
 * Where the app asks whether Health Connect is there and gets its client. On a phone that is the
 * Health Connect provider, through the library (HealthConnectClient.getSdkStatus and getOrCreate).
 * Where no provider runs (under Robolectric: the tests and the start command), a stand-in client
 * is put in [standIn] (connect-testing's FakeHealthConnectClient, an in-memory Health Connect):
 * Health Connect then counts as available and every caller gets that client.
 */
object HealthConnectHost {
    const val PROVIDER_PACKAGE = "com.google.android.apps.healthdata"

    @JvmStatic
    var standIn: HealthConnectClient? = null

    @JvmStatic
    @JvmOverloads
    fun getSdkStatus(context: Context, providerPackageName: String = PROVIDER_PACKAGE): Int =
        if (standIn != null) HealthConnectClient.SDK_AVAILABLE else HealthConnectClient.getSdkStatus(context, providerPackageName)

    /**
     * standIn takes priority over the provider client, and setting it back to null returns callers
     * to the library's getOrCreate.
     */
    @JvmStatic
    @JvmOverloads
    fun getOrCreate(context: Context, providerPackageName: String = PROVIDER_PACKAGE): HealthConnectClient =
        standIn ?: HealthConnectClient.getOrCreate(context, providerPackageName)
}
