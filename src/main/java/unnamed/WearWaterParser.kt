/*
 * Turns DataMaps into Water objects one for one and in order. Values are passed to the Water
 * constructor by position, so the argument order must match that constructor's parameter list.
 * Required keys are read without checks: a missing string becomes empty through orEmpty, while a
 * missing number takes DataMap's default for an absent key.
 */
package unnamed

import com.google.android.gms.wearable.DataMap
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WaterUtils
import java.util.Date

/**
 * Reads water logs sent by the watch. Each log is one DataMap with the keys both apps use for a
 * water row ("Id", "Amount", "Date", "DTString", ..., "UniqueId", "Source").
 */
object WearWaterParser {
    @JvmStatic
    fun parseWaters(maps: List<DataMap>): ArrayList<Water> {
        val waters = ArrayList<Water>()
        for (map in maps) {
            // Optional keys: caffeine and record type default to 0, a missing update date to now.
            val caffeineValue = if (map.containsKey("caffeineValue")) map.getDouble("caffeineValue") else 0.0
            val drinkRecordType = if (map.containsKey("drinkRecordType")) map.getInt("drinkRecordType") else 0
            // A missing key (null) and an empty string both fall back to the current time,
            // formatted by WaterUtils. Such a log counts as just updated, so in WaterSyncCallback
            // it overwrites an older phone row with the same unique id.
            val lastUpdated = map.getString("lastUpdatedDate").orEmpty().ifEmpty { WaterUtils.formatDateTime(Date()) }
            waters.add(
                Water(
                    map.getInt("Id"),
                    map.getFloat("Amount"),
                    map.getString("Date").orEmpty(),
                    map.getString("DTString").orEmpty(),
                    map.getFloat("SugAmount"),
                    map.getString("CupColor").orEmpty(),
                    map.getString("CupIcon").orEmpty(),
                    map.getString("CupName").orEmpty(),
                    map.getString("DrinkType").orEmpty(),
                    map.getString("DTMonth").orEmpty(),
                    map.getInt("IsArchived"),
                    map.getInt("IsCloudKitSync"),
                    map.getInt("IsCloudKitUpdate"),
                    map.getFloat("HydrationFactor"),
                    map.getFloat("OtherDrinkValue"),
                    map.getString("UniqueId").orEmpty(),
                    map.getString("Source").orEmpty(),
                    caffeineValue,
                    drinkRecordType,
                    lastUpdated
                )
            )
        }
        return waters
    }
}
