/*
 * Collects unrelated top-level helpers: descriptor builders that reject blank names, a one-time
 * achievements migration into preferences, routing of event properties between a Bundle and a
 * SessionStore, a server-to-device water record merge, an MP4 atom sniffer, and small converters
 * for color filters, errors, request messages and logging features. Property routing is shared:
 * putValue and putValueOrCreate both ask dataCategoryOf where a key belongs. parseAtoms relies on
 * isKnownType and the knownTypes table to accept brands. The only shared mutable state is the
 * lazily created ads client, guarded by double-checked locking, plus the unsynchronized
 * cachedHolder. The descriptor builders and instantiateViewModel log bad input and return null
 * instead of throwing.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.health.connect.HealthConnectException
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.achivements.models.Achievements
import com.google.android.gms.common.Feature
import com.google.android.gms.internal.ads.zzbum
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Modifier
import java.util.Calendar
import java.util.Collections
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

@Volatile
var mobileAdsClient: MobileAdsClient? = null

/**
 * Private monitor used only by mobileAds, so only one thread at a time can run the creation step.
 */
private val mobileAdsClientLock = Any()

var cachedHolder: CachedHolder? = null

val intPool: IntPool = IntPool(14)

val sizedCache: SizedCache = SizedCache(14)

// Brands accepted as compatible when sniffing an MP4 "ftyp" atom
val knownTypes = intArrayOf(
    1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
    1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462,
    862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
    1297305174, 1684175153, 1769172332, 1885955686
)

/**
 * Returns null after logging when serialName is empty or whitespace only, as isBlank checks.
 * Otherwise SerialNameValidator runs before construction, so validation always precedes building
 * the descriptor.
 */
fun primitiveDescriptor(serialName: String, kind: DescriptorKind): PrimitiveDescriptor? {
    if (serialName.isBlank()) {
        Logger4.illegalArgument("Blank serial names are prohibited")
        return null
    }
    SerialNameValidator.validate(serialName)
    return PrimitiveDescriptor(serialName, kind)
}

/**
 * When wm_achieve_migrate is false, rebuilds the whole achievements list. Otherwise it only
 * appends the yearAnniversary11 entry, and only if is11YearsAchievementMigrated is still false.
 * Both paths write the Gson JSON back through AppPrefrence.INSTANCE and set the 11-years flag.
 */
fun migrateAchievements() {
    val migrationDone = AppPrefrence.getPreferences().getBoolean("wm_achieve_migrate", false)
    val prefs = AppPrefrence.INSTANCE
    if (!migrationDone) {
        // Full migration of all achievements
        WaterUtils.instance
        // Every seeded entry gets a placeholder achieved date 19 years before now. isAchieved
        // false and progress 0 mark it as not earned.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -19)

        val list = ArrayList<Achievements>()
        // Creates one Achievements object per entry of achievementsList, in list order. Each is
        // keyed by its achievementId and named by getType().
        val allAchievements = AchievementType.Companion.achievementsList
        for (achievementType in allAchievements) {
            val achieve = Achievements()
            achieve.set_id(achievementType.achievementId)
            achieve.set_name(achievementType.getType())
            achieve.set_Achieved_date(calendar.time)
            achieve.set_isAchieved(false)
            achieve.set_PartialProgress(0)
            achieve.setAchievementsEnum(achievementType)
            list.add(achieve)
        }
        WaterUtils.instance
        list.size

        // The new list replaces any stored achievements JSON; existing progress is not merged in
        // this branch.
        val json = Gson().toJson(list)
        prefs.setAchievements(json)
        prefs.setIsAchivementsMigrationDone(true)
        prefs.set11YearsAchievementMigrated(true)
    } else {
        // Partial migration for 11 years achievement only
        val is11YearsAchievementMigrated =
            AppPrefrence.getPreferences().getBoolean("is11YearsAchievementMigrated", false)
        if (!is11YearsAchievementMigrated) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -19)

            // Existing entries are kept as read from preferences and the new one is appended at
            // the end. An entry with the same id that is already present does not stop the append.
            val currentAchievements = AchievementPrefs.INSTANCE.allAchievementFromPreference
            val type = AchievementType.yearAnniversary11
            val newAchieve = Achievements()
            newAchieve.set_id(type.achievementId)
            newAchieve.set_name(type.getType())
            newAchieve.set_Achieved_date(calendar.time)
            newAchieve.set_isAchieved(false)
            newAchieve.set_PartialProgress(0)
            newAchieve.setAchievementsEnum(type)
            currentAchievements.add(newAchieve)

            val json = Gson().toJson(currentAchievements)
            prefs.setAchievements(json)
            prefs.set11YearsAchievementMigrated(true)
        }
    }
}

