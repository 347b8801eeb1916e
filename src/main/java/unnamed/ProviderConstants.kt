package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.util.Log
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzaic
import com.google.android.gms.internal.measurement.zzaif
import com.google.android.gms.internal.measurement.zzaiu
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.concurrent.Executor
import kotlin.coroutines.coroutineContext

public class ProviderConstants(
    @JvmField public val kind: Int,
) : LogSource,
    ResultListener,
    MediaReadSource,
    ExtendedMetadataSource,
    SampleReadSource,
    ValueTransform,
    Defaults2,
    ContentSource,
    RecordReader,
    DataSerializer,
    CloudSyncTarget {
    override fun create(container: ComponentProvider): Any =
        CommonUtils.from(container.get(QualifiedType(BackgroundQualifier::class.java, Executor::class.java)) as Executor)

    override fun queryFrom(temporal: TemporalAccess): Any? = temporal.query(this) as ChronologyRef?

    override fun rethrow(error: FailureException): Any {
        // Always throws, so this never returns a value.
        throw error
    }

    override fun readField(
        reader: ByteReader,
        index: Int,
        value: Void?,
        length: Int,
    ): Int {
        // Index, value and length are ignored; exactly one byte is read, giving 0 to 255.
        val v = reader.readUnsignedByte()
        return v
    }

    /**
     * Kinds 20 to 27 each return their own value; every other kind, including 0 to 4 and 28, falls
     * through to zzaiu.zza().
     */
    override fun zza(): Any =
        when (kind) {
            20 -> {
                DefaultLists.items
                zzags.zzb()
            }
            21 -> {
                DefaultLists.items
                zzags.zzp()
            }
            22 -> {
                DefaultLists.items
                zzags.zzf()
            }
            23 -> {
                DefaultLists.items
                zzags.zzh()
            }
            24 -> {
                DefaultLists.items
                zzaic.zzc()
            }
            25 -> {
                DefaultLists.items
                zzags.zzF()
            }
            26 -> {
                DefaultLists.items
                zzags.zzak().toInt()
            }
            27 -> {
                DefaultLists.items
                zzaif.zze()
            }
            else -> zzaiu.zza()
        }

    // Reads change pages until none remain or 50 pages were read, storing the next token after each page.
    public suspend fun syncChanges(
        rg: ConsumerState,
        uj: CoroutineState,
        application: WMApplication,
        gi: HealthConnectSync,
    ): Boolean {
        var hasMore: Boolean
        var pages = 0
        // This token is only used to build the import label.
        var token = TokenStore.loadStoredToken(rg)
        var response = ObjectPool3.changesSource.fetchChanges(rg, uj)
        while (response != null) {
            WaterUtils.instance
            val size = response.changes.size
            rg.toString()
            if (response.changes.isNotEmpty()) {
                val changes = response.changes
                val list = mutableListOf<Any>()
                val set = mutableSetOf<String>()
                val set1 = mutableSetOf<String>()
                for (change in changes) {
                    if (change is RecordWrapper) {
                        set.add(change.record.metadata.id)
                        // Records written by this app are not imported again.
                        if (change.record.metadata.dataOrigin.packageName != WaterUtils.instance.packageName) {
                            list.add(change.record)
                        }
                    } else if (change is RecordDeletion) {
                        set1.add(change.recordId)
                    }
                }
                val list1 = mutableListOf<String>()
                // A deletion is dropped when the same id was also upserted in this page, so only
                // ids that were purely deleted are passed on.
                for (element in set1) {
                    if (!set.contains(element)) {
                        list1.add(element)
                    }
                }
                application.hcSyncManagerNew?.setIsChanges(true)
                val importer = HealthDataHelper.changeImporter
                val label = ComposeTraceUtils.buildLabel("changes:", token)
                val writer = WaterWriteCoroutine(gi, application, list, list1, uj, null)
                importer.importPageWithRetry(rg, label, writer)
            }
            // Checked before the token is stored, so a cancelled import does not advance the
            // stored token past an unimported page.
            CoroutineChecks.ensureActive(coroutineContext)
            // The next token is stored after every page, including pages with no changes.
            AppPreferences.putStringWithDate(rg.tokenKey, response.nextChangesToken)
            hasMore = response.hasMoreChanges
            pages++
            WaterUtils.instance
            // Stops after 50 pages even when more changes remain; both this cap and the last page
            // return true.
            if (hasMore && pages < 50) {
                token = TokenStore.loadStoredToken(rg)
                response = ObjectPool3.changesSource.fetchChanges(rg, uj)
            } else {
                return true
            }
        }
        // Reached only when fetchChanges returns null, either for the first page or a later one.
        return false
    }

    public override fun createSeekTable(): SeekTable = UnseekableSeekMap(Long.MIN_VALUE + 1)

    /**
     * Always reports zero skipped.
     */
    public override fun skip(timeUs: Long): Int = 0

    public override fun readData(holder: MediaItemHolder, buffer: DataBuffer, readFlags: Int): Int {
        buffer.setFlags(4)
        return -4
    }

    public override fun isReady(): Boolean = true

    /**
     * Always returns -1 without touching the input.
     */
    public override fun read(input: SeekInput): Long = -1L

    /**
     * Copies length bytes from offset: offset 2, length 3 gives indices 2 to 4. Past the end of
     * bytes the copy is padded with zeros; an offset beyond the array size throws.
     */
    public override fun copyBytes(offset: Int, bytes: ByteArray, length: Int): ByteArray = Arrays.copyOfRange(bytes, offset, length + offset)

    public override fun apply(o: Any?): Any? = o

    // Reads the bounds from the hidden windowConfiguration field and falls back when reflection fails.
    public override fun windowBounds(activity: Activity): Rect {
        val configuration = activity.resources.configuration
        try {
            val maxBounds = Configuration::class.java.getDeclaredField("windowConfiguration")
            // Needed because windowConfiguration is not public on Configuration.
            maxBounds.isAccessible = true
            val windowConfiguration = maxBounds.get(configuration)
            val bounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration) as Rect
            // Returns a copy so callers cannot change the Rect held by the configuration.
            return Rect(bounds)
        } catch (e: Exception) {
            // Only reflection failures fall back to the calculator; any other exception is
            // rethrown.
            when (e) {
                is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException -> {
                    Log.w(LogSource.TAG, e)
                    return ObjectPool3.fallbackCalculator.windowBounds(activity)
                }
                else -> throw e
            }
        }
    }

    public override fun seekTo(position: Long) {
    }

    public override fun release() {
    }

    public companion object {
        @JvmField
        public var connectionManager: ConnectionManager? = null

        @JvmField
        public var enabled: Boolean = false

        @JvmField
        public val KIND_ZERO: ProviderConstants = ProviderConstants(0)

        @JvmField
        public val KIND_ONE: ProviderConstants = ProviderConstants(1)

        @JvmField
        public val KIND_TWO: ProviderConstants = ProviderConstants(2)

        @JvmField
        public val KIND_THREE: ProviderConstants = ProviderConstants(3)

        @JvmField
        public val KIND_FOUR: ProviderConstants = ProviderConstants(4)

        @JvmField
        public val DOUBLE_LIST: ProviderConstants = ProviderConstants(20)

        @JvmField
        public val PACKED_LIST: ProviderConstants = ProviderConstants(21)

        @JvmField
        public val FLOAT_LIST: ProviderConstants = ProviderConstants(22)

        @JvmField
        public val HASH_LIST: ProviderConstants = ProviderConstants(23)

        @JvmField
        public val CONFIG_LIST: ProviderConstants = ProviderConstants(24)

        @JvmField
        public val FIELD_LIST: ProviderConstants = ProviderConstants(25)

        @JvmField
        public val SIZE_VALUE: ProviderConstants = ProviderConstants(26)

        @JvmField
        public val OPTION_LIST: ProviderConstants = ProviderConstants(27)

        @JvmField
        public val FLAG_VALUE: ProviderConstants = ProviderConstants(28)

        @JvmStatic
        public fun createViewModelProvider(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory =
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelProviderFactory
                } else {
                    DefaultProviderFactory.instance
                },
        ): ViewModelProvider {
            // Extras come from the owner whenever it supplies defaults, even when a custom factory
            // is passed.
            val extras: CreationExtras =
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }
    }
}
