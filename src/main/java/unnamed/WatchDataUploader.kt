/*
 * Turns one Water log into a DataMap under fixed string keys, and sends PutDataMapRequests through
 * the Wearable DataClient. Each send suspends until the put task completes. Any exception from the
 * put, including a failed task that await rethrows, becomes false, so callers get a plain success
 * flag.
 */
package unnamed

import android.content.Context
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.ralvotia.waterminder.common.model.water.Water
import kotlinx.coroutines.tasks.await

/**
 * Puts the watch sync's data items on the Wear OS data layer (play-services wearable) and waits
 * for each put to finish. Water logs travel as DataMaps under the keys WearWaterParser reads back.
 */
object WatchDataUploader {
    /** Sends request as an urgent data item; true once the data layer has stored it, false when the put fails. */
    suspend fun send(request: PutDataMapRequest, context: Context): Boolean {
        return try {
            // setUrgent asks the data layer to deliver the item without its usual batching delay.
            Wearable.getDataClient(context).putDataItem(request.asPutDataRequest().setUrgent()).await()
            true
        } catch (e: Exception) {
            false
        }
    }

    /** One water log as a DataMap with the keys WearWaterParser.parseWaters reads. */
    fun toDataMap(water: Water): DataMap = DataMap().apply {
        // DataMap keys are case-sensitive, and the names mix cases (Id, caffeineValue). Each key
        // and value type must stay exactly as the reading side expects.
        putInt("Id", water.getID())
        putFloat("Amount", water.amount)
        putString("Date", water.dateTime)
        // orEmpty stores "" in place of a null string for these keys; Date and lastUpdatedDate are
        // put as they are.
        putString("DTString", water.dateString.orEmpty())
        putFloat("SugAmount", water.sugAmount)
        putString("CupColor", water.getcupColor().orEmpty())
        putString("CupIcon", water.getcupIcon().orEmpty())
        putString("CupName", water.getcupName().orEmpty())
        putString("DrinkType", water.getdrinkType().orEmpty())
        putString("DTMonth", water.getdtMonth().orEmpty())
        putInt("IsArchived", water.getisArchived())
        putInt("IsCloudKitSync", water._isCloudKitSync)
        putInt("IsCloudKitUpdate", water._isCloudKitupdate)
        putFloat("HydrationFactor", water.gethydrationFactor())
        putFloat("OtherDrinkValue", water.getotherDrinkValue())
        putString("UniqueId", water.getuniqueid().orEmpty())
        putString("Source", water.getsource().orEmpty())
        putDouble("caffeineValue", water.caffeineValue)
        putInt("drinkRecordType", water.drinkRecordType)
        putString("lastUpdatedDate", water.updatedDate)
    }
}