/**
 * Writes one property according to dataCategoryOf: the Bundle for custom data, the SessionStore
 * for operational data, and both for the mixed category. Only the container the category needs
 * must be non-null; a needed one that is null makes its !! throw NullPointerException.
 */
fun putValue(
    eventKey: EventKey,
    propertyKey: String,
    propertyValue: String,
    bundle: Bundle?,
    sessionStore: SessionStore?) {

    when (dataCategoryOf(eventKey, propertyKey)) {
        DataCategory.CustomData -> {
            bundle!!.putCharSequence(propertyKey, propertyValue)
        }
        DataCategory.OperationalData -> {
            sessionStore!!.put(eventKey, propertyKey, propertyValue)
        }
        DataCategory.CustomAndOperationalData -> {
            sessionStore!!.put(eventKey, propertyKey, propertyValue)
            bundle!!.putCharSequence(propertyKey, propertyValue)
        }
        else -> {
        }
    }
}

/**
 * Same routing as putValue, but a missing Bundle or SessionStore is created only when the category
 * needs it, so an unneeded one stays null. Callers must keep the returned pair, because a newly
 * created container exists nowhere else. Example: CustomData with bundle null returns (a new
 * Bundle holding key, the original sessionStore).
 */
fun putValueOrCreate(
    eventKey: EventKey,
    key: String,
    value: String?,
    bundle: Bundle?,
    sessionStore: SessionStore?): Pair<Bundle?, SessionStore?> {

    var tempBundle = bundle
    var tempSessionStore = sessionStore
    when (dataCategoryOf(eventKey, key)) {
        DataCategory.CustomData -> {
            tempBundle = tempBundle ?: Bundle()
            tempBundle.putCharSequence(key, value)
        }
        DataCategory.OperationalData -> {
            tempSessionStore = tempSessionStore ?: SessionStore()
            tempSessionStore.put(eventKey, key, value)
        }
        DataCategory.CustomAndOperationalData -> {
            tempSessionStore = tempSessionStore ?: SessionStore()
            tempBundle = tempBundle ?: Bundle()
            tempSessionStore.put(eventKey, key, value)
            tempBundle.putCharSequence(key, value)
        }
        else -> {
        }
    }

    return Pair(tempBundle, tempSessionStore)
}

/**
 * Builds a class-kind descriptor. builderAction runs on a fresh builder before elementNames.size
 * is read, so the element count covers whatever the action added. The type parameters are copied
 * into a list.
 */
fun buildSerialDescriptor(
    serialName: String,
    typeParameters: Array<out SerialDescriptor>,
    builderAction: Function1<ClassSerialDescriptorBuilder, Unit>
): SerialDescriptorImpl? {
    if (serialName.isBlank()) {
        Logger4.illegalArgument("Blank serial names are prohibited")
        return null
    }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    builderAction(sdBuilder)
    return SerialDescriptorImpl(
        serialName,
        ConstraintVariant.FIRST,
        sdBuilder.elementNames.size,
        typeParameters.toList(),
        sdBuilder)
}

/**
 * Same as buildSerialDescriptor without an action: the element count is whatever a fresh
 * ClassSerialDescriptorBuilder holds in elementNames.
 */
fun buildSerialDescriptorNoBuilder(
    serialName: String,
    typeParameters: Array<out SerialDescriptor>
): SerialDescriptorImpl? {
    if (serialName.isBlank()) {
        Logger4.illegalArgument("Blank serial names are prohibited")
        return null
    }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    return SerialDescriptorImpl(
        serialName,
        ConstraintVariant.FIRST,
        sdBuilder.elementNames.size,
        typeParameters.toList(),
        sdBuilder
    )
}

/**
 * Accepts any kind except ConstraintVariant.FIRST. The same blank-name check and builder order as
 * buildSerialDescriptor apply.
 */
fun buildKindSerialDescriptor(
    serialName: String,
    kind: Behavior,
    typeParameters: Array<out SerialDescriptor>,
    builderAction: Function1<ClassSerialDescriptorBuilder, Unit>
): SerialDescriptorImpl? {
    if (serialName.isBlank()) {
        Logger4.illegalArgument("Blank serial names are prohibited")
        return null
    }

    // The class kind is refused here with a message naming the class builder, and the function
    // returns null instead of producing a class descriptor.
    if (kind == ConstraintVariant.FIRST) {
        Logger4.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        return null
    }

    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    builderAction(sdBuilder)

    return SerialDescriptorImpl(
        serialName,
        kind,
        sdBuilder.elementNames.size,
        typeParameters.toList(),
        sdBuilder
    )
}

/**
 * Counterpart of buildKindSerialDescriptor with no action. It makes the same blank-name and
 * class-kind checks before construction.
 */
