package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import android.content.ContentValues
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class ResetDataViewModel : BaseViewModel() {
    var drinkNameResolver: DrinkNameResolver

    /**
     * This is declared before the init block, so it is already set when init reads it.
     */
    val appData: WMApplication = WMApplication.getInstatnce()

    /**
     * The measured heights start at 0 until they are updated.
     */
    private val topBarHeightState = mutableIntStateOf(0)
    val topBarHeight get() = topBarHeightState.intValue

    private val bottomViewHeightState = mutableIntStateOf(0)
    val bottomViewHeight get() = bottomViewHeightState.intValue

    private val unitBoxHeightState = mutableIntStateOf(0)
    val unitBoxHeight get() = unitBoxHeightState.intValue

    private val fileNameState = mutableStateOf("")
    val fileName get() = fileNameState.value

    val waterLogList = mutableStateListOf<Water>()

    val isLoading = mutableStateOf(false)
    val isSaving = mutableStateOf(false)
    /** The reset confirmation: the typed text, the chosen items and whether confirm is on (ActionSuspendLambda clears them). */
    val inputText = mutableStateOf("")
    val selectedItems = mutableStateListOf<Any>()
    val isConfirmEnabled = mutableStateOf(false)

    /** The amount unit the picked file's header names ("ml", "L", "oz"), lowercase. */
    private var fileUnit = ""

    private val shouldShowUnitViewState = mutableStateOf(false)
    val shouldShowUnitView get() = shouldShowUnitViewState.value

    /**
     * The unit starts as US oz rather than being read from appData. It changes only through
     * updateOzUnit.
     */
    private val selectedOzUnitState =
        mutableStateOf<WMApplication.WaterUnit>(WMApplication.WaterUnit.WaterUnitUSOz)
    val selectedOzUnit get() = selectedOzUnitState.value

    init {
        drinkNameResolver = DrinkNameResolver(appData)
    }

    fun updateTopBarHeight(height: Int) {
        topBarHeightState.intValue = height
    }

    fun updateBottomViewHeight(height: Int) {
        bottomViewHeightState.intValue = height
    }

    fun updateUnitBoxHeight(height: Int) {
        unitBoxHeightState.intValue = height
    }

    /**
     * The picked file: a name ending in ".csv" (any case) is read into waterLogList; anything else
     * is refused with a toast asking for a CSV file.
     */
    fun checkFileType(uri: Uri, activity: ImportCSVActivity) {
        val name = activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        }
        viewModelScope.launch {
            if (name != null && name.lowercase(Locale.ROOT).endsWith(".csv")) {
                readCsvFile(uri, name, activity)
            } else {
                WaterUtils.showToast(activity.getString(StringResourceIds.str_please_select_a_valid_csv_file))
            }
        }
    }

    /**
     * Reads the rows of a drink-log CSV as the export writes it (drink type, cup name, amount
     * logged, water value, caffeine, date, time, ...; amounts in the unit the header names). The
     * amounts stay in the file's unit; a file in ounces asks which ounces it means (the unit
     * view). A file without readable rows is refused with its message.
     */
    private suspend fun readCsvFile(uri: Uri, name: String, activity: ImportCSVActivity) {
        isLoading.value = true
        try {
            val lines = withContext(Dispatchers.IO) {
                activity.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readLines() }
            }.orEmpty().filter { it.isNotBlank() }
            val header = lines.firstOrNull()?.let { parseCsvLine(it) }.orEmpty()
            val rows = withContext(Dispatchers.Default) { lines.drop(1).mapNotNull { toWater(parseCsvLine(it)) } }
            if (rows.isEmpty()) {
                WaterUtils.showToast(activity.getString(StringResourceIds.str_not_csv_data_found_message))
                return
            }
            waterLogList.clear()
            waterLogList.addAll(rows)
            fileNameState.value = name
            fileUnit = header.getOrNull(2).orEmpty().substringAfter('(', "").substringBefore(')').trim().lowercase(Locale.ROOT)
            shouldShowUnitViewState.value = fileUnit == "oz"
        } catch (e: Exception) {
            e.printStackTrace()
            WaterUtils.showToast(activity.getString(StringResourceIds.str_invalid_file))
        } finally {
            isLoading.value = false
        }
    }

    /** One exported row as a drink, or null when its amount or date cannot be read. */
    private fun toWater(cells: List<String>): Water? {
        if (cells.size < 7) return null
        val amount = cells[2].trim().toFloatOrNull() ?: return null
        val waterValue = cells[3].trim().toFloatOrNull() ?: amount
        val caffeine = cells[4].trim().toDoubleOrNull() ?: 0.0
        val date = parseDate(cells[5].trim(), cells[6].trim()) ?: return null
        val hydration = if (amount != 0f) waterValue / amount else 1f
        val goal = cells.getOrNull(9)?.trim()?.toFloatOrNull() ?: 0f
        // The file names the drink as the export showed it; its id, icon and colour come back from it.
        val drinkType = Drink.values().firstOrNull { it.englishName == cells[0].trim() }?.drinkId ?: cells[0].trim().replace(' ', '_')
        return Water(amount, date, goal, waterValue, hydration, drinkType, cells[1].trim(), CupInfoUtils.getCupIcon(drinkType), CupInfoUtils.getCupColor(drinkType).ifEmpty { CupInfoUtils.getCupColor("Water") }, "csv", caffeine, 0)
    }

    /** The export's date (MM/dd/yyyy) and its 24-hour or 12-hour time. */
    private fun parseDate(day: String, time: String): Date? {
        for (pattern in arrayOf("MM/dd/yyyy h:mm a", "MM/dd/yyyy hh:mm a", "MM/dd/yyyy HH:mm")) {
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            format.isLenient = false
            val parsed = try { format.parse("$day $time") } catch (e: Exception) { null }
            if (parsed != null) return parsed
        }
        return null
    }

    /** Takes a read row off the list, so it is not imported. */
    fun deleteWaterModel(water: Water) {
        waterLogList.remove(water)
    }

    /**
     * Adds the read rows to the drink log: amounts, water values and goals from the file's unit to
     * the stored US ounces (a file in ounces in the ounces chosen in the unit view), each row with
     * a new unique id, all in one transaction. A second tap while saving is ignored; afterwards
     * the screen closes.
     */
    fun importRecords(activity: ImportCSVActivity) {
        if (isSaving.value || waterLogList.isEmpty()) return
        isSaving.value = true
        val rows = waterLogList.toList()
        val perUsOz = when (fileUnit) {
            "ml" -> WMApplication.getUSOZTOML()
            "l" -> WMApplication.getUSOZTOL()
            "oz" -> if (selectedOzUnit == WMApplication.WaterUnit.WaterUnitOz) WMApplication.getUSOZTOOZ() else 1f
            else -> 1f
        }
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val db = appData.dataBaseManager.getWritableDatabase()
                    db.beginTransaction()
                    try {
                        for (water in rows) {
                            val values = ContentValues()
                            values.put("uniqueid", UUID.randomUUID().toString())
                            values.put("amount", water.amount / perUsOz)
                            values.put("otherDrinkValue", water.getotherDrinkValue() / perUsOz)
                            values.put("sugamt", water.sugAmount / perUsOz)
                            values.put("hydrationFactor", water.gethydrationFactor())
                            values.put("caffeineValue", water.caffeineValue)
                            values.put("date", WaterUtils.formatDateTime(water.date))
                            values.put("dtstring", water.dateString)
                            values.put("dtmonth", water.getdtMonth())
                            values.put("drinkType", water.getdrinkType())
                            values.put("cupName", water.getcupName())
                            values.put("cupIcon", water.getcupIcon())
                            values.put("cupColor", water.getcupColor())
                            values.put("source", water.getsource())
                            values.put("isArchived", 0)
                            values.put("DrinkRecordType", water.drinkRecordType)
                            values.put("updatedDate", WaterUtils.formatDateTime(Date()))
                            db.insert(appData.dataBaseManager.getTABLE_WATER(), null, values)
                        }
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }
                waterLogList.clear()
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
                WaterUtils.showToast(activity.getString(StringResourceIds.str_invalid_file))
            } finally {
                isSaving.value = false
            }
        }
    }

    /** A CSV line's cells: quoted cells may hold commas, and "" inside them is one quote. */
    private fun parseCsvLine(line: String): List<String> {
        val cells = ArrayList<String>()
        val cell = StringBuilder()
        var quoted = false
        var i = 0
        while (i < line.length) {
            val c = line[i]
            when {
                quoted && c == '"' && i + 1 < line.length && line[i + 1] == '"' -> { cell.append('"'); i++ }
                c == '"' -> quoted = !quoted
                c == ',' && !quoted -> { cells.add(cell.toString()); cell.setLength(0) }
                else -> cell.append(c)
            }
            i++
        }
        cells.add(cell.toString())
        return cells
    }

    fun updateOzUnit(unit: WMApplication.WaterUnit) {
        // The UI unit is set only after appData has been updated. If that call throws,
        // selectedOzUnit keeps the old value.
        viewModelScope.launch {
            appData.updateUnitValue(unit)
            selectedOzUnitState.value = unit
        }
    }
}
