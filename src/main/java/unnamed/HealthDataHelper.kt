package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import com.ralvotia.waterminder.common.util.WMApplication
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzahn
import com.google.android.gms.internal.measurement.zzaif
import com.samsung.android.sdk.health.data.HealthDataStore
import java.security.Provider
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.regex.Pattern
import javax.crypto.Cipher

/**
 * Shared helper whose behaviour for several callbacks depends on [kind].
 */
class HealthDataHelper(val kind: Int) : ByteRangeCopier, MenuCallback, CipherProvider, MediaTrackOutput, TimeQuery, ComponentCreator, FieldSkipper, ValueSupplier, EventSink, ResultHandler, ModuleVersionPolicy {

    /**
     * Kind 11 matches no explicit branch, so every when on kind takes its else path.
     */
    constructor() : this(11) {
        LinkedHashMap<Any?, Any?>()
    }

    override fun getKindValueAsAny(): Any? {
        // Kinds 20 to 26 each pick one value; any other kind, including 27, takes the else branch.
        return when (kind) {
            20 -> {
                MeasurementFlags.flags
                zzags.zze()
            }
            21 -> {
                MeasurementFlags.flags
                zzags.zzO()
            }
            22 -> {
                MeasurementFlags.flags
                zzags.zzah()
            }
            23 -> {
                MeasurementFlags.flags
                zzags.zzav()
            }
            24 -> {
                MeasurementFlags.flags
                zzags.zzu().toInt()
            }
            25 -> {
                MeasurementFlags.flags
                zzags.zzay()
            }
            26 -> {
                MeasurementFlags.flags
                zzahn.zzc()
            }
            else -> {
                MeasurementFlags.flags
                zzaif.zzb()
            }
        }
    }

    /**
     * Copies indices offset until offset + length, so offset 2 and length 3 give bytes 2, 3 and 4.
     */
    override fun copyBytes(offset: Int, bytes: ByteArray, length: Int): ByteArray {
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    override fun setSelected(menu: MenuModel, closing: Boolean) {}

    override fun onReset() {}

    /**
     * Returns a cipher for [transformation], taken from [provider] when one is given.
     */
    override fun getCipherInstance(transformation: String, provider: Provider?): Any {
        return if (provider == null) {
            Cipher.getInstance(transformation)
        } else {
            Cipher.getInstance(transformation, provider)
        }
    }

    override fun onEventReceived(seekInfo: SeekInfo) {}

    override fun isTracked(menu: MenuModel): Boolean {
        return false
    }

    /**
     * Uses the executor registered under the background qualifier, not any unqualified one.
     */
    override fun provideExecutor(container: DependencyContainer): Any {
        val key = QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)
        val o = container.get(key)
        return CommonHelpers.wrapExecutor(o as Executor)
    }

    override fun createSink(id: Int, type: Int): TrackSink {
        return DiscardingTrackSink()
    }

    override fun queryValue(source: TemporalSource): Any? {
        return when (kind) {
            8 -> {
                val zone = source.query(CommonHelpers.zoneIdQuery) as ZoneIdentifier?
                // A fixed offset is not reported as a zone.
                if (zone !is FixedZoneOffset) zone else null
            }
            else -> source.query(this) as QueryResult?
        }
    }

