/*
 * Sends a water entry's hydration, caffeine and nutrient data to Health Connect from a background
 * coroutine scope. launchSync runs the three syncs one after another in a single coroutine, so
 * hydration finishes before caffeine and caffeine before nutrients. The three sync helpers and
 * hasPermissions all get their client from getHealthConnectClient. That method returns null when
 * health integration is off or the provider is not available. The caffeine and nutrient steps
 * catch their own exceptions and return, while the hydration step's exceptions are not caught
 * here.
 */
package unnamed

import android.content.ContentValues
import androidx.health.connect.client.HealthConnectClient
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class HealthConnectSyncManager {
    private val appData = WMApplication.getInstatnce()
    /**
     * Every sync started by launchSync runs on this scope, which getScope exposes.
     */
    private val scope = CoroutineRunner.createScope(BeanDefinition.combine(BeanDefinition.newJob(), Dispatchers2.getIO()))
    /**
     * Each helper gets the client as it was when the manager was built, which may be null, and
     * these fields are never rebuilt afterwards.
     */
    private val hydrationSync = WaterHealthConnectSync(getHealthConnectClient(), appData)
    private val nutritionSync = HealthConnectNutritionSync(getHealthConnectClient(), appData)
    private val caffeineSync = CaffeineRecordChecker(getHealthConnectClient())

    fun launchSync(
        water: Water,
        action: WaterSyncCallback,
    ) {
        // An exception from hydrationSync.sync is not caught here, so it ends this coroutine
        // before the caffeine and nutrient steps run.
        scope.launch {
            hydrationSync.sync(water, action)
            syncCaffeine(water, action)
            syncNutrients(water, action)
        }
    }

    private suspend fun syncCaffeine(water: Water, action: WaterSyncCallback) {
        try {
            if (!HealthConnectPermissions.isOwnHealthConnectEntry(water)) return
            val hasCaffeine = water.getCaffeineValue() > 0
            // This lets an entry with zero caffeine still go on when it has a stored caffeine UUID
            // or a sync flag of 1. For example, an UPDATE with caffeine 0 and a non-empty UUID
            // still reaches the write or delete below.
            val hasCaffeineUuid = water.getCaffeineHealthConnectUUID().isNotEmpty() || water.getIsCaffeineHCSync() == 1
            if (!hasCaffeine && !hasCaffeineUuid) return
            when (action) {
                WaterSyncCallback.INSERT, WaterSyncCallback.UPDATE -> {
                    if (hasCaffeine) {
                        if (!HealthConnectPermissions.isCaffeineTrackingEnabled()) return
                        if (water.getIsCaffeineHCSync() == 1) {
                            // Clear the stored caffeine sync flag of this entry
                            val uniqueId = water.getuniqueid()
                            // The stored flag is reset only for the row whose KEY_UNIQUEID
                            // matches, and a null or empty id skips the reset.
                            if (uniqueId != null && uniqueId.length != 0) {
                                val dbManager = WMApplication.getInstatnce().dbManager
                                if (dbManager != null) {
                                    val writableDatabase = dbManager.writableDatabase
                                    if (writableDatabase != null) {
                                        val values = ContentValues()
                                        values.put(dbManager.KEY_IS_CAFFEINE_HC_SYNC, 0)
                                        writableDatabase.update(
                                            dbManager.TABLE_WATER,
                                            values,
                                            dbManager.KEY_UNIQUEID + " = ?",
                                            arrayOf(uniqueId)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // This is also reached when caffeine is 0 but a UUID or flag exists, so write
                    // is called for an entry with no caffeine.
                    if (hasPermissions()) caffeineSync.write(water)
                }
                WaterSyncCallback.DELETE -> {
                    if (!hasPermissions()) return
                    // onCaffeineDeleted runs only when delete reports success.
                    if (caffeineSync.delete(water)) {
                        IntegritySampler.onCaffeineDeleted(water)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Sync failures are ignored
        }
    }

    private suspend fun syncNutrients(water: Water, action: WaterSyncCallback) {
        try {
            when (action) {
                WaterSyncCallback.INSERT, WaterSyncCallback.UPDATE -> {
                    // Nutrient insert and update go ahead only when isFeatureLocked(null) returns
                    // true.
                    if (!FeatureGate.isFeatureLocked(null)) return
                    // If the settings JSON is empty or fails to parse, the model is null and the
                    // sync stops at the next check.
                    val model = try {
                        val json = RepositoryProvider.getInstance().getReminderSettingJson()
                        if (json.length != 0) ReminderSettingModel.Companion.convertJsonToObj(json) else null
                    } catch (_: Exception) { null }
                    if (model == null || !model.isNutrientTracking()) return
                    if (!hasPermissions()) return
                    // INSERT creates new nutrition data, and UPDATE goes through syncNutrition
                    // instead.
                    if (action == WaterSyncCallback.INSERT) {
                        nutritionSync.insertNutrition(water)
                    } else {
                        nutritionSync.syncNutrition(water)
                    }
                }
                WaterSyncCallback.DELETE -> {
                    // Deleting is attempted only when the entry's stored nutrients parse and
                    // contain at least one positive amount.
                    val payload = LoggedNutrientsPayload.Companion.fromJsonString(water.getNutrients())
                    if (payload == null || !payload.hasAnyPositiveAmount()) return
                    if (!hasPermissions()) return
                    nutritionSync.deleteNutrition(water)
                }
            }
        } catch (e: Exception) {
            // Sync failures are ignored
        }
    }

    private suspend fun hasPermissions(): Boolean {
        // Without a client, permissions count as not granted, so every caller that checks them
        // skips its Health Connect call.
        val client = getHealthConnectClient() ?: return false
        return client.permissionController.getGrantedPermissions()
            .contains(ClassMapper.permissionFor(NutritionRecord2::class))
    }

    fun getAppData(): WMApplication = appData

    fun getHealthConnectClient(): HealthConnectClient? {
        val context = appData
        if (!WaterUtils.isHealthKitEnabled) return null
        // If getSdkStatus throws, the status becomes 2, which is not 3, so the method returns
        // null.
        val status = try {
            HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")
        } catch (_: Exception) {
            2
        }
        // Status 3 means the Health Connect provider is available
        return if (status == 3) {
            HealthConnectClient.getOrCreate(context)
        } else null
    }

    fun getScope(): CoroutineScope = scope
}
