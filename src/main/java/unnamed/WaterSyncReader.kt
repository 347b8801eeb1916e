/*
 * Reads one page of changed health data points for a given type from the Samsung Health data
 * store. The change window runs from the stored sync start time to the current instant. The page
 * size comes from the type, and an optional token from a previous response asks for the following
 * page.
 */
package unnamed

import com.samsung.android.sdk.health.data.HealthDataStore
import com.samsung.android.sdk.health.data.data.Change
import com.samsung.android.sdk.health.data.data.HealthDataPoint
import com.samsung.android.sdk.health.data.request.ChangedDataRequest
import com.samsung.android.sdk.health.data.request.InstantTimeFilter
import com.samsung.android.sdk.health.data.response.DataResponse
import java.time.Instant

object WaterSyncReader {
    suspend fun readChangedData(
        healthDataType: HealthDataType,
        pageToken: String?,
    ): DataResponse<Change<HealthDataPoint>> {
        val healthDataStore: HealthDataStore = WaterSyncTimeProvider.getHealthDataStore()
        val startTime: Instant = WaterSyncTimeProvider.getWaterSyncStartTime()
        // The end bound is Instant.now() on every call, so each page request uses a fresh upper
        // limit.
        val builder: ChangedDataRequest.BasicBuilder<HealthDataPoint> =
            healthDataType.getChangeReadableType()
                .changedDataRequestBuilder
                .setChangeTimeFilter(InstantTimeFilter.of(startTime, Instant.now()))
                .setPageSize(healthDataType.pageLimit)

        // A null or empty token means the first page is requested.
        if (pageToken != null && pageToken.length > 0) {
            builder.setPageToken(pageToken) // request next page with previous token
        }

        val request = builder.build()
        return healthDataStore.readChanges(request)
    }
}
