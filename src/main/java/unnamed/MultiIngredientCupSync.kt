/*
 * Keeps the local multi-ingredient cup table and a Firestore collection in step in both
 * directions. Downloaded snapshots become models through toModels. sync then merges that list into
 * the table in one transaction: it first reads the matching local rows through readCups, then
 * inserts each cloud cup, uses it to overwrite an older row, or drops it. In the other direction,
 * count and upload both go through loadPendingCups, which selects rows whose sync flag is 0 or
 * whose update flag is 1. upload writes those rows in one Firestore batch, and only after the
 * commit succeeds does markSynced clear their flags so they stop being pending. Both sync and
 * upload end by calling syncer.notifyChanged with the same sync type, also when they have nothing
 * to do.
 */
package unnamed

import android.content.ContentValues
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.FirebaseMultiIngredientsCupDataModel
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.MultiIngredientsCupDataModel

/**
 * Firestore sync of the multi-ingredient cups (DataSyncType.MultiIngredientCup): maps downloaded
 * documents, merges them into the multi-ingredient cups table (the newer lastUpdatedDate wins),
 * counts the rows waiting for upload and uploads them in one batch.
 */
object MultiIngredientCupSync : SyncDataSource {

    /**
     * Maps each snapshot with toObject into the local model, keeping the order of documents; an
     * empty list in gives an empty list out.
     */
    override fun toModels(documents: List<DocumentSnapshot>): List<Any?> {
        val cups = ArrayList<MultiIngredientsCupDataModel>()
        for (document in documents) {
            // Snapshots that map to null are skipped.
            document.toObject(MultiIngredientsCupDataModel::class.java)?.let { cups.add(it) }
        }
        return cups
    }