fun buildKindSerialDescriptorNoBuilder(
    serialName: String,
    kind: Behavior,
    typeParameters: Array<out SerialDescriptor>
): SerialDescriptorImpl? {
    if (serialName.isBlank()) {
        Logger4.illegalArgument("Blank serial names are prohibited")
        return null
    }

    if (kind == ConstraintVariant.FIRST) {
        Logger4.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        return null
    }

    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    return SerialDescriptorImpl(
        serialName,
        kind,
        sdBuilder.elementNames.size,
        typeParameters.toList(),
        sdBuilder
    )
}

// BlendMode2 -> ColorFilter converter
fun blendModeColorFilter(color: Int, mode: BlendMode2?): ColorFilter? {
    // From API 29 the mode is mapped to a platform blend mode; on older releases it is mapped to a
    // Porter-Duff mode. Either mapping may yield null for a mode it cannot express, and then no
    // filter is returned.
    return if (Build.VERSION.SDK_INT >= 29) {
        val blendMode = BlendModeMapping.toPlatformBlendMode(mode)
        blendMode?.let { BlendModeMapping.createColorFilter(color, it) }
    } else {
        val porterDuffMode = CursorUtils.toPorterDuffMode(mode)
        porterDuffMode?.let { PorterDuffColorFilter(color, it) }
    }
}

/**
 * Creates a view model by reflection through its declared no-argument constructor. A missing
 * constructor, a non-public one, or an InstantiationException or IllegalAccessException from
 * newInstance is logged and yields null.
 */
fun instantiateViewModel(modelClass: Class<*>): BaseViewModel? {
    // Try no-args constructor
    val ctor = try {
        modelClass.getDeclaredConstructor()
    } catch (e: NoSuchMethodException) {
        Logger.e(MessageText.withPrefix(modelClass, "Cannot create an instance of "), e)
        return null
    }

    // getDeclaredConstructor also returns private and package constructors, so visibility is
    // checked here. Such classes are refused with a warning instead of being made accessible.
    if (!Modifier.isPublic(ctor.modifiers)) {
        WarningLogger.w(MessageText.withPrefix(modelClass, "Cannot create an instance of "))
        return null
    }

    return try {
        ctor.newInstance() as BaseViewModel
    } catch (e: InstantiationException) {
        Logger.e(MessageText.withPrefix(modelClass, "Cannot create an instance of "), e)
        null
    } catch (e: IllegalAccessException) {
        Logger.e(MessageText.withPrefix(modelClass, "Cannot create an instance of "), e)
        null
    }
}

// Reuses the given flow when it already applies the same key selector and equivalence
fun distinctFlowOf(
    flow: ValueFlow,
    keySelector: (Any?) -> Any?,
    areEquivalent: (Any?, Any?) -> Boolean
): DistinctFlow {
    if (flow is DistinctFlow) {
        // Uses identity comparison (===) on the functions. Passing back the same instances returns
        // the existing flow instead of stacking a second DistinctFlow, but separately created
        // equal lambdas still produce a new wrapper.
        if (flow.keySelector === keySelector && flow.areEquivalent === areEquivalent) {
            return flow
        }
    }
    // Otherwise wraps flow, even when it is already a DistinctFlow with other functions, so the
    // two filters apply one after the other.
    return DistinctFlow(flow, keySelector, areEquivalent)
}

// Loads the generated implementation class that lives next to the given class
fun instantiateGeneratedImplementation(klass: Class<*>, prefix: String, suffix: String): Any? {
    // The implementation name is prefix, plus the canonical name without its "package." part, plus
    // suffix, loaded through klass's own class loader. Example: class a.b.Foo with prefix "Gen_"
    // and suffix "_Impl" loads a.b.Gen_Foo_Impl.
    val packageName = klass.packageName
    val canonicalName = klass.canonicalName
    // getCanonicalName returns null for local and anonymous classes. In that case nothing is
    // loaded and "Required value was null." is logged.
    if (canonicalName != null) {
        val implementationName =
            StringConcat.concat3(prefix, canonicalName.substring(packageName.length + 1), suffix)
        try {
            // Passing true initializes the loaded class, so its static initializers run before the
            // no-argument constructor is called.
            val implementationClass = Class.forName("$packageName.$implementationName", true, klass.classLoader)
            return implementationClass.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            ErrorReporter.failWithParts(
                "Cannot find implementation for ", klass.canonicalName, ". ", implementationName,
                " does not exist. Is AppFunction annotation processor correctly configured?", e
            )
            return null
        } catch (e: IllegalAccessException) {
            ErrorReporter.failWith("Cannot access the constructor ", klass.canonicalName, e)
            return null
        } catch (e: InstantiationException) {
            ErrorReporter.failWith("Failed to create an instance of ", klass.canonicalName, e)
            return null
        }
    }
    Logger4.illegalArgument("Required value was null.")
    return null
}

