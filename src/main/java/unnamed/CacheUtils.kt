package unnamed

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.android.gms.common.api.Status
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.Objects
import java.util.concurrent.ExecutionException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject

/**
 * Field access shared by subclasses: values come from getLong, and ranges come from isSupported or
 * from the field itself.
 */
abstract class CacheUtils : ResponseSource {

    constructor()

    constructor(unused: Int)

    override fun get(field: DateTimeField): Int {
        // Throws if the value from getLong is outside the valid int values of range(field).
        return range(field).checkValidIntValue(getLong(field), field)
    }

    override fun query(query: DateTimeQuery): Any? {
        // Zone, chronology and precision always answer null here; every other query runs against
        // this object.
        if (query !== DateTimeQueries.ZONE_ID && query !== DateTimeQueries.CHRONOLOGY && query !== DateTimeQueries.PRECISION) {
            return query.queryFrom(this)
        }
        return null
    }

    override fun range(field: DateTimeField): FieldRange {
        if (field is StandardDateField) {
            // Standard fields must be supported. Other fields refine their own range from this
            // object.
            if (!isSupported(field)) {
                throw UnsupportedFieldException("Unsupported field: " + field)
            }
            return field.range()
        }
        return field.rangeRefinedBy(this)
    }

    companion object {
        // Writes the bytes of value from nibble position 7 - minNibbleIndex down to 8 - maxNibbleIndex as lower-case hex pairs.
        fun writeHexBytes(value: Long, buffer: ByteArray, offset: Int, minNibbleIndex: Int, maxNibbleIndex: Int) {
            // Counts bytes, not nibbles: nibbleIndex shl 3 shifts by 8 bits per step, and 7 is the
            // most significant byte.
            var nibbleIndex = 7 - minNibbleIndex
            val stride = 8 - maxNibbleIndex
            var targetIndex = offset
            // minNibbleIndex 6 with maxNibbleIndex 8 writes bytes 1 and 0 as four chars. If stride
            // is above the start, nothing is written. The buffer needs two slots per byte from
            // offset.
            if (stride <= nibbleIndex) {
                while (true) {
                    val hexByte = (value shr (nibbleIndex shl 3)).toInt() and 255
                    val hexPair = HexTables.getBYTE_TO_LOWER_CASE_HEX_DIGITS()[hexByte]
                    // Each table entry holds the first char in its upper 8 bits and the second
                    // char in its lower 8 bits.
                    buffer[targetIndex] = (hexPair shr 8).toByte()
                    buffer[targetIndex + 1] = hexPair.toByte()
                    targetIndex += 2
                    if (nibbleIndex == stride) {
                        break
                    } else {
                        nibbleIndex--
                    }
                }
            }
        }

        fun requireSizeAndStep(size: Int, step: Int) {
            val message: String
            if (size <= 0 || step <= 0) {
                // The check fails if either value is not positive. When both values are equal, the
                // message names only size.
                if (size != step) {
                    message = "Both size " + size + " and step " + step + " must be greater than zero."
                } else {
                    message = "size " + size + " must be greater than zero."
                }
                MultiHandler.throwIllegalArgumentFor(message)
            }
        }

        suspend fun awaitFuture(future: ListenableFuture<*>): Any? {
            try {
                // A future that is already complete is read at once, without suspending.
                if (future.isDone) {
                    return CredentialBundleParser.getDoneResult(future)
                }
            } catch (exception: ExecutionException) {
                // Rethrows the underlying failure instead of the ExecutionException wrapper.
                throw exception.cause!!
            }
            return suspendCancellableCoroutine<Any?> { continuation ->
                future.addListener(ResolveFutureListener(future, continuation), InlineExecutor.INSTANCE)
                // The handler runs with the future if the waiting coroutine is cancelled.
                continuation.invokeOnCancellation(FutureCancellationHandler(future, 0))
            }
        }

        fun xorBytes(a: Int, b: Int, length: Int, left: ByteArray, right: ByteArray): ByteArray? {
            // Written as size - length < offset so that offset plus length cannot overflow. With
            // left of size 10, a 4 with length 6 passes but length 7 fails.
            if (length < 0 || left.size - length < a || right.size - length < b) {
                MultiHandler.throwIllegalArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
                return null
            }

            // A length of 0 yields an empty array.
            val result = ByteArray(length)
            for (index in 0 until length) {
                result[index] = (left[a + index].toInt() xor right[b + index].toInt()).toByte()
            }
            return result
        }

        suspend fun emitUnit(flowCollector: SuspendTask, value: String) {
            flowCollector.emit(value, ResponseCollector(19))
        }

        fun concatBytes(vararg arrays: ByteArray): ByteArray? {
            var totalLength = 0
            for (array in arrays) {
                // Checked before adding, so the total cannot wrap past Integer.MAX_VALUE. Passing
                // no arrays yields an empty result.
                if (totalLength > Integer.MAX_VALUE - array.size) {
                    FeatureInitializer.throwSecurityException("exceeded size limit")
                    return null
                }
                totalLength += array.size
            }
            val result = ByteArray(totalLength)
            var position = 0
            for (array in arrays) {
                System.arraycopy(array, 0, result, position, array.size)
                position += array.size
            }
            return result
        }

        fun createComposedModifier(
            source: DragStateOwner,
            companion: Modifier.Companion,
            factory: () -> Any?
        ): Modifier {
            val converter = ProtoConverter.CONVERTER_20
            // The cast throws ClassCastException unless source is a DragState.
            val state = source as DragState
            return companion.composed(factory = DraggableHandleModifier(state, converter, factory))
        }

        fun cleanAndDownloadModel(config: ModelConfig, list: ArrayList<Any>) {
            val useCase = config.useCase
            val versionId = config.versionId

            // Removes files of older versions of the same use case.
            MlTextUtils.getMlDir()?.listFiles()?.let { files ->
                if (files.isNotEmpty()) {
                    val exactName = "${useCase}_$versionId"
                    for (file in files) {
                        val name = file.name
                        // Matching is by prefix. With version 1, a file named useCase_12 is kept,
                        // and any other name that starts with useCase is deleted.
                        if (name.startsWith(useCase) && !name.startsWith(exactName)) {
                            file.delete()
                        }
                    }
                }
            }

            val fileName = "${config.useCase}_${config.versionId}"
            val assetUri = config.assetUri
            val callback = CallbackDispatcher(list, 25)

            // If the ML directory is null, this becomes a path relative to the working directory.
            val targetFile = File(MlTextUtils.getMlDir(), fileName)
            // Downloads only when a URI exists and the file is absent. Otherwise the callback gets
            // the target at once, even if the file is missing.
            if (assetUri != null && !targetFile.exists()) {
                RuleDownloadTask(assetUri, targetFile, callback).execute(*arrayOf<String>())
            } else {
                callback.dispatch(targetFile)
            }
        }

        fun localesOf(configuration: Configuration): LocaleListWrapper {
            return LocaleListWrapper.wrap(configuration.locales)
        }

        fun fromStatus(status: Status): ApiStatusResult {
            // A status that has a resolution gets the resolvable result type.
            return if (status.resolution != null) {
                ResolvableStatusResult(status)
            } else {
                ApiStatusResult(status)
            }
        }

        fun mapBundles(mapper: BundleMapper, list: ArrayList<Bundle>): ImmutableItems<Any?> {
            val builder = ArrayCollectionFactory.createListBuilder<Any?>()
            // List order is kept, and an empty list yields an empty result.
            for (i in 0..list.size - 1) {
                builder.add(mapper.apply(list[i]))
            }
            return builder.build()
        }

        val emptyCache = StreamListenerAdapter(null, null, null, 25)
        /**
         * The monitor shared by every getViewModelScope call.
         */
        val lock = ReminderSyncWorker(16)

        fun getViewModelScope(viewModel: ViewModelBase): ViewModelScope {
            // The lock makes the lookup and the add one step, so each viewModel gets a single
            // scope.
            synchronized(lock) {
                // This key string is the one androidx lifecycle uses for viewModelScope.
                var scope = viewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as ViewModelScope?
                if (scope == null) {
                    var dispatcher: CoroutineContext = CoroutineContexts.fallback
                    // Falls back to the default context when no main dispatcher is available.
                    // Either failure is ignored.
                    try {
                        dispatcher = CoroutineDispatchers.getMain().immediate
                    } catch (ignored: MainDispatcherMissingError) {
                    } catch (ignored: IllegalStateException) {
                    }
                    val newScope = ViewModelScope(dispatcher + DateUtils3.newJob())
                    viewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", newScope)
                    scope = newScope
                }
                return scope
            }
        }

        var cache: StreamListenerAdapter? = null
        val resumeToken = AngleWrapper("RESUME_TOKEN")

        fun throwMissingField(seenMask: Int, requiredMask: Int, descriptor: Descriptor) {
            val missingFields = ArrayList<Any>()
            // Bit i set means element i was required but not seen. Seen 0b0101 with required
            // 0b0111 reports element 1.
            var remainingMask = seenMask.inv() and requiredMask
            var bitPosition = 0
            while (true) {
                if (remainingMask == 0) {
                    break
                } else {
                    val isMissing = (remainingMask and 1) != 0
                    // ushr lets the loop end even when bit 31 is set.
                    remainingMask = remainingMask ushr 1
                    if (isMissing) {
                        missingFields.add(descriptor.getElementName(bitPosition))
                    }
                    bitPosition++
                }
            }
            // Always throws, even when the list is empty.
            throw MissingFieldsException(descriptor.serialName, missingFields)
        }

        fun resolveInlineDescriptor(descriptor: Descriptor, resolver: SerializerResolver): Descriptor {
            return when {
                // A SharedInstance kind is looked up through the resolver and unwrapped further.
                // If the lookup fails, the descriptor is returned unchanged.
                descriptor.kind == SharedInstance.INSTANCE -> {
                    val classSerializer = RuntimeHelpers.classInfo(descriptor)
                    var resolvedDescriptor: Descriptor? = null
                    if (classSerializer != null) {
                        val serializerInfo: SerializerInfo? =
                                resolver.resolveSerializer(classSerializer, NoTypeArguments.INSTANCE)
                        if (serializerInfo != null) {
                            resolvedDescriptor = serializerInfo.descriptor
                        }
                    }
                    if (resolvedDescriptor != null) {
                        resolveInlineDescriptor(resolvedDescriptor, resolver) ?: descriptor
                    } else {
                        descriptor
                    }
                }
                descriptor.isInline -> {
                    // Inline descriptors unwrap to element 0, repeatedly.
                    resolveInlineDescriptor(descriptor.getElementDescriptor(0), resolver)
                }
                else -> descriptor
            }
        }

        fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
            if (parcelable != null) {
                // A leading 1 or 0 marks presence, so a reader must read this int before the
                // object.
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        fun parseUseCase(jsonObject: JSONObject?): ModelConfig? {
            if (jsonObject == null) {
                return null
            }
            try {
                // getString, getInt and getJSONArray throw on a missing key, and the outer catch
                // turns that into null. Only rules_uri is optional.
                val useCase = jsonObject.getString("use_case")
                val assetUri = jsonObject.getString("asset_uri")
                val rulesUri = jsonObject.optString("rules_uri", null as String?)
                val versionId = jsonObject.getInt("version_id")
                val manager = ModelCacheManager.instance
                val thresholdsArray = jsonObject.getJSONArray("thresholds")
                val crashingObjects = CrashShield.crashingObjects
                var thresholds: FloatArray? = null

                // Skipped when CrashShield already lists the class or the manager. In that case
                // thresholds stays null.
                if (!crashingObjects.contains(ModelCacheManager::class.java)) {
                    try {
                        if (!crashingObjects.contains(manager) && thresholdsArray != null) {
                            try {
                                val values = FloatArray(thresholdsArray.length())
                                val range = 0 until thresholdsArray.length()

                                for (index in range) {
                                    try {
                                        // A non-numeric string throws NumberFormatException, which
                                        // is not caught here. It reaches the Throwable catch and
                                        // leaves thresholds null. Entries that throw JSONException
                                        // stay 0f.
                                        values[index] = thresholdsArray.getString(index).toFloat()
                                    } catch (ignored: JSONException) {
                                    }
                                }

                                thresholds = values
                            } catch (throwable: Throwable) {
                                CrashShield.handleThrowable(manager, throwable)
                            }
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(ModelCacheManager::class.java, throwable)
                    }
                }
                return ModelConfig(Objects.requireNonNull(useCase), Objects.requireNonNull(assetUri), rulesUri, versionId, thresholds)
            } catch (exception: Exception) {
                return null
            }
        }

        fun collectionKindOf(format: SerializersModuleHolder, descriptor: Descriptor): ValueKind {
            val kind = descriptor.kind
            return when {
                kind is UnsignedSerializerHolder -> ValueKind.POLY_OBJ
                kind == ConstraintVariant.SECOND -> ValueKind.LIST
                // Element 0 is the key. After unwrapping, a DescriptorKind or ElementKinds key
                // gives MAP. Otherwise allowStructuredMapKeys gives LIST, and without it the call
                // throws.
                kind == ConstraintVariant.THIRD -> {
                    val resolvedKey = resolveInlineDescriptor(descriptor.getElementDescriptor(0), format.serializersModule)
                    val keyKind = resolvedKey.kind
                    when {
                        keyKind is DescriptorKind || keyKind == ElementKinds.INSTANCE -> ValueKind.MAP
                        format.configuration.allowStructuredMapKeys -> ValueKind.LIST
                        else -> throw ResolverUtils.invalidKeyKindException(resolvedKey)
                    }
                }
                else -> ValueKind.OBJ
            }
        }

        fun throwexpectedCharAt(position: Int, content: String, expected: String): Nothing {
            // position must be a valid index into content, or reading the char throws
            // StringIndexOutOfBoundsException instead.
            throw IllegalArgumentException("Expected $expected at index $position, but was '${content[position]}'")
        }

        // Validates a FLAC frame header at the reader's position and stores the frame's first sample number.
        fun readFlacFrameHeader(bitReader: BitReader2, streamInfo: FlacStreamInfo, expectedStreamSync: Int, outFrameNumber: FrameSampleNumber): Boolean {
            // On false the reader is left where reading stopped, since nothing here rewinds it.
            val startPosition = bitReader.position
            val headerBits = bitReader.readLong()
            // Everything above the low 16 bits must equal expectedStreamSync.
            val streamSync = headerBits ushr 16
            if (streamSync != expectedStreamSync.toLong()) {
                return false
            }

            // The lowest bit of the sync value selects variable block size, where the coded number
            // is already a sample number.
            val hasVariableBlockSize = streamSync and 1 == 1L
            val blockSizeBits = ((headerBits shr 12) and 0xF).toInt()
            val sampleRateBits = ((headerBits shr 8) and 0xF).toInt()
            val channelAssignment = ((headerBits shr 4) and 0xF).toInt()
            val sampleSizeBits = ((headerBits shr 1) and 0x7).toInt()
            val reserved = (headerBits and 1L) == 1L

            // Codes 0..7 mean code + 1 channels and must match channelCount. Codes 8..10 need
            // exactly two channels, and codes above 10 are rejected.
            if (if (channelAssignment <= 7) channelAssignment != streamInfo.channelCount - 1 else channelAssignment > 10 || streamInfo.channelCount != 2) {
                return false
            }
            // Sample size code 0 defers to the stream info. The reserved bit must be clear.
            if (sampleSizeBits != 0 && sampleSizeBits != streamInfo.sampleSizeCode || reserved) {
                return false
            }

            val frameNumber = try {
                bitReader.readUtf8Number()
            } catch (ignored: NumberFormatException) {
                return false
            }

            // With fixed-size blocks the coded number counts frames: frame 10 with maxBlockSize
            // 4096 starts at sample 40960.
            val sampleNumber = if (hasVariableBlockSize) frameNumber else frameNumber * streamInfo.maxBlockSize
            val totalSamples = streamInfo.totalSamples
            // totalSamples 0 means unknown, so no upper bound is applied.
            if (totalSamples != 0L && sampleNumber > totalSamples) {
                return false
            }
            // Set before the remaining checks, so it may hold a value even when the header is
            // later rejected.
            outFrameNumber.sampleNumber = sampleNumber
            // Must follow readUtf8Number, because codes 6 and 7 read their extra bytes from the
            // current position.
            val blockSize = blockSizeFor(blockSizeBits, bitReader)
            // Code 0 gives -1. A block shorter than minBlockSize passes only when it reaches
            // totalSamples, as the final block does. No block may exceed maxBlockSize.
            if (blockSize == -1 || totalSamples != 0L && sampleNumber + blockSize < totalSamples && blockSize < streamInfo.minBlockSize || blockSize > streamInfo.maxBlockSize) {
                return false
            }

            val sampleRate = streamInfo.sampleRate
            // Code 0 carries no rate and is not checked. Code 15 is rejected.
            if (sampleRateBits != 0) {
                when {
                    sampleRateBits <= 11 -> {
                        // Codes 1..11 are compared directly with streamInfo.bitsPerSample.
                        if (sampleRateBits != streamInfo.bitsPerSample) {
                            return false
                        }
                    }
                    sampleRateBits == 12 -> {
                        // Code 12 is one byte in kHz, so 48 gives 48000.
                        if (bitReader.readUnsignedByte() * 1000 != sampleRate) {
                            return false
                        }
                    }
                    // Code 13 is a 16-bit value in Hz. Code 14 counts tens of Hz, so 4410 gives
                    // 44100.
                    sampleRateBits <= 14 -> {
                        val rateKiloHz = bitReader.readUnsignedShort()
                        val rateHz = if (sampleRateBits == 14) rateKiloHz * 10 else rateKiloHz
                        if (rateHz != sampleRate) {
                            return false
                        }
                    }
                    else -> return false
                }
            }

            val expectedCrc = bitReader.readUnsignedByte()
            var actualCrc = 0
            val currentPosition = bitReader.position
            val dataSize = bitReader.data

            // CRC-8 over the header bytes, excluding the CRC byte itself.
            for (index in startPosition until currentPosition - 1) {
                actualCrc = ChannelMasks.crc8Table[actualCrc xor (dataSize[index].toInt() and 0xFF)]
            }

            if (expectedCrc != actualCrc) {
                return false
            }

            // A reader that ends right after the header counts as a valid frame.
            if (bitReader.remainingBits() == 0) {
                return true
            }

            val subframeHeader = bitReader.nextUnsignedByte()
            // The first subframe header must have its top bit clear.
            if (subframeHeader and 128 != 0) {
                return false
            }

            val subframeType = (subframeHeader and 126) shr 1
            // Types 2..7 and 13..31 are reserved. All others, such as 0, 1 and 8..12, are
            // accepted.
            if ((subframeType < 2 || subframeType > 7) && (subframeType < 13 || subframeType > 31)) {
                return true
            }

            Log2.e("FlacFrameReader", "Ignoring frame where first subframe has a reserved type: $subframeType")
            return false
        }

        fun throwMissingFields(seenMaskArray: IntArray, requiredMaskArray: IntArray, descriptor: Descriptor) {
            val missingFields = ArrayList<Any>()
            val range = requiredMaskArray.indices

            for (arrayIndex in range) {
                // seenMaskArray must be at least as long as requiredMaskArray.
                var remainingMask = requiredMaskArray[arrayIndex] and seenMaskArray[arrayIndex].inv()
                if (remainingMask == 0) continue

                for (bitIndex in 0 until Int.SIZE_BITS) {
                    val isMissing = (remainingMask and 1) != 0
                    remainingMask = remainingMask ushr 1
                    if (isMissing) {
                        // Mask word i covers elements 32*i to 32*i+31, so word 1 bit 3 is element
                        // 35.
                        val elementIndex = arrayIndex * 32 + bitIndex
                        missingFields.add(descriptor.getElementName(elementIndex))
                    }
                }
            }

            // Always throws, even when nothing is missing.
            throw MissingFieldsException(descriptor.serialName, missingFields)
        }

        /**
         * Code 1 is 192. Codes 2..5 give 576, 1152, 2304 and 4608. Codes 8..15 give 256 up to
         * 32768. Codes 6 and 7 read an 8-bit or 16-bit value plus one, and any other code gives
         * -1.
         */
        fun blockSizeFor(blockSizeBits: Int, bitReader: BitReader2): Int {
            return when (blockSizeBits) {
                1 -> 192
                in 2..5 -> 576 shl (blockSizeBits - 2)
                6 -> bitReader.readUnsignedByte() + 1
                7 -> bitReader.readUnsignedShort() + 1
                in 8..15 -> 256 shl (blockSizeBits - 8)
                else -> -1
            }
        }
    }
}