    override fun sync(application: WMApplication, items: ArrayList<*>, syncer: FirestoreSyncer) {
        val type = DataSyncType.MultiIngredientCup
        // Each item is cast to MultiIngredientsCupDataModel, so a list holding any other type
        // throws ClassCastException before the database is touched.
        val cloudCups = items.map { it as MultiIngredientsCupDataModel }
        // With nothing downloaded the database is never opened, but the syncer is still told that
        // this type changed.
        if (cloudCups.isEmpty()) {
            syncer.notifyChanged(type)
            return
        }
        val dataBaseManager = application.dataBaseManager
        val db = dataBaseManager.writableDatabase
        // One bound argument per cloud id.
        val placeholders = cloudCups.joinToString(",", "(", ")") { "?" }
        // Example: three cloud cups give WHERE on the unique id column IN (?,?,?), with their
        // three unique ids bound in the same order.
        val query = "SELECT * FROM " + dataBaseManager.getTABLE_MULTI_INGREDIENT_CUP() +
            " WHERE " + dataBaseManager.getMULTI_INGREDIENT_UNIQUE_ID() + " IN " + placeholders
        // The matching local rows are read once and keyed by uniqueId, so the loop below does a
        // map lookup per cloud cup instead of a query; if two rows share a unique id, the last one
        // read holds the key.
        val localById = readCups(query, cloudCups.map { it.uniqueId }.toTypedArray(), dataBaseManager)
            .associateBy { it.uniqueId }

        // All inserts and updates share one transaction: setTransactionSuccessful is reached only
        // if every write ran without throwing, and endTransaction in finally then commits, or else
        // rolls back every write in the loop.
        db.beginTransaction()
        try {
            for (cloudCup in cloudCups) {
                // Example: a local lastUpdatedDate of 10:05 against a cloud one of 10:00 skips the
                // cup, while equal times or a later cloud time overwrite the local row.
                val localCup = localById[cloudCup.uniqueId]
                // A cloud cup replaces the local one only when it is at least as new.
                if (localCup != null && cloudCup.lastUpdatedDate.before(localCup.lastUpdatedDate)) continue
                // A cup written from the cloud is stored as synced and unchanged, so
                // loadPendingCups does not pick it up for upload again.
                cloudCup.isCloudKitSync = true
                cloudCup.isCloudKitUpdate = false
                val values = toContentValues(cloudCup, dataBaseManager)
                // Cups with no local row are inserted; the others are updated by uniqueId, which
                // rewrites every column that toContentValues fills.
                if (localCup == null) {
                    db.insert(dataBaseManager.getTABLE_MULTI_INGREDIENT_CUP(), null, values)
                } else {
                    db.update(
                        dataBaseManager.getTABLE_MULTI_INGREDIENT_CUP(), values,
                        dataBaseManager.getMULTI_INGREDIENT_UNIQUE_ID() + " = ?", arrayOf(cloudCup.uniqueId)
                    )
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // The syncer is notified only after the transaction has ended; if a write throws, the
        // exception leaves sync before this call.
        syncer.notifyChanged(type)
    }

    /**
     * Counts by loading the pending rows themselves, so the figure is capped at
     * DataSyncType.MultiIngredientCup.limit, the same cap as upload.
     */
    override fun count(): Int = loadPendingCups().size

    /**
     * Each call uploads at most one limit's worth of pending rows; rows beyond the limit stay
     * pending for a later call.
     */
    override fun upload(syncer: FirestoreSyncer, firestore: FirebaseFirestore, reference: DocumentReference, collectionPath: String) {
        val type = DataSyncType.MultiIngredientCup
        val pendingCups = loadPendingCups()
        if (pendingCups.isEmpty()) {
            syncer.notifyChanged(type)
            return
        }
        val collection = reference.collection(collectionPath)
        // A Firestore batch commits all its writes together, so either every pending cup reaches
        // the collection or none does, and the local flags follow that single outcome.
        val batch = firestore.batch()
        for (cup in pendingCups) {
            // The unique id names the document, so a later upload of the same cup overwrites it.
            batch.set(collection.document(cup.uniqueId), toCloudModel(cup))
        }
        batch.commit().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                markSynced(pendingCups)
            }
            // The sync goes on whether or not the batch was written.
            syncer.notifyChanged(type)
        }
    }

    /** Rows never synced or changed since, at most DataSyncType.MultiIngredientCup.limit of them. */
    private fun loadPendingCups(): ArrayList<MultiIngredientsCupDataModel> {
        // The database comes from the application singleton because count and upload receive no
        // WMApplication argument.
        val dataBaseManager = WMApplication.getInstatnce().dataBaseManager
        val query = "SELECT * FROM " + dataBaseManager.getTABLE_MULTI_INGREDIENT_CUP() +
            " WHERE " + dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_SYNC() + " = ? OR " +
            dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE() + " = ? LIMIT ?"
        // Arguments bind in order: "0" for the sync flag, "1" for the update flag, then the limit
        // as text; with a limit of 500, a table of 700 pending rows yields 500.
        return readCups(query, arrayOf("0", "1", DataSyncType.MultiIngredientCup.limit.toString()), dataBaseManager)
    }

    /**
     * Runs the query on the writable database and builds one model per row, finding each column by
     * name, so the column order in the query does not matter; use closes the cursor even if a
     * getter throws.
     */
    private fun readCups(query: String, args: Array<String>, dataBaseManager: DataBaseManager): ArrayList<MultiIngredientsCupDataModel> {
        val cups = ArrayList<MultiIngredientsCupDataModel>()
        dataBaseManager.writableDatabase.rawQuery(query, args).use { cursor ->
            while (cursor.moveToNext()) {
                val cup = MultiIngredientsCupDataModel()
                // Null text columns become empty strings, and the four integer flag columns read
                // as true only for the value 1.
                cup.uniqueId = cursor.getString(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_UNIQUE_ID())) ?: ""
                cup.isArchived = cursor.getInt(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_IS_ARCHIVED())) == 1
                cup.isCloudKitSync = cursor.getInt(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_SYNC())) == 1
                cup.isCloudKitUpdate = cursor.getInt(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE())) == 1
                cup.isRelevantShortcut = cursor.getInt(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_IS_RELEVANT_SHORTCUT())) == 1
                // When parseDateTime returns null, the current time is used, so such a row counts
                // as just updated when sync compares dates.
                cup.lastUpdatedDate = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_LAST_UPDATED_DATE()))) ?: java.util.Date()
                cup.timeStamp = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_TIME_STAMP()))) ?: java.util.Date()
                cup.ingredients = cursor.getString(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_INGREDIENTS())) ?: ""
                cup.cupColor = cursor.getString(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_CUP_COLOR())) ?: ""
                cup.cupIcon = cursor.getString(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_CUP_ICON())) ?: ""
                cup.cupName = cursor.getString(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_CUP_Name())) ?: ""
                cup.cupId = cursor.getInt(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_CUP_ID()))
                cup.cupIndex = cursor.getInt(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_CUP_INDEX()))
                cup.cupSize = cursor.getDouble(cursor.getColumnIndexOrThrow(dataBaseManager.getMULTI_INGREDIENT_CUP_SIZE()))
                cups.add(cup)
            }
        }
        return cups
    }

    /**
     * Fills every column, including uniqueId and both flags, so the same values serve both an
     * insert of a new row and a full overwrite of an existing one; dates are stored as text
     * through formatDateTime.
     */
    private fun toContentValues(cup: MultiIngredientsCupDataModel, dataBaseManager: DataBaseManager): ContentValues =
        ContentValues().apply {
            put(dataBaseManager.getMULTI_INGREDIENT_UNIQUE_ID(), cup.uniqueId)
            put(dataBaseManager.getMULTI_INGREDIENT_CUP_ID(), cup.cupId)
            put(dataBaseManager.getMULTI_INGREDIENT_CUP_Name(), cup.cupName)
            put(dataBaseManager.getMULTI_INGREDIENT_CUP_ICON(), cup.cupIcon)
            put(dataBaseManager.getMULTI_INGREDIENT_CUP_COLOR(), cup.cupColor)
            put(dataBaseManager.getMULTI_INGREDIENT_CUP_INDEX(), cup.cupIndex)
            put(dataBaseManager.getMULTI_INGREDIENT_CUP_SIZE(), cup.cupSize)
            put(dataBaseManager.getMULTI_INGREDIENT_INGREDIENTS(), cup.ingredients)
            put(dataBaseManager.getMULTI_INGREDIENT_IS_ARCHIVED(), if (cup.isArchived) 1 else 0)
            put(dataBaseManager.getMULTI_INGREDIENT_IS_RELEVANT_SHORTCUT(), if (cup.isRelevantShortcut) 1 else 0)
            put(dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_SYNC(), if (cup.isCloudKitSync) 1 else 0)
            put(dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE(), if (cup.isCloudKitUpdate) 1 else 0)
            put(dataBaseManager.getMULTI_INGREDIENT_LAST_UPDATED_DATE(), WaterUtils.formatDateTime(cup.lastUpdatedDate))
            put(dataBaseManager.getMULTI_INGREDIENT_TIME_STAMP(), WaterUtils.formatDateTime(cup.timeStamp))
        }

    /** The cloud document: the cup without its two CloudKit flags. */
    private fun toCloudModel(cup: MultiIngredientsCupDataModel) = FirebaseMultiIngredientsCupDataModel().apply {
        cupColor = cup.cupColor
        cupIcon = cup.cupIcon
        cupName = cup.cupName
        cupIndex = cup.cupIndex
        cupId = cup.cupId
        lastUpdatedDate = cup.lastUpdatedDate
        ingredients = cup.ingredients
        uniqueId = cup.uniqueId
        cupSize = cup.cupSize
        isArchived = cup.isArchived
        isRelevantShortcut = cup.isRelevantShortcut
        timeStamp = cup.timeStamp
    }

    /**
     * Sets the sync flag to 1 and the update flag to 0 on each uploaded cup by uniqueId, all in
     * one transaction and with the same ContentValues for every row.
     */
    private fun markSynced(cups: List<MultiIngredientsCupDataModel>) {
        val dataBaseManager = WMApplication.getInstatnce().dataBaseManager
        val db = dataBaseManager.writableDatabase
        val values = ContentValues()
        values.put(dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_SYNC(), 1)
        values.put(dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE(), 0)
        db.beginTransaction()
        try {
            for (cup in cups) {
                db.update(dataBaseManager.getTABLE_MULTI_INGREDIENT_CUP(), values, dataBaseManager.getMULTI_INGREDIENT_UNIQUE_ID() + " = ?", arrayOf(cup.uniqueId))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