/**
 * Gives the layout id as text, or the literal string "null" when the measurable has none, so
 * callers always receive a non-null String.
 */
val Measurable.layoutIdOrNull: String
    get() {
        var layoutIdModifier = this.layoutId
        if (layoutIdModifier == null) {
            this.parentData
            layoutIdModifier = null
        }
        return layoutIdModifier?.toString() ?: "null"
    }

fun getValueOrDefault(
    eventKey: EventKey,
    key: String,
    bundle: Bundle?,
    sessionStore: SessionStore?
): Any? {
    var result: Any? = null

    // The SessionStore value wins. The Bundle is used only when the event has no entry for key
    // there or maps it to null.
    if (sessionStore != null && sessionStore.properties.containsKey(eventKey)) {
        @Suppress("UNCHECKED_CAST")
        val eventPropertiesMap = sessionStore.properties[eventKey] as Map<String, Any?>?
        if (eventPropertiesMap != null) {
            result = eventPropertiesMap[key]
        }
    }

    // Read even when the session value is used. With bundle null, and no session value either, the
    // result is null.
    val bundleValue = bundle?.getCharSequence(key)
    return result ?: bundleValue
}

/**
 * eventPropertyCategories maps an event to a pair of key sets: keys in the first are operational
 * only, keys in the second are both operational and custom. The first set is checked first, so a
 * key in both gives OperationalData. An unknown event or key falls back to CustomData.
 */
fun dataCategoryOf(eventKey: EventKey, key: String): DataCategory {
    val eventProperties = SessionStore.eventPropertyCategories

    @Suppress("UNCHECKED_CAST")
    val eventKnownProperties = (eventProperties[eventKey] as Pair<*, *>?)?.first as Set<String>?

    @Suppress("UNCHECKED_CAST")
    val eventOverridedProperties = (eventProperties[eventKey] as Pair<*, *>?)?.second as Set<String>?

    return if (eventKnownProperties != null && eventKnownProperties.contains(key)) {
        DataCategory.OperationalData
    } else if (eventOverridedProperties != null && eventOverridedProperties.contains(key)) {
        DataCategory.CustomAndOperationalData
    } else {
        DataCategory.CustomData
    }
}

/**
 * Applies three acceptance rules in order. First, any value whose upper three bytes equal the
 * constant, whatever its low byte. Second, one specific value, but only when
 * overrideTreatFileNameAsMp4 is true. Otherwise, a linear search of knownTypes.
 */
fun isKnownType(type: Int, overrideTreatFileNameAsMp4: Boolean): Boolean {
    return if (type ushr 8 == 3368816) {
        true
    } else if (type == 1751476579 && overrideTreatFileNameAsMp4) {
        true
    } else {
        knownTypes.any { it == type }
    }
}

/**
 * Collects every flag in FlagsSet.allFlags whose public name equals featureName, then returns true
 * if any of them is supported by the platform or by the runtime. A name matching no flag is logged
 * as unknown and gets false, the same answer as a known but unsupported feature.
 */
fun isFeatureAvailable(featureName: String): Boolean {
    val registeredFlags = FeatureFlagRegistry.current
    val flags = Collections.unmodifiableSet(FlagsSet.allFlags)

    val matchingFlags = HashSet<FeatureFlag>()
    @Suppress("UNCHECKED_CAST")
    for (featureFlag in flags as Collection<FeatureFlag>) {
        val feature = featureFlag as FlagsSet
        if (feature.getPublicFeatureName() == featureName) {
            matchingFlags.add(feature)
        }
    }

    if (!matchingFlags.isEmpty()) {
        for (featureFlag in matchingFlags) {
            val feature = featureFlag as FlagsSet
            if (feature.isSupportedByPlatform() || feature.isSupportedByRuntime()) {
                return true
            }
        }
        return false
    } else {
        val errorMessage = "Unknown feature $featureName"
        WarningLogger.w(errorMessage)
        return false
    }
}

fun isContinuationByte(b: Byte): Boolean {
    return b > -65
}

/**
 * Merges server water records into the local table. Records whose unique id is not stored locally
 * are inserted. Records with a later updatedDate than the stored row replace it, and the rest are
 * left alone. Updates keep the device's health-sync identifiers, run in one transaction, and are
 * then announced through AppGlobals.notifyWaterChange.
 */
