/*
 * A stateless helper that reads the zone from the device on each call, so a zone change moves
 * later ranges.
 */
package unnamed

import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

/** Time ranges of water-log entries as Health Connect records take them. */
object DateRangeUtils {
    /**
     * The entry's time in the device's zone as start and one second later as end, like
     * HealthConnectWaterSync's hydration records. Null for a missing date, and for a new record
     * (isUpdate false) dated now or later, which stays unsynced until a later sync.
     */
    @JvmStatic
    fun getDateRange(date: Date?, isUpdate: Boolean): Pair<ZonedDateTime, ZonedDateTime>? {
        if (date == null) return null
        val start = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())
        // isAfter is strict, so a new record dated exactly now also gives null. Updates skip this
        // check even when dated in the future.
        if (!isUpdate && !ZonedDateTime.now().isAfter(start)) return null
        return start to start.plusSeconds(1)
    }
}