    /**
     * A non-zero remote version wins outright, and the local version is then never read. If both
     * are zero, selection is left as constructed.
     */
    override fun resolveModule(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection {
        val t = ModuleSelection()
        val i = versions.getRemoteVersion(context, moduleId, true)
        t.remoteVersion = i
        if (i != 0) {
            t.selection = 1
            return t
        }
        val j = versions.getLocalVersion(context, moduleId)
        t.localVersion = j
        if (j != 0) {
            t.selection = -1
        }
        return t
    }

    /** Collects the lower-cased texts of [view] and, for non-text views, of its children. */
    fun collectChildTexts(view: View): ArrayList<String>? {
        // Once this instance is marked as crashing, no work is done and null is returned.
        if (CrashShield.crashingObjects.contains(this)) return null
        return try {
            val texts = ArrayList<String>()
            // Typed input is never collected. An edit field yields an empty list.
            if (view is EditText) {
                return texts
            }
            if (view is TextView) {
                val text = view.text.toString()
                // Only texts of 1 to 99 characters are kept. Empty or longer text gives an empty
                // list.
                if (text.length > 0 && text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                    return texts
                }
            } else {
                val children = ViewHierarchyUtils.getChildrenOfView(view)
                for (child in children) {
                    // A null from a child throws here, and the catch below then makes the whole
                    // result null.
                    texts.addAll(collectChildTexts(child as View)!!)
                }
            }
            texts
        } catch (th: Throwable) {
            CrashShield.handleThrowable(this, th)
            null
        }
    }

    override fun skipData(input: ByteInput, length: Int, o: Any?, flags: Int): Int {
        input.skipBytes(length)
        return 0
    }

    suspend fun hasGrantedPermissions(category: HealthDataCategory, permissionKind: PermissionKind, store: HealthDataStore): Boolean {
        val permissions = when (permissionKind) {
            PermissionKind.ReadPermission -> category.readPermissionSet
            PermissionKind.WritePermission -> category.writePermissionSet
        }
        // A partial grant counts as not granted.
        return store.getGrantedPermissions(permissions).containsAll(permissions)
    }

    /**
     * Runs [importPage]; failures are counted per page token, and once a page has failed
     * the allowed number of times it is skipped instead of rethrowing.
     */
    suspend fun importPageWithRetry(type: HealthImportType, pageToken: String, importPage: suspend () -> Unit) {
        try {
            importPage()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val maxImportAttemptsPerPage = type.maxImportAttemptsPerPage
            // With no attempt limit, the error is rethrown and nothing is recorded.
            if (maxImportAttemptsPerPage <= 0) {
                throw e
            }
            val preferences = WMApplication.getInstatnce().getAppPreferences()
            val stored = preferences.getString(failedImportKey(type), null)
            val parts = stored?.split("\u0001")?.takeIf { it.size == 2 }
            val (lastToken, lastCount) = if (parts != null) {
                Pair(parts[0], parts[1].toIntOrNull() ?: 0)
            } else {
                Pair("", 0)
            }
            // The count restarts at 1 whenever the failing token differs from the stored one. With
            // a limit of 3, the same token fails twice with a rethrow, and the third failure skips
            // the page.
            var attempt = 1
            if (lastToken == pageToken) {
                attempt = 1 + lastCount
            }
            preferences.edit().putString(failedImportKey(type), "$pageToken\u0001$attempt").apply()
            val errorMessage = e.message
            val message = "HealthConnect: " + type + " import failed (" + attempt + "/" + maxImportAttemptsPerPage + "): " + errorMessage
            // Reporting errors are swallowed so they cannot replace the import failure.
            try {
                val reporter = CrashReporter.getInstance()
                val core = reporter.core
                val elapsed = System.currentTimeMillis() - core.startTime
                core.worker.queue.submit(LogMessageTask(core, elapsed, message, 0))
                val recordCore = reporter.core
                recordCore.worker.queue.submit(RecordExceptionTask(recordCore, e))
            } catch (ignored: Exception) {
            }
            if (attempt < maxImportAttemptsPerPage) {
                throw e
            }
            val skipMessage = "HealthConnect: " + type + " page skipped after " + attempt + " failed imports"
            try {
                val reporter = CrashReporter.getInstance()
                val core = reporter.core
                val elapsed = System.currentTimeMillis() - core.startTime
                core.worker.queue.submit(LogMessageTask(core, elapsed, skipMessage, 0))
                val recordCore = reporter.core
                recordCore.worker.queue.submit(RecordExceptionTask(recordCore, e))
            } catch (ignored: Exception) {
            }
        }
        // Reached on success and after a skip, so the next page starts with a fresh count.
        val preferences = WMApplication.getInstatnce().getAppPreferences()
        if (preferences.contains(failedImportKey(type))) {
            preferences.edit().remove(failedImportKey(type)).apply()
        }
    }

    fun log(behavior: LogBehavior, priority: Int, tag: String, message: String) {
        if (LoggingSettings.isLoggingBehaviorEnabled(behavior)) {
            val cleaned = replaceStrings(message)
            // Adds the SDK prefix only when the tag lacks it, so the prefix is never doubled.
            Log.println(priority, if (!tag.startsWith("FacebookSDK.")) "FacebookSDK." + tag else tag, cleaned)
            if (behavior == LogBehavior.DEVELOPER_ERRORS) {
                // Prints the caller's stack to show where the developer error was logged.
                Exception().printStackTrace()
            }
        }
    }

    fun log(behavior: LogBehavior, tag: String, message: String) {
        log(behavior, Log.DEBUG, tag, message)
    }

    fun logFormatted(behavior: LogBehavior, tag: String, format: String, vararg args: Any?) {
        // Checked before formatting, so disabled behaviours never pay for String.format.
        if (LoggingSettings.isLoggingBehaviorEnabled(behavior)) {
            log(behavior, Log.DEBUG, tag, String.format(format, *args))
        }
    }

    /** Masks [accessToken] in later log output unless access tokens may be logged. */
    @Synchronized
    fun registerAccessToken(accessToken: String) {
        // When access tokens may be logged, the token is left visible.
        if (!LoggingSettings.isLoggingBehaviorEnabled(LogBehavior.INCLUDE_ACCESS_TOKENS)) {
            synchronized(this) {
                SdkLogger.stringsToReplace.put(accessToken, "ACCESS_TOKEN_REMOVED")
            }
        }
    }

    @Synchronized
    fun replaceStrings(string: String): String {
        var result = string
        // Each replacement runs on the result of the previous one, in map iteration order.
        for ((key, value) in SdkLogger.stringsToReplace.entries) {
            result = result.replace(key, value)
        }
        return result
    }

    suspend fun runWithPermission(
        onGranted: suspend () -> Unit,
        onDenied: suspend () -> Unit,
        category: HealthDataCategory,
        permissionKind: PermissionKind,
        store: HealthDataStore?
    ) {
        try {
            // A missing store counts as denied.
            val granted = if (store == null) false else hasGrantedPermissions(category, permissionKind, store)
            if (granted) {
                onGranted()
            } else {
                onDenied()
            }
        } catch (e: Exception) {
            // An exception from the check or from onGranted also runs onDenied.
            e.toString()
            onDenied()
        }
    }

    companion object {
        val KIND_DEFAULT = HealthDataHelper(0)
        val KIND_TWO = HealthDataHelper(2)
        val KIND_THREE = HealthDataHelper(3)
        val KIND_FOUR = HealthDataHelper(4)
        val KIND_TWENTY = HealthDataHelper(20)
        val KIND_TWENTY_ONE = HealthDataHelper(21)
        val KIND_TWENTY_TWO = HealthDataHelper(22)
        val KIND_TWENTY_THREE = HealthDataHelper(23)
        val KIND_TWENTY_FOUR = HealthDataHelper(24)
        val KIND_TWENTY_FIVE = HealthDataHelper(25)
        val KIND_TWENTY_SIX = HealthDataHelper(26)
        val KIND_TWENTY_SEVEN = HealthDataHelper(27)

        fun createTextImage(text: String, textColor: Int, density: Density): ImageBitmap {
            val sp = 40.0f.sp
            // At density 2 with font scale 1, 40sp becomes 80px.
            val textSize = with(density) { sp.toPx() }
            val p = Paint(1).apply {
                this.textSize = textSize
                color = textColor
                typeface = null
                textAlign = Paint.Align.LEFT
                isSubpixelText = true
            }
            val paint = p
            val fontMetrics = paint.fontMetrics
            val measureText = paint.measureText(text)
            val textHeight = fontMetrics.descent - fontMetrics.ascent
            // The total padding is half the text size: 80px text gives 40px, or 20px on each side.
            val fontSize = 0.25f * textSize * 2.0f
            var widthInPx = (measureText + fontSize).toInt()
            // Bitmap.createBitmap rejects zero sizes, so an empty string still yields a 1x1
            // bitmap.
            if (widthInPx < 1) {
                widthInPx = 1
            }
            var heightInPx = (textHeight + fontSize).toInt()
            if (heightInPx < 1) {
                heightInPx = 1
            }
            val bitmap = Bitmap.createBitmap(widthInPx, heightInPx, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val centerX = (widthInPx - measureText) / 2f
            // Ascent is negative, so this puts the baseline where the glyph box is vertically
            // centred.
            val centerY = heightInPx / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f
            canvas.drawText(text, centerX, centerY, paint)
            return bitmap.asImageBitmap()
        }

        fun createIconBitmap(drawableRes: Int, context: Context, tint: Int, flags: Int): ImageBitmap {
            // Flag 0x40 adds an opaque white disc behind the icon.
            val withCircle = (flags and 0x40) != 0
            val size = 96
            val icon = 32
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            if (withCircle) {
                val circle = Paint(1).apply {
                    color = -1
                    style = Paint.Style.FILL
                }
                canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle)
            }
            // Without a drawable, the bitmap is returned with only the optional disc.
            val drawable = DrawableLoader.getDrawable(context, drawableRes) ?: return bitmap.asImageBitmap()
            drawable.setTint(tint)
            // The inset is 16px on each side, so the icon fills 16..80 of the 96px square.
            drawable.setBounds(icon / 2, icon / 2, size - icon / 2, size - icon / 2)
            drawable.draw(canvas)
            return bitmap.asImageBitmap()
        }

        fun collectViewTexts(view: View): ArrayList<String>? {
            if (CrashShield.crashingObjects.contains(HealthDataHelper::class.java)) return null
            return try {
                val texts = ArrayList<String>()
                texts.add(ViewHierarchyUtils.getTextOfView(view))
                view.getTag()?.toString()?.let { texts.add(it) }
                view.getContentDescription()?.toString()?.let { texts.add(it) }
                try {
                    if (view.getId() != View.NO_ID) {
                        val resourceName = view.getResources().getResourceName(view.getId())
                        // Resource names have the form package:type/entry, so the second part is
                        // the entry name.
                        val strings = resourceName.split(Pattern.compile("/"), 0).toTypedArray()
                        if (strings.size == 2) {
                            texts.add(strings[1])
                        }
                    }
                } catch (e: Resources.NotFoundException) {
                }
                val filteredTexts = ArrayList<String>()
                for (text in texts) {
                    val length = text.length
                    // Unlike collectChildTexts, 100 characters are allowed here.
                    if (length in 1..100) {
                        filteredTexts.add(text.lowercase(Locale.getDefault()))
                    }
                }
                filteredTexts
            } catch (th: Throwable) {
                CrashShield.handleThrowable(HealthDataHelper::class.java, th)
                null
            }
        }

        fun containsAnyText(list: ArrayList<String>, list2: List<String>): Boolean {
            if (CrashShield.crashingObjects.contains(HealthDataHelper::class.java)) return false
            return try {
                for (text in list) {
                    // Matching is case-sensitive and stops at the first hit. An empty matcher list
                    // gives false.
                    if (CrashShield.crashingObjects.contains(HealthDataHelper.KIND_DEFAULT)) continue
                    try {
                        for (matcher in list2) {
                            if (text.contains(matcher, false)) {
                                return true
                            }
                        }
                    } catch (th2: Throwable) {
                        CrashShield.handleThrowable(HealthDataHelper.KIND_DEFAULT, th2)
                    }
                }
                false
            } catch (th: Throwable) {
                CrashShield.handleThrowable(HealthDataHelper::class.java, th)
                false
            }
        }

        /** Preferences key holding the last failed page token and its failure count. */
        fun failedImportKey(type: HealthImportType): String {
            return "${type.tokenKey}FailedImport"
        }

        fun isMainThread(): Boolean {
            // Threads without a looper return null here, so they count as not main.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
