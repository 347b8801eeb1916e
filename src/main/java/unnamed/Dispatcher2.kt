package unnamed

import android.os.Bundle
import androidx.compose.ui.graphics.Color
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzahe
import com.google.android.gms.internal.measurement.zzahn
import com.google.android.gms.internal.measurement.zzaif
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.Provider
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

/**
 * One class serves many interfaces. The kind value picks the behaviour of create, close, zza and
 * toString, so an instance must be built with the kind its caller expects.
 */
class Dispatcher2(
    val kind: Int
) : ResultListener, EngineFactory, ResourceFactory, ByteTransformer, ExtendedMetadataSource,
    ComponentFactory, OffsetQuery, BufferReadOperation, StringResolver, ValueSupplier, ReceiveCustomerInfoCallback,
    DataSerializer, CloudSyncTarget, zzu {

    override fun transform(p0: Int, source: ByteArray, count: Int): ByteArray {
        val result = ByteArray(count)
        // Throws IndexOutOfBoundsException when p0 + count exceeds source.size.
        source.copyInto(result, 0, p0, p0 + count)
        return result
    }

    override fun createComponent(p1: DependencyContainer): Any? {
        val raw = p1.get(QualifiedKey(ExecutorQualifier::class.java, Executor::class.java))
        return CommonUtils.fromExecutor(raw as Executor)
    }

    // Decodes "%XX" escapes; malformed escapes are kept as they are
    override fun fromAsciiBytes(p1: ByteArray): Any? {
        var needsDecoding = false
        var i = 0
        while (i < p1.size) {
            val b = p1[i].toInt()
            // Bytes are signed, so every non-ASCII byte is negative and is caught by b < 32. A '%'
            // within the last two bytes does not trigger decoding.
            if (b < 32 || b >= 126 || (b == 37 && i + 2 < p1.size)) {
                needsDecoding = true
                break
            }
            i++
        }

        if (!needsDecoding) {
            return String(p1, 0, p1.size)
        }

        val buffer = ByteBuffer.allocate(p1.size)
        var j = 0
        while (j < p1.size) {
            // "%41" becomes byte 0x41. A '%' followed by a non-hex pair is copied as it is, and
            // the scan moves on by one byte.
            if (p1[j].toInt() == 0x25 && j + 2 < p1.size) {
                try {
                    val hex = String(p1, j + 1, 2, TextCharsets.US_ASCII)
                    buffer.put(hex.toInt(16).toByte())
                    j += 3
                } catch (ignored: NumberFormatException) {
                    buffer.put(p1[j])
                    j++
                }
            } else {
                buffer.put(p1[j])
                j++
            }
        }
        // Decoded bytes are read as UTF-8, so "%C3%A9" yields one character.
        return String(buffer.array(), 0, buffer.position(), TextCharsets.UTF_8)
    }

    override fun queryFrom(p1: ResponseSource): Any? {
        // Returns null when the source carries no offset-seconds field.
        if (p1.isSupported(ChronoField.OFFSET_SECONDS)) {
            val seconds = p1.get(ChronoField.OFFSET_SECONDS)
            return ZoneOffset2.ofTotalSeconds(seconds)
        }
        return null
    }

    override fun zza(p0: Any?): Any? {
        return (p0 as TextBlock).text
    }

    override fun read(p0: InputBuffer, p1: Int, p2: Any?, p3: Int): Int {
        val buffer = p2 as ByteBuffer
        val originalLimit = buffer.limit()
        // The limit is narrowed so readBytes fills at most p1 bytes, then restored. A position
        // plus p1 beyond the capacity makes limit throw IllegalArgumentException.
        buffer.limit(buffer.position() + p1)
        p0.readBytes(buffer)
        buffer.limit(originalLimit)
        return 0
    }

    override fun resolveName(p0: FieldDescriptor, p1: String): String {
        // Only the name is converted; the descriptor is not consulted.
        return CaseConverter.toDelimited(p1, '_')
    }

    // Percent-encodes every byte outside printable ASCII, and '%' itself
    override fun toAsciiBytes(p0: Any?): ByteArray {
        val input = (p0 as String).toByteArray(TextCharsets.UTF_8)
        var encodeNeeded = false
        var i = 0
        while (i < input.size) {
            val b = input[i].toInt()
            if (b < 32 || b >= 126 || b == 37) {
                encodeNeeded = true
                break
            }
            i++
        }

        if (!encodeNeeded) {
            return input
        }

        // In the worst case every byte from the first one needing encoding triples, while the
        // untouched prefix is copied once. For "ab\n", i = 2, the output is sized 5 and the result
        // is "ab%0A".
        var capacity = (input.size - i) * 3
        val output = ByteArray(capacity + i)
        var pos = 0
        if (i != 0) {
            input.copyInto(output, 0, endIndex = i)
            pos = i
        }
        while (i < input.size) {
            val ch = input[i].toInt()
            if (ch >= 32 && ch < 126 && ch != 37) {
                output[pos++] = ch.toByte()
            } else {
                output[pos++] = 0x25
                // Masking with 0x0F also handles negative bytes: 0xC3 is -61 as an Int, which
                // gives the digits 'C' and '3', so the output is "%C3".
                output[pos++] = HEX_DIGITS[(ch shr 4) and 0x0F]
                output[pos++] = HEX_DIGITS[ch and 0x0F]
            }
            i++
        }
        return output.copyOf(pos)
    }

    override fun create(): Any? {
        return when (kind) {
            10 -> {
                val executor = Executors.newScheduledThreadPool(
                    1,
                    ThreadFactories.named("grpc-timer-%d")
                )
                // The call is reflective so cancelled timer tasks can be dropped from the queue
                // where the executor supports it. A missing method keeps the default.
                try {
                    executor.javaClass
                        .getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType)
                        .invoke(executor, java.lang.Boolean.TRUE)
                } catch (e: NoSuchMethodException) {
                    // Policy not available; the default is kept
                } catch (e: RuntimeException) {
                    // Unchecked exceptions pass through unchanged. Any other failure goes to
                    // ErrorUtils.propagate, and no executor is returned.
                    throw e
                } catch (e: Exception) {
                    ErrorUtils.propagate(e)
                    return null
                }
                // The wrapper keeps callers from casting back to the pool and reconfiguring it.
                Executors.unconfigurableScheduledExecutorService(executor)
            }
            else -> {
                Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"))
            }
        }
    }

    override fun close(p0: Any?) {
        when (kind) {
            // Must receive an executor made by create on an instance of the same kind.
            10 -> (p0 as ScheduledExecutorService).shutdown()
            else -> (p0 as ExecutorService).shutdown()
        }
    }

    override fun getInstance(p0: String, p1: Provider?): Any {
        return if (p1 == null)
            KeyFactory.getInstance(p0)
        else
            KeyFactory.getInstance(p0, p1)
    }

    override fun onReceived(p0: CustomerInfo) {
        FeatureGate.revenueCatUserId = p0.originalAppUserId
        val utils = WaterUtils.instance
        val userId = p0.originalAppUserId
        StringBuilder().apply {
            append("RevenueCatHelper: ")
            append(userId)
        }
        SuperwallLauncher.setUserIdentity(p0.originalAppUserId)
    }

    override fun onError(p0: PurchasesError) {
    }

    fun buildCustomEventsJson(p0: String, p1: List<ExternalOrderSettings>): JSONArray? {
        if (ErrorReporter.crashingObjects.contains(this)) return null
        return try {
            val result = JSONArray()
            // Filtering runs on a copy, so p1 itself is never handed to processEvents.
            val suggestions = ArrayList<ExternalOrderSettings>(p1)
            EventFilter.processEvents(suggestions)

            // Implicit events are only included when the app settings allow implicit logging
            var isAutoImplicitLoggingEnabled = false
            // Stays false when the settings lookup fails or returns null, so implicit events are
            // then dropped.
            if (!ErrorReporter.crashingObjects.contains(this)) {
                try {
                    val settings = AppSettingsManager.queryAppSettings(p0, false)
                    if (settings != null) {
                        isAutoImplicitLoggingEnabled = settings.supportsImplicitLogging
                    }
                } catch (th: Throwable) {
                    ErrorReporter.handleThrowable(this, th)
                }
            }

            for (i in suggestions.indices) {
                val event = suggestions[i] as ExternalOrderSettings
                // Explicit events are always kept; implicit ones are kept only when implicit
                // logging is enabled.
                if (!event.isImplicit || (event.isImplicit && isAutoImplicitLoggingEnabled)) {
                    result.put(event.getJsonObject())
                }
            }

            result
        } catch (th: Throwable) {
            ErrorReporter.handleThrowable(this, th)
            null
        }
    }

    override fun zza(): Any? {
        when (this.kind) {
            20 -> {
                val flags = FlagRegistry.flags
                return zzahe.zza()
            }
            21 -> {
                val flags = FlagRegistry.flags
                return zzags.zzV()
            }
            22 -> {
                val flags = FlagRegistry.flags
                return zzags.zzaj()
            }
            23 -> {
                val flags = FlagRegistry.flags
                return zzags.zzar()
            }
            24 -> {
                val flags = FlagRegistry.flags
                // Narrowed to Int before being returned.
                return zzags.zzs().toInt()
            }
            25 -> {
                val flags = FlagRegistry.flags
                return zzags.zzad()
            }
            26 -> {
                val flags = FlagRegistry.flags
                return zzahn.zzd()
            }
            else -> {
                val flags = FlagRegistry.flags
                // Covers kind 27 and any other kind not listed.
                return zzaif.zzf()
            }
        }
    }

    override fun toString(): String = when (this.kind) {
        // Kind 12 reports the naming strategy it stands for; every other kind uses the default
        // text.
        12 -> "kotlinx.serialization.json.JsonNamingStrategy.SnakeCase"
        else -> super.toString()
    }

    companion object {
        @JvmField
        val EVENT_HELPER = Dispatcher2(0)

        @JvmField
        val KIND_2: Dispatcher2 = Dispatcher2(2)

        @JvmField
        val KIND_3: Dispatcher2 = Dispatcher2(3)

        @JvmField
        val KIND_20: Dispatcher2 = Dispatcher2(20)

        @JvmField
        val KIND_21: Dispatcher2 = Dispatcher2(21)

        @JvmField
        val KIND_22: Dispatcher2 = Dispatcher2(22)

        @JvmField
        val KIND_23: Dispatcher2 = Dispatcher2(23)

        @JvmField
        val KIND_24: Dispatcher2 = Dispatcher2(24)

        @JvmField
        val KIND_25: Dispatcher2 = Dispatcher2(25)

        @JvmField
        val KIND_26: Dispatcher2 = Dispatcher2(26)

        @JvmField
        val KIND_27: Dispatcher2 = Dispatcher2(27)

        @JvmField
        val HEX_DIGITS: ByteArray = byteArrayOf(
            48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70
        )

        @JvmStatic
        fun darkModeColor(p0: Int, p1: String, p2: Boolean): Color? {
            val isWatch = CharacterImageUtils.getCharacterNames().contains(p1)
            val context = WMApplication.instanceHolder.instatnce
            val darkMode = FeatureGate.darkMode

            // Hash codes 48, 49 and 50 are those of "0", "1" and "2", and the equality checks rule
            // out other strings with the same hash. "2" follows the system night mode: night mask
            // 0x30, night value 0x20.
            val useDarkMode = when (darkMode.hashCode()) {
                49 -> darkMode == "1"
                48 -> false
                50 -> darkMode == "2" &&
                    (((context.resources.configuration.uiMode and 0x30) == 0x20))
                else -> false
            }

            // Names in the character list get no color at all, whatever the mode.
            if (isWatch) return null

            // Only a positive p0 is used as a dynamic color; zero or negative values fall through.
            val useDynamicColor = FeatureGate.isMaterialU && p0 > 0
            if (useDynamicColor) return Color(p0)

            // p2 and the default give the same color. Only dark mode without p2 gives the light
            // gray.
            return when {
                p2 -> Color(70, 95, 119, 255)
                useDarkMode -> Color(195, 195, 195, 255)
                else -> Color(70, 95, 119, 255)
            }
        }

        @JvmStatic
        fun buildEventBundle(p0: AppEventType, p1: String, p2: List<ExternalOrderSettings>): Bundle? {
            // Returns null once this class is recorded in crashingObjects.
            if (ErrorReporter.crashingObjects.contains(Dispatcher2::class.java)) return null
            try {
                val bundle = Bundle().apply {
                    putString("event", p0.toString())
                    putString("app_id", p1)
                }

                if (AppEventType.CUSTOM_APP_EVENTS == p0) {
                    // A null result throws here and is caught below, so the method returns null in
                    // that case too.
                    val logSource = EVENT_HELPER.buildCustomEventsJson(p1, p2)!!
                    // When no custom events survive the filter, no bundle is returned at all.
                    if (logSource.length() != 0) {
                        bundle.putString("custom_events", logSource.toString())
                    } else {
                        return null
                    }
                }

                return bundle
            } catch (th: Throwable) {
                ErrorReporter.handleThrowable(Dispatcher2::class.java, th)
                return null
            }
        }
    }
}
