package repository

import com.google.android.gms.wearable.DataMap
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import unnamed.OtherDrinkQueries

/** The watch app's other-drink store, over the app's other-drink table. */
class OtherDrinkRepository {
    companion object {
        /**
         * Stores the other drinks the phone sent, one map per drink under the keys the phone's
         * sync writes; a drink whose unique id is already stored is left as it is.
         */
        fun saveOtherDrinks(maps: ArrayList<DataMap>?, application: WMApplication) {
            if (maps == null) return
            val drinks = maps.map { map ->
                OtherDrinkModel().apply {
                    name = map.getString("name", "")
                    orderIndex = map.getInt("orderIndex")
                    hydrationFactor = map.getFloat("hydrationFactor").toDouble()
                    isActive = map.getBoolean("isActive")
                    isArchived = map.getBoolean("isArchived")
                    date = WaterUtils.parseDateTime(map.getString("date"))
                    drinkId = map.getString("drinkId", "")
                    uniqueId = map.getString("uniqueId", "")
                    isCloudKitUpdate = map.getBoolean("isCloudKitUpdate")
                    isCloudKitSync = map.getBoolean("isCloudKitSync")
                    lastUpdatedDate = WaterUtils.parseDateTime(map.getString("lastUpdatedDate"))
                    drinkType = map.getInt("drinkType")
                    color = map.getString("color", "")
                    icon = map.getString("icon", "")
                    caffeine_value = map.getFloat("caffeine_value").toDouble()
                    nutrients = map.getString("nutrients", "")
                }
            }
            OtherDrinkQueries.saveOtherDrinks(drinks, application, false)
        }
    }
}
