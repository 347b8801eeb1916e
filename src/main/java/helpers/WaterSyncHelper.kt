package helpers

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.WaterSyncCallback

/** Stores drinks received from the other device in the app's water log (WaterSyncCallback). */
class WaterSyncHelper {
    companion object {
        fun saveWaters(waters: List<Water>) {
            WaterSyncCallback.saveWaters(waters, WMApplication.Companion.getInstance())
        }
    }
}
