package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class ImportViewModel: BaseViewModel() {
    val appData = WMApplication.getInstatnce()
    var importer: BackupContent? = null

    var topBarHeight by mutableIntStateOf(0)
    var selectedFileName by mutableStateOf<String?>(null)
    var selectedMode by mutableStateOf(ImportMode.MERGE)
    var processState by mutableStateOf(TransferState.IDLE)
    var statusText by mutableStateOf("")

    /**
     * Import is allowed only when a file and an importer are set. Any state other than IDLE also
     * blocks it, including a finished one.
     */
    val canImport: Boolean get() = selectedFileName != null && importer != null && processState == TransferState.IDLE
    var progress by mutableFloatStateOf(0f)

    var restoreSummary by mutableStateOf<HistoryTables?>(null)

    var showSyncRunning by mutableStateOf(false)

    /**
     * Reads the picked backup file (the JSON BackupExporter writes: "metadata" and "tables", each
     * table holding its "rows") into importer and shows its name. A file that is empty, not JSON,
     * not from this app or without tables is refused with a toast, and nothing stays selected.
     */
    fun onBackupFilePicked(activity: PremiumActions, uri: Uri) {
        viewModelScope.launch {
            val text = try {
                withContext(Dispatchers.IO) {
                    activity.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
                }.orEmpty()
            } catch (e: Exception) {
                ""
            }
            if (text.isBlank()) return@launch refuse(StringResourceIds.str_backup_empty_file)
            val root = try {
                JsonParser.parseString(text).asJsonObject
            } catch (e: Exception) {
                return@launch refuse(StringResourceIds.str_backup_invalid_json)
            }
            val metadata = try {
                BackupExporter.gson.fromJson(root.get("metadata"), BackupMetadata::class.java)
            } catch (e: Exception) {
                null
            }
            if (metadata == null || metadata.app != "WaterMinder") return@launch refuse(StringResourceIds.str_backup_not_waterminder)
            val rowsByIosTable = LinkedHashMap<String, List<JsonObject>>()
            val tables = root.get("tables")
            if (tables != null && tables.isJsonObject) {
                for ((table, data) in tables.asJsonObject.entrySet()) {
                    val rows = if (data.isJsonObject) data.asJsonObject.get("rows") else null
                    if (rows != null && rows.isJsonArray) {
                        rowsByIosTable[table] = rows.asJsonArray.filter { it.isJsonObject }.map { it.asJsonObject }
                    }
                }
            }
            if (rowsByIosTable.isEmpty()) return@launch refuse(StringResourceIds.str_backup_no_table)
            importer = BackupContent(metadata, rowsByIosTable)
            selectedFileName = displayName(activity, uri)
            restoreSummary = null
            statusText = ""
        }
    }

    /**
     * Writes the chosen backup into the database in the chosen mode (see importBackup), then
     * shows what was imported; a failure leaves the database as it was and says so in a toast.
     */
    fun onImportClicked() {
        val content = importer ?: return
        if (!canImport) return
        val mode = selectedMode
        processState = TransferState.RESTORING
        progress = 0f
        statusText = appData.getString(StringResourceIds.str_backup_restoring_title)
        viewModelScope.launch {
            try {
                val summary = withContext(Dispatchers.IO) {
                    importBackup(content, mode).also {
                        try {
                            resetCloudCollections(content, mode)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                progress = 1f
                restoreSummary = summary
                statusText = appData.getString(StringResourceIds.str_backup_done)
                clearSelectedFile()
            } catch (e: Exception) {
                e.printStackTrace()
                statusText = ""
                WaterUtils.showToast(appData.getString(StringResourceIds.str_backup_restore_failed_message))
            } finally {
                processState = TransferState.IDLE
            }
        }
    }

    /**
     * One transaction over the TableRegistry tables the backup holds and the database has (tables
     * only Android writes are skipped for backups from another platform). REPLACE first empties
     * the tables marked resetOnReplace; each row is then saved by its unique id (a row without
     * one gets a new id): merged into a row with the same id, else added; single-row tables are
     * updated in place. Drink rows without a cup name take their other drink's name.
     */
    private fun importBackup(content: BackupContent, mode: ImportMode): HistoryTables {
        val fromIos = !"Android".equals(content.metadata?.platform, ignoreCase = true)
        val db = appData.dataBaseManager.getWritableDatabase()
        val tables = TableRegistry.INSTANCE.all
        val counts = LinkedHashMap<String, Int>()
        db.beginTransaction()
        try {
            tables.forEachIndexed { index, table ->
                val rows = content.getRowsByIosTable()[table.iosTable]
                if (rows != null && !(fromIos && table.importAndroidOnly) && SyncDbUtils.tableExists(db, table.androidTable)) {
                    val columns = SyncDbUtils.getColumnNames(db, table.androidTable)
                    if (mode == ImportMode.REPLACE && table.resetOnReplace) {
                        db.delete(table.androidTable, null, null)
                    }
                    val idKey = table.getFields().firstOrNull { it.column == table.uniqueIdColumn }?.jsonKey ?: table.uniqueIdColumn
                    val drinkNames = if (columns.contains("cupName")) SyncDbUtils.loadOtherDrinkNames(db) else null
                    var imported = 0
                    for (row in rows) {
                        val values = SyncDbUtils.buildContentValues(table, row, columns, fromIos) ?: continue
                        if (drinkNames != null) SyncDbUtils.fillCupName(values, drinkNames)
                        val uniqueId = SyncDbUtils.getStringValue(row, idKey)?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
                        val saved = if (table.isSingleton) SyncDbUtils.upsertSingleRow(db, table, uniqueId, values)
                        else SyncDbUtils.saveRecord(db, table, mode, uniqueId, values)
                        if (saved) imported++
                    }
                    counts[table.iosTable] = imported
                }
                progress = (index + 1).toFloat() / tables.size
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return SyncDbUtils.buildCountSummary(counts, fromIos)
    }

    /**
     * After a REPLACE, the signed-in user's cloud copies of the replaced tables are emptied too,
     * so a later sync does not bring the old records back. Without a user there is nothing to do.
     */
    private fun resetCloudCollections(content: BackupContent, mode: ImportMode) {
        val userDoc = FirestoreRepository.INSTANCE.getUserDocRef() ?: return
        for (name in SyncDbUtils.getFirebaseCollectionsToReset(content, mode)) {
            val documents = Tasks.await(userDoc.collection(name as String).get()).documents
            if (documents.isEmpty()) continue
            val batch = userDoc.firestore.batch()
            for (document in documents) batch.delete(document.reference)
            Tasks.await(batch.commit())
        }
    }

    /** Drops the selected file, so another can be chosen. */
    fun clearSelectedFile() {
        importer = null
        selectedFileName = null
    }

    private fun refuse(messageRes: Int) {
        clearSelectedFile()
        WaterUtils.showToast(appData.getString(messageRes))
    }

    /** The file's name as the document provider shows it, else the last part of the uri. */
    private fun displayName(activity: PremiumActions, uri: Uri): String {
        activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
        }
        return uri.lastPathSegment ?: uri.toString()
    }
}
