/*
 * Builds a Samsung Health water intake data point from a Water record, converting its amount to
 * millilitres and tagging it with the record's unique id.
 */
package unnamed

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.samsung.android.sdk.health.data.data.HealthDataPoint
import com.samsung.android.sdk.health.data.request.DataType
import java.time.ZonedDateTime

object HealthDataMapper {
    fun toHealthDataPoint(water: Water, start: ZonedDateTime, end: ZonedDateTime): HealthDataPoint {
        // The amount is scaled by mlPerUsOz, so an amount of 8 becomes 8 × mlPerUsOz millilitres.
        val waterInML = water.amount * WMApplication.mlPerUsOz
        return HealthDataPoint.builder()
            .setStartTime(start.toInstant())
            .setEndTime(end.toInstant())
            .setClientDataId(water.getuniqueid())
            .addFieldData(DataType.WaterIntakeType.AMOUNT, waterInML)
            .build()
    }
}