fun syncWaterRecords(serverRecords: ArrayList<Water>, application: WMApplication) {
    val config = DateFormats.INSTANCE

    val uniqueIds = if (serverRecords.isNotEmpty()) {
        val sb = StringBuilder("(")
        serverRecords.forEachIndexed { index, water ->
            if (index != 0) {
                sb.append(",")
            }
            sb.append("'")
            sb.append(water.getuniqueid())
            sb.append("'")
        }
        sb.append(")")
        sb.toString()
    } else {
        ""
    }

    // Device rows are fetched only for the incoming unique ids, using one "?" placeholder per
    // record, ordered by row id. Example: three records give "IN (?,?,?)" with their three ids as
    // arguments.
    val deviceRecords = if (uniqueIds.isNotEmpty()) {
        if (serverRecords.isEmpty()) {
            emptyList<Water>()
        } else {
            val dbManager = WMApplication.getInstatnce().getDataBaseManager()
            val inClause = serverRecords.joinToString(",") { "?" }
            val inArgs = serverRecords.map { it.getuniqueid().toString() }.toTypedArray()

            val selectQuery =
                "SELECT * FROM " + dbManager.getTABLE_WATER() + " " +
                        StringConcat.concat5("WHERE ", dbManager.getKEY_UNIQUEID(), " IN (", inClause, ") ") +
                        "ORDER BY " + dbManager.getKEY_ID() + " ASC"

            AppGlobals.queryWaters(selectQuery, inArgs)
        }
    } else {
        ArrayList<Water>()
    }

    val insertList = ArrayList<Water>()
    val updateList = ArrayList<Water>()

    // With no matching device rows, the else branch below inserts every server record and skips
    // the date comparison.
    if (deviceRecords.isNotEmpty()) {
        for (serverWater in serverRecords) {
            // Both dates are parsed with the database date-time format: the server date once per
            // record, the device date once per candidate row.
            val serverUpdatedDate = config.parseDate(serverWater.getUpdatedDate(), config.getDbDateTimeString())

            // 0: not found, 1: found but not newer, 2: found and newer (needs update)
            var status = 0

            for (deviceWater in deviceRecords) {
                val deviceUpdatedDate = config.parseDate(deviceWater.getUpdatedDate(), config.getDbDateTimeString())

                // Only rows with the same unique id count. The first such row older than the
                // server copy ends the inner loop, so a record enters updateList at most once even
                // if several rows share its id.
                if (deviceWater.getuniqueid() == serverWater.getuniqueid()) {
                    // after() is strict, so equal timestamps count as not newer: status stays 1
                    // and the server copy is dropped.
                    if (serverUpdatedDate.after(deviceUpdatedDate)) {
                        // Server version is newer, copy HC and Samsung Health fields from device to prepare for update
                        serverWater.setHealthConnectUUID(deviceWater.getHealthConnectUUID())
                        serverWater.setHealthConnectDataOrigin(deviceWater.getHealthConnectDataOrigin())
                        serverWater.setIsHealthConnectSync(deviceWater.getIsHealthConnectSync())
                        serverWater.setIsCaffeineHCSync(deviceWater.getIsCaffeineHCSync())
                        serverWater.setCaffeineHealthConnectUUID(deviceWater.getCaffeineHealthConnectUUID())
                        serverWater.samsungHealthUUID = deviceWater.samsungHealthUUID
                        serverWater.samsungHealthDataOrigin = deviceWater.samsungHealthDataOrigin
                        serverWater.isSamsungHealthSync = deviceWater.isSamsungHealthSync

                        updateList.add(serverWater)
                        status = 2 // Mark as found and updated
                        break
                    } else {
                        status = 1 // Mark as found but older/same
                    }
                }
            }

            // Only ids never seen locally are inserted; statuses 1 and 2 both keep the record out
            // of insertList.
            if (status == 0) {
                insertList.add(serverWater)
            }
        }

        // Insert new records
        if (insertList.isNotEmpty()) {
            address.insertAll(insertList, application)
        }

        // Update existing records
        if (updateList.isNotEmpty()) {
            val dbManager = application.getDataBaseManager()
            val db = dbManager.getWritableDatabase()
            // All updates share one transaction. endTransaction in finally commits only if
            // setTransactionSuccessful was reached, so an exception from validation or from any
            // update rolls back every row in the batch.
            db.beginTransaction()

            try {
                updateList.forEach { record ->
                    val whereArgs = arrayOfNulls<String>(1)

                    WaterValidator.validate(record)
                    val values = ContentValues()
                    values.put(dbManager.getKEY_AMOUNT(), record.getAmount())
                    values.put(dbManager.getKEY_DATE(), record.getDateTime())
                    values.put(dbManager.getKEY_DTSTRING(), record.getDateString())
                    values.put(dbManager.getKEY_SUGAMT(), record.getSugAmount())
                    values.put(dbManager.getKEY_OTHERDRINKVALUE(), record.getotherDrinkValue())
                    values.put(dbManager.getKEY_HYDRATIONFACTOR(), record.gethydrationFactor())
                    values.put(dbManager.getKEY_DRINKTYPE(), record.getdrinkType())
                    values.put(dbManager.getKEY_CUPNAME(), record.getcupName())
                    values.put(dbManager.getKEY_CUPICON(), record.getcupIcon())
                    values.put(dbManager.getKEY_CUPCOLOR(), record.getcupColor())
                    values.put(dbManager.getKEY_SOURCE(), record.getsource())
                    values.put(dbManager.getKEY_DTMONTH(), record.getdtMonth())
                    values.put(dbManager.getKEY_ISARCHIVED(), record.getisArchived())
                    values.put(dbManager.getKEY_UPDATEDATE(), record.getUpdatedDate())
                    values.put(dbManager.getKEY_CAFFEINE_VALUE(), record.getCaffeineValue())
                    values.put(dbManager.getKEY_DRINK_RECORD_TYPE(), record.getDrinkRecordType())
                    values.put(dbManager.getKEY_HEALTH_CONNECT_UUID(), record.getHealthConnectUUID())
                    values.put(dbManager.getKEY_HEALTH_CONNECT_DATA_ORIGIN(), record.getHealthConnectDataOrigin())
                    values.put(dbManager.getKEY_IS_HEALTH_CONNECT_SYNC(), record.getIsHealthConnectSync())
                    values.put(dbManager.getKEY_IS_CAFFEINE_HC_SYNC(), record.getIsCaffeineHCSync())
                    values.put(dbManager.getKEY_CAFFEINE_HEALTH_CONNECT_UUID(), record.getCaffeineHealthConnectUUID())
                    values.put(dbManager.getKEY_ISCLOUDKITSYNC(), record._isCloudKitSync)
                    values.put(dbManager.getKEY_ISCLOUDKITUPDATE(), record._isCloudKitupdate)
                    values.put(dbManager.getKEY_SAMSUNGHEALTH_UUID(), record.samsungHealthUUID)
                    values.put(dbManager.getKEY_SAMSUNGHEALTH_DATA_ORIGIN(), record.samsungHealthDataOrigin)
                    values.put(dbManager.getKEY_SAMSUNGHEALTHSYNC(), record.isSamsungHealthSync)
                    values.put(dbManager.getKEY_NUTRIENTS(), record.getNutrients())

                    val table = dbManager.getTABLE_WATER()
                    // Rows are matched by unique id, not by row id, so the server copy overwrites
                    // the local row in place.
                    val whereClause = dbManager.getKEY_UNIQUEID() + "=?"
                    whereArgs[0] = record.getuniqueid().toString()
                    db.update(table, values, whereClause, whereArgs)
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }

            // Notifications go out only after the transaction has ended. A record with isArchived
            // 1 is reported as DELETE, any other value as UPDATE. An exception stops the remaining
            // notifications and is swallowed.
            try {
                for (updatedRecord in updateList) {
                    if (updatedRecord.getisArchived() == 1) {
                        AppGlobals.notifyWaterChange(updatedRecord, WaterSyncCallback.DELETE)
                    } else {
                        AppGlobals.notifyWaterChange(updatedRecord, WaterSyncCallback.UPDATE)
                    }
                }
            } catch (e: Exception) {
                // Notification failures are ignored
            }
        }
    } else {
        // No matching local records, insert all
        address.insertAll(serverRecords, application)
    }
}

/**
 * Fetches one string and reports whether it was imported. An empty string returns false. Otherwise
 * processPage decides, and only when it returns true is the coroutine checked for cancellation
 * before onImported receives the string. processPage takes no argument, so it must reach the data
 * through its own closure.
 */
suspend fun importPage(
    fetchPage: suspend () -> String,
    processPage: suspend () -> Boolean,
    onImported: (String) -> Unit
): Boolean {
    val nextPage = fetchPage()
    when {
        nextPage.isEmpty() -> {
            return false
        }
        processPage() -> {
            // Throws CancellationException if the coroutine was cancelled while processPage ran,
            // so onImported is never called for a cancelled import.
            coroutineContext.ensureActive()
            onImported(nextPage)
            return true
        }
        else -> {
            return false
        }
    }
}

// Sniffs the leading MP4 atoms to decide whether the input is a supported (and possibly fragmented) file
fun parseAtoms(
    input: PeekableInput,
    overrideFileNameEnabled: Boolean,
    treatFileNameAsMp4: Boolean
): QuirkMarker? {
    // The header scan is limited to 4096 bytes, or to the whole input when its known length is
    // smaller; a length of -1 means unknown. Example: a 1000-byte input searches 1000 bytes, and
    // an input of unknown length searches 4096.
    val inputLength: Long = input.length
    val lengthKnown = inputLength != -1L
    var bytesToSearch = (if (lengthKnown && inputLength <= 4096L) inputLength else 4096L).toInt()
    // One buffer is reused: it is reset before each header and again before a brand atom's body is
    // read into it.
    val atomHeader = ParsableBytes(64)
    var bytesSearched = 0
    var foundGoodFileType = false
    var isFragmented = false

    while (true) {
        if (bytesSearched < bytesToSearch) {
            // Each iteration peeks an 8-byte header: a 32-bit unsigned size, then a 32-bit type.
            // When peek returns false, control falls to the not-fragmented break after the if.
            atomHeader.reset(8)
            if (input.peek(atomHeader.data, 0, 8, true)) {
                var atomSize = atomHeader.readUnsignedInt()
                val atomType = atomHeader.readInt()
                val headerBytesRead: Int
                if (atomSize == 1L) {
                    // The extended size atom.
                    input.peekAt(8, atomHeader.data, 8)
                    // The 64-bit size follows the type in bytes 8 to 15, so this header counts as
                    // 16 bytes.
                    headerBytesRead = 16
                    atomHeader.setLimit(16)
                    atomSize = atomHeader.readUnsignedLongToLong()
                } else {
                    if (atomSize == 0L) {
                        // The atom extends to the end of the input file.
                        val endPosition = input.length
                        if (endPosition != -1L) {
                            // peekPosition is already past the 8-byte header, hence the +8.
                            // Example: length 1000 and peek position 108 give a size of 900. With
                            // an unknown length the size stays 0 and is caught by the size check
                            // below.
                            atomSize = endPosition - input.peekPosition + 8L
                        }
                    }
                    headerBytesRead = 8
                }
                val headerSize = headerBytesRead.toLong()
                // A size smaller than its own header is an error. The exception is one type with
                // an 8-byte header, which is treated as header-only so scanning continues.
                if (atomSize < headerSize) {
                    if (atomType != 1718773093 || headerBytesRead != 8) {
                        return AtomSizeTooSmall(atomType, atomSize, headerBytesRead)
                    }
                    atomSize = headerSize
                }
                bytesSearched += headerBytesRead

                // These two types enlarge the search budget by their full size, capped at the
                // known input length. The first of them then continues without skipping its body,
                // so its child atoms are read next.
                if (atomType == 1836019574 || atomType == 1970628964) {
                    bytesToSearch += atomSize.toInt()
                    if (lengthKnown && bytesToSearch > inputLength) {
                        bytesToSearch = inputLength.toInt()
                    }
                    if (atomType == 1836019574) {
                        continue
                    }
                }

                // These three types also continue without skipping their bodies, so their children
                // are scanned next.
                if (atomType != 1953653099 && atomType != 1835297121 && atomType != 1835626086) {
                    // Either of these two types marks the input as fragmented and ends the scan.
                    if (atomType != 1836019558 && atomType != 1836475768) {
                        if (atomType == 1835295092) {
                            foundGoodFileType = true
                        }
                        // Any other atom is skipped only if its body fits inside the remaining
                        // budget, and one type is also refused above 1,000,000 bytes. If the atom
                        // is not skipped, the scan ends as not fragmented.
                        if ((atomType != 1937007212 || atomSize <= 1000000L) &&
                            bytesSearched + atomSize - headerSize < bytesToSearch
                        ) {
                            val size = (atomSize - headerSize).toInt()
                            bytesSearched += size
                            // For this type, the first int is checked as a brand, the next 4 bytes
                            // are skipped, and each remaining 4-byte group is read as a compatible
                            // brand until one is accepted. Example: a 24-byte body leaves 16
                            // bytes, which hold 4 compatible brands.
                            if (atomType == 1718909296) {
                                if (size < 8) {
                                    return AtomSizeTooSmall(atomType, size.toLong(), 8)
                                }
                                atomHeader.reset(size)
                                input.peekAt(0, atomHeader.data, size)
                                val preMinorVersion = atomHeader.readInt()
                                if (isKnownType(preMinorVersion, treatFileNameAsMp4)) {
                                    foundGoodFileType = true
                                }
                                atomHeader.skipBytes(4)

                                val numCompatibleBrands: Int = atomHeader.bytesLeft() / 4
                                var compatibleBrands: IntArray? = null

                                // If an earlier check already accepted a brand, the compatible
                                // brands are not read and compatibleBrands stays null.
                                if (!foundGoodFileType && numCompatibleBrands > 0) {
                                    compatibleBrands = IntArray(numCompatibleBrands)
                                    for (i in 0 until numCompatibleBrands) {
                                        compatibleBrands[i] = atomHeader.readInt()
                                        if (isKnownType(compatibleBrands[i], treatFileNameAsMp4)) {
                                            foundGoodFileType = true
                                            break
                                        }
                                    }
                                }

                                if (!foundGoodFileType) {
                                    // No acceptable brand was found, so the input is rejected. The
                                    // result carries the first int and the full compatible list,
                                    // which is null when the body held none.
                                    return RangeListBuilder(preMinorVersion, compatibleBrands)
                                }
                                continue
                            }
                            if (size != 0) {
                                input.advancePeekPosition(size)
                            }
                            continue
                        }
                        isFragmented = false
                        break
                    }
                    isFragmented = true
                    break
                }
                continue
            }
        }
        isFragmented = false
        break
    }

    // No accepted brand anywhere gives BufferPool.NONE. Otherwise a FlashQuirkHelper value is
    // returned only when the detected fragmentation differs from overrideFileNameEnabled; null
    // means the two agree.
    if (!foundGoodFileType) {
        return BufferPool.NONE
    }
    if (overrideFileNameEnabled != isFragmented) {
        return if (isFragmented) FlashQuirkHelper.ENABLED else FlashQuirkHelper.DISABLED
    }
    return null
}

/**
 * Maps the platform error code to a conventional exception, keeping the original as the cause.
 * Code 6 becomes a RemoteException carrying only a message, since that constructor takes a String.
 * Unlisted codes give IllegalStateException.
 */
fun HealthConnectException.toConnectException(): Exception {
    return when (HealthConnectCompat.errorCodeOf(this)) {
        3 -> IllegalArgumentException(this)
        4 -> IOException(this)
        5 -> SecurityException(this)
        6 -> RemoteException(ErrorPrefixes.messageOf(this))
        else -> IllegalStateException(this)
    }
}

/**
 * Wraps this type and id in a DataTypeIdPairMessage, then wraps that pair in a
 * DataTypeRequestMessage. Each setter writes straight into the builder's instance, so copyOnWrite
 * runs on that same builder before every write.
 */
fun TypeInfo.toProto(id: String): DataTypeRequestMessage {
    val requestBuilder = DataTypeRequestMessage.newBuilder()
    val dataTypeIdPairMessageBuilder = DataTypeIdPairMessage.newBuilder()

    val dataTypeProto = DataTypeProtos.toProto(this)
    dataTypeIdPairMessageBuilder.copyOnWrite()
    DataTypeIdPairMessage.setDataType(dataTypeIdPairMessageBuilder.instance as DataTypeIdPairMessage, dataTypeProto)

    dataTypeIdPairMessageBuilder.copyOnWrite()
    DataTypeIdPairMessage.setId(dataTypeIdPairMessageBuilder.instance as DataTypeIdPairMessage, id)
    val dataTypeIdPair = dataTypeIdPairMessageBuilder.build() as DataTypeIdPairMessage

    requestBuilder.copyOnWrite()
    DataTypeRequestMessage.setDataTypeIdPair(requestBuilder.instance as DataTypeRequestMessage, dataTypeIdPair)
    return requestBuilder.build() as DataTypeRequestMessage
}

/**
 * Lazily creates one shared client. The unlocked check skips locking once a client exists, and the
 * second check inside the lock stops two threads from both creating one. If creation yields null,
 * the next call tries again. The receiver Context is passed both to the task and to createClient.
 */
fun Context.mobileAds(): MobileAdsClient? {
    if (mobileAdsClient == null) {
        synchronized(mobileAdsClientLock) {
            if (mobileAdsClient == null) {
                val clientFactory = AdsProvider.instance.clientFactory
                val adapterCreator = zzbum()
                mobileAdsClient =
                    AdsClientTask(clientFactory, this, adapterCreator).createClient(this, false) as MobileAdsClient?
            }
        }
    }

    return mobileAdsClient
}

/**
 * Thick clients always get THICK_CLIENT. Otherwise the logging language option picks a one-feature
 * array: 6, 7 and 8 share one feature, and any other unlisted value, such as 0 or 1, gets
 * DEFAULT_LOGGING.
 */
fun ClientParams.featuresFor(): Array<Feature> {
    val params = this as ClientParamsImpl
    if (params.getIsThickClient()) {
        return LoggingFeatures.THICK_CLIENT
    }
    return when (params.getLoggingLanguageOption()) {
        2 -> arrayOf(LoggingFeatures.LOGGING_OPTION_2)
        3 -> arrayOf(LoggingFeatures.LOGGING_OPTION_3)
        4 -> arrayOf(LoggingFeatures.LOGGING_OPTION_4)
        5 -> arrayOf(LoggingFeatures.LOGGING_OPTION_5)
        6, 7, 8 -> arrayOf(LoggingFeatures.LOGGING_OPTIONS_6_TO_8)
        else -> arrayOf(LoggingFeatures.DEFAULT_LOGGING)
    }
}
