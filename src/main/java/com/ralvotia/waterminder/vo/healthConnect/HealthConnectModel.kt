/*
 * Keeps the app's local water entries and Health Connect hydration records in step, as a
 * ViewModel. Each public operation launches a coroutine in viewModelScope and runs its Health
 * Connect work through tryWithPermissionsCheck, which checks availability and permissions and
 * turns exceptions into uiState. Changes from Health Connect pass from fetchHealthConnectChanges
 * through processServerRecord into processInsertOrUpdate, which splits them into local inserts and
 * updates through CupDao. uploadLocalUpdates sends local entries the other way in batches. A
 * changes token kept in the app preferences links one sync to the next, so a token has to be
 * stored before incremental changes can be read.
 */
package com.ralvotia.waterminder.vo.healthConnect

import android.os.Build
import android.os.RemoteException
import androidx.annotation.RequiresApi
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HydrationRecord
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.water.Water
import dao.CupDao
import health.ChangesResponse
import health.HealthConnectManager
import health.HealthDataListener
import java.io.IOException
import java.util.UUID
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HealthConnectModel(
    val healthConnectManager: HealthConnectManager,
) : ViewModel() {

    /**
     * Read and write access to hydration records, checked against the granted set before every
     * guarded call and after revocation.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    val permissions = setOf(
        HealthPermission.getReadPermission(HydrationRecord::class),
        HealthPermission.getWritePermission(HydrationRecord::class)
    )

    /**
     * Compose state that is refreshed before every guarded call, so observers recompose whenever
     * the grant changes.
     */
    val permissionsGranted = mutableStateOf(false)

    /**
     * Written only by tryWithPermissionsCheck in this class.
     */
    var uiState: UiState by mutableStateOf(UiState.Uninitialized)
        private set

    val permissionsLauncher = healthConnectManager.createPermissionsLauncher()

    /**
     * Reads the grant again after revoking, so permissionsGranted shows the outcome of the
     * revocation.
     */
    fun revokePermission() {
        viewModelScope.launch {
            healthConnectManager.revokeAllPermissions()
            permissionsGranted.value = healthConnectManager.hasPermissions(permissions)
        }
    }

    /**
     * Only refreshes permissionsGranted and leaves uiState unchanged.
     */
    fun initialload() {
        viewModelScope.launch {
            permissionsGranted.value = healthConnectManager.hasPermissions(permissions)
        }
    }

    /**
     * Runs on the IO dispatcher and divides the amount by 1000 before writing; for example 250.0
     * is written as 0.25. The fallback is empty, so nothing happens when Health Connect is
     * unavailable.
     */
    fun insertHydrationRecords(dateString: String,amount:Double,waterId:String) {
        viewModelScope.launch(Dispatchers.IO) {
            tryWithPermissionsCheck(
                block = {
                    healthConnectManager.writeHydrationSampleData(dateString.Date(),amount.div(1000.0),waterId)
                },
                fallback = {
                }
            )
        }
    }

    /**
     * Unlike the insert, this runs on viewModelScope's default dispatcher. The existing record is
     * identified by healthConnectUUID, and the amount is scaled by 1000 in the same way.
     */
    fun updateHydrationRecords(healthConnectUUID: String,dateString: String,amount:Double,waterId:String) {

        viewModelScope.launch {
            tryWithPermissionsCheck(
                block = {
                    healthConnectManager.updateHydrationSampleData(dateString.Date(),amount.div(1000.0), waterId, healthConnectUUID)
                },
                fallback = {
                }
            )
        }
    }

    fun deleteHydrationDataById(healthConnectId: String) {

        viewModelScope.launch {
            tryWithPermissionsCheck(
                block = {
                    healthConnectManager.deleteRecordById(healthConnectId)
                },
                fallback = {
                }
            )
        }
    }

    /**
     * A token is stored only when one comes back non-empty, so an earlier stored token survives an
     * empty response.
     */
    fun generateHealthToken(appData: WMApplication) {


        viewModelScope.launch {
            tryWithPermissionsCheck(
                block = {
                    val responeToken = healthConnectManager.getChangesToken()
                    if(!responeToken.isNullOrEmpty()){
                        appData.pref.setHealthConnectToken(responeToken)
                    }
                },
                fallback = {
                }
            )
        }
    }

    /**
     * Reads changes page by page from the stored token and saves the token of the last page, so
     * the next call resumes where this one stopped.
     */
    fun fetchHealthConnectChanges(
        appData: WMApplication,
        listner: HealthDataListener
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            tryWithPermissionsCheck(
                block = {
                    if (appData.pref.getHealthConnectToken().isNullOrEmpty()) {
                        // A token is requested first and stored, and then the fetch continues with
                        // it.
                        val newToken = healthConnectManager.getChangesToken()
                        // With no token available the block returns early; uiState still becomes
                        // Done.
                        if (newToken.isNullOrEmpty()) {
                            return@tryWithPermissionsCheck
                        }
                        appData.pref.setHealthConnectToken(newToken)
                    }
                    var responseChange: ChangesResponse?

                    var responeToken = appData.pref.getHealthConnectToken()!!

                    var isTokenChange = true
                    do {
                        // Each response carries the page's records, the next token and a status,
                        // and the loop keeps going while the status is Data.
                        val response =
                            healthConnectManager.getChanges(
                                responeToken
                            )
                        // processServerRecord starts its own coroutine, so saving a page is not
                        // awaited before the next page is requested.
                        processServerRecord(response.first,appData,listner)
                        isTokenChange = false
                        responeToken = response.second
                        responseChange = response.third
                    }
                    while (responseChange == ChangesResponse.Data)
                    if (responeToken != null && isTokenChange == false) {
                        // If the last response carries no token, the previously stored one is
                        // kept.
                        appData.pref.setHealthConnectToken(responeToken)
                    }
                },
                fallback = {
                }
            )
        }
    }



    /**
     * Reads one page of hydration data, hands it to the listener and then asks for the next page
     * in a new coroutine until no page token comes back.
     */
    fun fetchHydrationDataFromHealthConnect(
        startDateString: String,
        endDateString: String,
        listner: HealthDataListener,
        pageToken:String,
        appData: WMApplication
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            tryWithPermissionsCheck(
                block = {
                  val response =  healthConnectManager.aggregateStepsDataInst(
                        startDateString, endDateString,appData,pageToken
                    )

                    var responeToken = response.second

                    listner.processHydrationListData(response.first)

                    // Keeps reading while Health Connect returns a next page token
                    if(!responeToken.isNullOrEmpty())
                   fetchHydrationDataFromHealthConnect(startDateString = startDateString,
                       endDateString = endDateString, pageToken = responeToken,
                       appData = appData,listner = listner)
                },
                fallback = {
                }
            )
        }
    }

    /**
     * Splits incoming records into new and existing local entries by comparing each record's
     * metadata id with the stored healthConnectUUID.
     */
    fun processInsertOrUpdate(list: List<HydrationRecord>,
                              appData: WMApplication){

        // Quoted, comma separated list of the record ids for the local lookup
        val sb = StringBuilder()

        // Builds a quoted, parenthesised id list for the lookup; ids a and b give ('a','b').
        sb.append("(")
        for (i in list.indices) {
            if (i != 0) {
                sb.append(",")
            }
            sb.append("'")
            sb.append(list[i].metadata.id)
            sb.append("'")
        }
        sb.append(")")

        var localSaveHCList = CupDao.getByHealthConnectUUIDs(sb.toString())

        val updateList = arrayListOf<Water>()
        val insertList = arrayListOf<Water>()

        // With no local matches, every record becomes an insert.
        if(localSaveHCList.isEmpty()){
            for (i in list.indices) {
                val waterNote = CupDao.recordToWater(list[i])
                insertList.add(waterNote)
            }
        } else {
            for (i in list.indices) {
                val serverNote = list[i]

                var isUpdate = false
                // Each server record is compared against the local rows that remain, and the first
                // one with the same id is merged with it.
                for (j in localSaveHCList.indices) {

                    val localNote = localSaveHCList[j]
                    if (serverNote.metadata.id == localNote.healthConnectUUID) {
                        isUpdate = true
                        val waterNote = CupDao.recordToWater(serverNote, localNote)
                        updateList.add(waterNote)
                        // A matched local row is removed so it cannot pair with a second record;
                        // the loop breaks at once, so the shifted indices are never read.
                        localSaveHCList.removeAt(j)
                        break
                    }
                }

                if (!isUpdate) {
                    val waterNote = CupDao.recordToWater(serverNote)
                    insertList.add(waterNote)
                }
            }
        }

        // New entries are saved with the flag false and merged ones with true, inserts first.
        if(!insertList.isNullOrEmpty()){
            CupDao.saveWaters(insertList, appData,false)
        }

        if(!updateList.isNullOrEmpty()){
            CupDao.saveWaters(updateList, appData,true)
        }

    }

    /**
     * Saves on the IO dispatcher and tells the listener on the main thread only after saving has
     * finished.
     */
    fun processServerRecord(list: List<HydrationRecord>,
                                    appData: WMApplication,
                                    listner: HealthDataListener){

        viewModelScope.launch(Dispatchers.IO) {

            processInsertOrUpdate(list,appData)

            launch(Dispatchers.Main) {
                listner.processHydrationListDataMain()
            }
        }
    }



    /**
     * Gathers the entries from every pending internal change, uploads them in batches and then
     * marks them processed.
     */
    fun uploadLocalUpdates(
        listner: HealthDataListener,
        appData: WMApplication
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            tryWithPermissionsCheck(
                block = {
                    val changes = CupDao.getHealthConnectInternalChanges(appData)
                    val sb = StringBuilder()

                    val listofIds = arrayListOf<Water>()

                    if (!changes.isNullOrEmpty()) {
                        for (i in changes.indices) {
                            // Changes without data add no entries, but their id is still appended
                            // to the list.
                            changes[i].data?.let {
                                listofIds.addAll(it.insertList)
                            }
                            // Ids are joined with a trailing comma; u1 and u2 give "u1,u2,".
                            sb.append(changes[i].healthConnectUUID)
                            sb.append(",")
                        }
                    }

                    // Records are inserted in batches of 1000
                    val count = ceil(listofIds.size.toFloat() / 1000.0).toInt()

                        if(listofIds.isNullOrEmpty() == false) {


                            // The HUD is shown only when there is something to upload.
                            listner.showHUDMain()

                            // For 2500 entries count is ceil(2.5) = 3, giving ranges 0 to 1000,
                            // 1000 to 2000, and 2000 to 2000 + (2500 − 2000) = 2500.
                            for (i in 0..count - 1) {

                                val startPos = i * 1000
                                var endPos = 0

                                if (i == (count - 1)) {
                                    endPos = listofIds.size - (i * 1000)
                                } else {
                                    endPos = 1000
                                }



                                healthConnectManager.insertListData(
                                    listofIds.subList(
                                        startPos,
                                        startPos + endPos
                                    )
                                )
                            }
                            // Waits five seconds after the last batch before post-processing
                            // begins.
                            delay(5 * 1000)
                            // Receives a copy of the uploaded entries, the joined change ids and
                            // the stored health date.
                            CupDao.processPostUpdate(
                                listofIds.toList(),
                                sb.toString(),
                                WMApplication.getInstance(),
                                appData.pref.getHealthKitDate()
                            )

                            listner.saveAndSync()
                        }
                },
                fallback = {
                }
            )
        }
    }

    /**
     * Provides permission check and error handling for Health Connect suspend function calls.
     *
     * Permissions are checked prior to execution of [block], and if all permissions aren't granted
     * the [block] will not be executed. All Health Connect exceptions are handled.
     *
     * @param block Healthconnect block to execute when permissions are granted.
     * @param fallback Block to execute if Health Connect isn't available.
     */
    private suspend fun tryWithPermissionsCheck(
        block: suspend () -> Unit,
        fallback: suspend () -> Unit
    ) {
        // When Health Connect is unavailable only the fallback runs, and neither
        // permissionsGranted nor uiState changes.
        if(WMApplication.getInstance().isHealthConnectAvailable() == false) {
            fallback.invoke()
            return
        }
        permissionsGranted.value = healthConnectManager.hasPermissions(permissions)
        uiState = try {
            // Without permission the block is skipped, yet uiState is still set to Done.
            if (permissionsGranted.value) {
                block()
            }
            UiState.Done
        } catch (remoteException: RemoteException) {
            UiState.notGranted
        } catch (securityException: SecurityException) {
            UiState.Error(securityException)
        } catch (ioException: IOException) {
            UiState.Error(ioException)
        } catch (illegalStateException: IllegalStateException) {
            UiState.notGranted
        }
    }


    /*
    * UI STATES
    * */

    sealed class UiState {
        object Uninitialized : UiState()

        object Done : UiState()

        object notGranted : UiState()

        /**
         * The random uuid makes two Errors holding the same exception unequal, so each one is a
         * new state value.
         */
        data class Error(val exception: Throwable, val uuid: UUID = UUID.randomUUID()) : UiState()
    }


}
