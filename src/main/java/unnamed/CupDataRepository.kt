/*
 * Keeps a local SQLite cups table and a per-zone Firestore collection in step. upload reads
 * pending rows through loadCupsData, writes them in one batch keyed by unique id and, once the
 * commit succeeds, flags them synced through markCupsSynced. Downloaded documents become CommonCup
 * objects in toModels. sync then compares them with local rows by unique id and last-updated date
 * and writes them back through saveCups, flagged as synced so the next upload skips them. count
 * first runs a one-time copy of legacy cups into the table, guarded by a stored boolean that sync
 * also sets, and every path of upload and sync ends with notifyChanged for DataSyncType.CupData.
 */
package unnamed

import android.content.ContentValues
import android.database.DatabaseUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CupsData
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import java.util.UUID

/**
 * Firestore sync of the cups (DataSyncType.CupData): uploads local changes, counts pending rows,
 * maps downloaded documents and merges them into the cups table. The other kinds were library
 * lambdas (MPAndroidChart fill formatter, Facebook app events, measurement flags, ...) merged
 * into this class; those libraries are served and bring their own.
 */
class CupDataRepository(val kind: Int) : SyncDataSource {

    override fun upload(
        dataSnapshot: FirestoreSyncer,
        firestore: FirebaseFirestore,
        userDoc: DocumentReference,
        currentZoneId: String
    ) {
        val type = DataSyncType.CupData
        // Only pending rows come back: those never synced or flagged for update, capped by
        // DataSyncType.CupData.limit. That cap also bounds how many writes go into the single
        // batch below.
        val cupsList = loadCupsData(WMApplication.getInstatnce())
        // True when at least one cup is pending; the batch is built only in that case.
        val isEmpty = cupsList.isNotEmpty()
        val currentZone = currentZoneId
        // Cups go into a subcollection of the user document named by currentZoneId.
        val dbRef = userDoc.collection(currentZone)

        if (isEmpty) {
            val batch = firestore.batch()
            for (cups in cupsList) {
                // The document id is the cup's unique id, so uploading the same cup again
                // overwrites its earlier document instead of adding a second one. set without
                // merge options replaces the whole document.
                val child = dbRef.document(cups.uniqueId)
                batch.set(child, cups as Any)
            }

            // Completion is reported whether or not the batch commit succeeds; on success the
            // uploaded cups are marked synced first, so the next pass does not send them again.
            batch.commit().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    markCupsSynced(cupsList); dataSnapshot.notifyChanged(type)
                } else {
                    dataSnapshot.notifyChanged(type)
                }

            }.addOnFailureListener {
                // The completion listener reports completion on failure too, so this listener only
                // logs.
                it.printStackTrace()
            }

        } else {
            // Nothing is pending, so completion is reported at once without touching Firestore.
            dataSnapshot.notifyChanged(type)
        }
    }

    /**
     * The migration and the count run on the caller's thread. The count is capped by the LIMIT in
     * loadCupsData.
     */
    override fun count(): Int {
        // One-time migration of the old cups into the synced cups table
        if (!WMApplication.getBoolean(
                "isCupsDataMigrate", false
            )
        ) {
            val appInstance = WMApplication.getInstatnce()
            val cups = CupRepository2.getLegacyCups(appInstance)
            for (oldCup in cups) {
                val cup = CupMapper.toCommonCup(oldCup)
                // Each legacy cup is marked unsynced with a pending update and gets a fresh random
                // unique id and the current date, so loadCupsData selects it for the next upload.
                cup.isCloudKitSync = false
                cup.isCloudKitUpdate = true
                cup.uniqueId = UUID.randomUUID().toString()
                cup.lastUpdatedDate = Date()
                CupRepository2.insertCup(appInstance, cup)
            }
            // The flag is set only after the loop ends. If the loop exits early with an exception,
            // the flag stays false and the whole copy runs again on the next call, inserting any
            // cups already copied a second time under new ids.
            CupRepository.INSTANCE.setCupsDataMigrate(true)
        }
        // The result is the number of rows upload would send right now, e.g. three unsynced cups
        // give 3.
        return loadCupsData(WMApplication.getInstatnce()).size
    }

    /**
     * Each snapshot is turned into a CommonCup with Firestore's toObject. Snapshots for which it
     * returns null are dropped, so the result can be shorter than the input. The list is typed
     * List<Any?>, and sync casts the items of its list back to CommonCup.
     */
    override fun toModels(list: List<DocumentSnapshot>): List<Any?> =
        ArrayList<CommonCup>().apply {
            for (documentSnapshot in list) {
                (documentSnapshot as DocumentSnapshot).toObject(
                    CommonCup::class.java
                )?.apply {
                    add(this)
                }
            }
        }

    /**
     * Merges downloaded cups into the local table. An empty list writes nothing but still reports
     * completion.
     */
    override fun sync(
        application: WMApplication,
        remoteCups: ArrayList<*>, callback: FirestoreSyncer
    ) {

        val type = DataSyncType.CupData
        if (remoteCups.isNotEmpty()) {
            // Unique ids come from remote documents, so they are escaped as SQL literals
            val idList = remoteCups.joinToString(
                ",",
                "(", ")"
            ) { obj ->
                DatabaseUtils.sqlEscapeString((obj as CommonCup).uniqueId)
            }

            val db = WMApplication.getInstatnce().dataBaseManager
            val database = db.writableDatabase
            val localCups = ArrayList<CommonCup>()
            val cursor = database
                .rawQuery(
                    "SELECT  * FROM " + db.getTABLE_CUPS_DATA() + " WHERE " + db.getKEY_CUPSDATA_UNIQUE_ID() + " in " + idList,
                    null
                )

            // Each matching local row is rebuilt as a CommonCup. Afterwards only its unique id and
            // lastUpdatedDate are used, to decide which remote cups to write.
            if (cursor.moveToFirst()) {
                do {
                    val commonCups = CommonCup()
                    commonCups.id = cursor.getInt(cursor.getColumnIndex(db.getKEY_CUPSDATA_ID()))
                    commonCups.cupName = (cursor.getString(
                        cursor.getColumnIndex(db.getKEY_CUPSDATA_NAME())
                    ))
                    commonCups.cupIcon = (cursor.getString(
                        cursor.getColumnIndex(db.getKEY_CUPSDATA_ICON())
                    ))

                    commonCups.cupColor =
                        (cursor.getString(
                            cursor.getColumnIndex(db.getKEY_CUPSDATA_COLOR())
                        ))

                    commonCups.cupsize =
                        cursor.getFloat(cursor.getColumnIndex(db.getKEY_CUPSDATA_SIZE()))

                    commonCups.drinkType =
                        (cursor.getString(
                            cursor.getColumnIndex(db.getKEY_CUPSDATA_DRINK_TYPE())
                        ))

                    commonCups.caffeineValue = (cursor.getInt(
                        cursor.getColumnIndex(db.getKEY_CUP_CAFFEINE_VALUE())
                    ))
                    // A null nutrients column becomes an empty string.
                    commonCups.nutrients =
                        ((cursor.getString(
                            cursor.getColumnIndex(db.getKEY_NUTRIENTS())
                        ) ?: ""))
                    commonCups.uniqueId =
                        cursor.getString(
                            cursor.getColumnIndex(
                                db.getKEY_CUPSDATA_UNIQUE_ID()

                            )
                        )
                    // Boolean columns are stored as integers, and only 1 counts as true.
                    commonCups.isArchived = (cursor.getInt(
                        cursor.getColumnIndex(db.getKEY_CUPSDATA_IS_ARCHIVED())
                    ) == 1)

                    commonCups.isCloudKitUpdate = (
                            cursor.getInt(
                                cursor.getColumnIndex(db.getKEY_CUPSDATA_IS_CLOUDKIT_UPDATE())
                            ) == 1)

                    commonCups.isCloudKitSync = ((
                            cursor.getInt(
                                cursor.getColumnIndex(db.getKEY_CUPSDATA_IS_CLOUDKIT_SYNC())
                            )
                            ) == 1)

                    commonCups.index = (cursor.getInt(
                        cursor.getColumnIndex(db.getKEY_CUPSDATA_INDEX())
                    ))
                    commonCups.hydrationFactor = (cursor.getFloat(
                        cursor.getColumnIndex(db.getKEY_CUPSDATA_HYDRATION_FACTOR())
                    ))
                    val lastUpdated = cursor.getString(
                        cursor.getColumnIndex(db.getKEY_CUPSDATA_LASTUPDATED_DATE())
                    )

                    // saveCups writes this column with WaterUtils.formatDateTime, so it is parsed
                    // back with WaterUtils for the date comparison below.
                    commonCups.lastUpdatedDate =
                        WaterUtils.parseDateTime(lastUpdated)
                    localCups.add(commonCups)

                } while (cursor.moveToNext())
            }

            // The comparison below works only on localCups, so the cursor is no longer needed.
            cursor.close()
            val newCups = ArrayList<CommonCup>()
            val updatedCups = ArrayList<CommonCup>()

            // No local row matched any remote id, so every remote cup is new.
            if (localCups.isEmpty()) {
                for (item in remoteCups) {
                    val remoteCup = item as CommonCup
                    // Flagged synced with no pending update, so loadCupsData does not select it
                    // and upload does not send it straight back.
                    remoteCup.isCloudKitSync = true
                    remoteCup.isCloudKitUpdate = false
                    newCups.add(remoteCup)
                }
            } else {
                // Keyed by unique id. If two local rows share an id, associateBy keeps the last
                // one read.
                val map = localCups.associateBy { it.uniqueId }

                // Unknown cups are inserted; cups not older than the local copy replace it
                for (item in remoteCups) {
                    val remoteCup = item as CommonCup
                    val localCup = map[remoteCup.uniqueId]
                    if (localCup == null) {
                        remoteCup.isCloudKitSync = true
                        remoteCup.isCloudKitUpdate = false
                        newCups.add(remoteCup)
                    } else {
                        // Example: a remote copy dated 10:05 against a local 10:00 passes the
                        // first part of the test and is queued for update. A remote 09:55 against
                        // 10:00 fails both parts, so the cup is skipped.
                        val remoteDate = remoteCup.lastUpdatedDate
                        val localDate = localCup.lastUpdatedDate
                        // Because && binds tighter than ||, the remote copy wins when it is
                        // strictly newer, when the local copy has no date, or when both dates are
                        // equal, including both null. An older remote copy is skipped and the local
                        // row is kept.
                        if (remoteDate != null && (localDate == null || remoteDate.after(localDate)) || remoteDate == localDate) {
                            remoteCup.isCloudKitSync = true
                            remoteCup.isCloudKitUpdate = false
                            updatedCups.add(remoteCup)
                        }
                    }
                }
            }

            // New cups are inserted along with their unique id. The migration flag is set here
            // too, so a later count call skips the legacy copy.
            if (newCups.isNotEmpty()) {
                newCups.size
                saveCups(newCups, false)
                if (!WMApplication.getBoolean("isCupsDataMigrate", false)) {
                    CupRepository.INSTANCE.setCupsDataMigrate(true)
                }
            }
            // Updated cups replace the matching rows by unique id. A cup whose row no longer
            // exists changes nothing.
            if (updatedCups.isNotEmpty()) {
                updatedCups.size
                saveCups(updatedCups, true)
            }
            // Completion is reported after the writes, whether or not any cup was written.
            callback.notifyChanged(type)
        } else {
            callback.notifyChanged(type)
        }
    }

    /**
     * None of the methods in this class read kind, so these instances differ only in that value.
     */
    companion object {
        /**
         * One shared instance per kind; TYPE_TWO is the cups syncer.
         */
        @JvmField
        val TYPE_ZERO = CupDataRepository(0)
        @JvmField
        val TYPE_ONE = CupDataRepository(1)
        @JvmField
        val TYPE_TWO = CupDataRepository(2)
        @JvmField
        val TYPE_THREE = CupDataRepository(3)
        @JvmField
        val TYPE_FOUR = CupDataRepository(4)

        @JvmField
        val TYPE_NINETEEN = CupDataRepository(19)
        @JvmField
        val TYPE_TWENTY = CupDataRepository(20)
        @JvmField
        val TYPE_TWENTY_ONE = CupDataRepository(21)
        @JvmField
        val TYPE_TWENTY_TWO = CupDataRepository(22)
        @JvmField
        val TYPE_TWENTY_THREE = CupDataRepository(23)
        @JvmField
        val TYPE_TWENTY_FOUR = CupDataRepository(24)
        @JvmField
        val TYPE_TWENTY_FIVE = CupDataRepository(25)
        @JvmField
        val TYPE_TWENTY_SIX = CupDataRepository(26)
        @JvmField
        val TYPE_TWENTY_SEVEN = CupDataRepository(27)

        /**
         * Saves CommonCup data list to the local database: updates rows by unique id
         * when [isUpdate] is set, inserts them otherwise.
         **/
        @JvmStatic
        fun saveCups(list: ArrayList<*>, isUpdate: Boolean) {
            // All rows are written in one transaction. setTransactionSuccessful runs only after
            // the loop finishes, so an exception on any row makes endTransaction roll back every
            // row of the call.
            val appInstance = WMApplication.getInstatnce()
            val db = appInstance.dataBaseManager
            val database = db.writableDatabase
            // One ContentValues is reused. Clearing it at the start of each pass stops a column
            // set for one cup, such as the time stamp, from carrying over to the next.
            val contentValues = ContentValues()
            database.beginTransaction()
            try {
                for (element in list) {
                    val cups = element as CommonCup
                    contentValues.clear()
                    contentValues.put(
                        db.getKEY_CUPSDATA_INDEX(),
                        Integer.valueOf(cups.index)
                    )
                    contentValues.put(
                        db.getKEY_CUPSDATA_NAME(),
                        cups.cupName
                    )
                    contentValues.put(
                        db.getKEY_CUPSDATA_COLOR(),
                        cups.cupColor
                    )
                    contentValues.put(
                        db.getKEY_CUPSDATA_ICON(),
                        cups.cupIcon
                    )
                    contentValues.put(
                        db.getKEY_CUPSDATA_SIZE(),
                        java.lang.Float.valueOf(cups.cupsize)
                    )
                    contentValues.put(
                        db.getKEY_CUPSDATA_HYDRATION_FACTOR(),
                        java.lang.Float.valueOf(cups.hydrationFactor)
                    )
                    contentValues.put(
                        db.getKEY_CUPSDATA_DRINK_TYPE(),
                        cups.drinkType
                    )
                    contentValues.put(
                        db.getKEY_CUP_CAFFEINE_VALUE(),
                        Integer.valueOf(cups.caffeineValue)
                    )
                    contentValues.put(
                        db.getKEY_NUTRIENTS(),
                        cups.nutrients
                    )
                    contentValues.put(
                        db.getKEY_CUPSDATA_IS_ARCHIVED(),
                        Integer.valueOf(if (cups.isArchived) 1 else 0)
                    )
                    contentValues.put(
                        db
                            .getKEY_CUPSDATA_IS_CLOUDKIT_SYNC(), Integer.valueOf(
                            if (cups.isCloudKitSync) 1 else 0
                        )

                    )

                    contentValues.put(
                        db.getKEY_CUPSDATA_IS_CLOUDKIT_UPDATE(),
                        Integer.valueOf(if (cups.isCloudKitUpdate) 1 else 0)
                    )
                    contentValues.put(
                        db.getKEY_CUPSDATA_LASTUPDATED_DATE(),
                        WaterUtils.formatDateTime(cups.lastUpdatedDate)
                    )
                    // The time stamp is written only when present. On an update, a null time stamp
                    // leaves the stored value as it was.
                    if (cups.timeStamp != null) {
                        contentValues.put(
                            db.getKEY_CUPSDATA_TIME_STAMP(),
                            cups.timeStamp.toString()
                        )
                    }
                    // Updates match by unique id and leave that column out of the values. An id
                    // with no row updates nothing and inserts nothing.
                    if (isUpdate) {
                        database.update(
                            db.getTABLE_CUPS_DATA(),
                            contentValues, db.getKEY_CUPSDATA_UNIQUE_ID() + " = ?",
                            arrayOf(cups.uniqueId)
                        )
                    } else {
                        // Only inserts carry the unique id, which later updates, markCupsSynced
                        // and the IN query in sync match on.
                        contentValues.put(
                            db.getKEY_CUPSDATA_UNIQUE_ID(),
                            cups.uniqueId
                        )
                        database.insert(db.getTABLE_CUPS_DATA(), null, contentValues)
                    }
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        /** Marks uploaded cups as synced with no pending update (rows matched by unique id). */
        @JvmStatic
        fun markCupsSynced(cups: List<CupsData>) {
            // The same two flag values go to each cup, matched by unique id. There is one update
            // statement per cup and no transaction, so an exception part way leaves the earlier
            // cups already flagged synced.
            val db = WMApplication.getInstatnce().dataBaseManager
            val values = ContentValues()
            values.put(db.getKEY_CUPSDATA_IS_CLOUDKIT_SYNC(), 1)
            values.put(db.getKEY_CUPSDATA_IS_CLOUDKIT_UPDATE(), 0)
            for (cup in cups) {
                db.writableDatabase.update(db.getTABLE_CUPS_DATA(), values, db.getKEY_CUPSDATA_UNIQUE_ID() + " = ?", arrayOf(cup.uniqueId))
            }
        }

        // Cups that were never synced or have local changes, up to the sync limit
        @JvmStatic
        fun loadCupsData(application: WMApplication): ArrayList<CupsData> {
            val db = application.dataBaseManager
            val database = db.writableDatabase
            val cupsList = ArrayList<CupsData>()
            // Only rows that were never synced or that carry a pending update are selected, at
            // most DataSyncType.CupData.limit of them.
            val SELECT_QUERY = "SELECT  * FROM " + db.getTABLE_CUPS_DATA() + " WHERE " + db.getKEY_CUPSDATA_IS_CLOUDKIT_SYNC() + " = " + 0 + " OR " + db.getKEY_CUPSDATA_IS_CLOUDKIT_UPDATE() + " = " + 1 + " LIMIT " + DataSyncType.CupData.limit
            val cursor = database.rawQuery(SELECT_QUERY, null)
            // moveToFirst runs only when the cursor has rows, so the do-while never reads from an
            // empty result.
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    val cupsData = CupsData()
                    cupsData.id = cursor.getInt(cursor.getColumnIndex(db.getKEY_CUPSDATA_ID()))
                    cupsData.cupName =
                        cursor.getString(cursor.getColumnIndex(db.getKEY_CUPSDATA_NAME()))
                    cupsData.cupIcon =
                        cursor.getString(cursor.getColumnIndex(db.getKEY_CUPSDATA_ICON()))
                    cupsData.index = cursor.getInt(cursor.getColumnIndex(db.getKEY_CUPSDATA_INDEX()))
                    cupsData.cupColor =
                        cursor.getString(cursor.getColumnIndex(db.getKEY_CUPSDATA_COLOR()))
                    cupsData.cupsize =
                        cursor.getFloat(cursor.getColumnIndex(db.getKEY_CUPSDATA_SIZE()))
                    cupsData.drinkType =
                        cursor.getString(
                            cursor.getColumnIndex(
                                db.getKEY_CUPSDATA_DRINK_TYPE()
                            )
                        )
                    cupsData.uniqueId =
                        cursor.getString(
                            cursor.getColumnIndex(
                                db.getKEY_CUPSDATA_UNIQUE_ID()
                            )
                        )
                    // Archived rows are selected and uploaded like any other, with their archived
                    // flag.
                    cupsData.isArchived = cursor.getInt(
                        cursor.getColumnIndex(
                            db.getKEY_CUPSDATA_IS_ARCHIVED()
                        )
                    ) == 1
                    cupsData.caffeineValue = cursor.getInt(
                        cursor.getColumnIndex(
                            db.getKEY_CUP_CAFFEINE_VALUE()
                        )
                    )
                    // A null nutrients column becomes an empty string, as in sync.
                    cupsData.nutrients = cursor.getString(
                        cursor.getColumnIndex(
                            db.getKEY_NUTRIENTS()
                        )
                    ) ?: ""
                    cupsData.hydrationFactor = cursor.getFloat(
                        cursor.getColumnIndex(
                            db.getKEY_CUPSDATA_HYDRATION_FACTOR()

                        )
                    )
                    val lastUpdated = (cursor.getString(
                        cursor.getColumnIndex(
                            db
                                .getKEY_CUPSDATA_LASTUPDATED_DATE()
                        )
                    ))

                    // The date text is parsed with WaterUtils, matching the format saveCups
                    // writes.
                    cupsData.lastUpdatedDate = WaterUtils.parseDateTime(lastUpdated)
                    cupsList.add(cupsData)
                } while (cursor.moveToNext())
            }
            cursor.close()
            // An empty list means nothing is pending, which makes upload report completion without
            // a batch.
            return cupsList
        }
    }


}
