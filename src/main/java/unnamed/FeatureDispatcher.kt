package unnamed

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzahn
import com.google.android.gms.internal.measurement.zzaif
import com.google.android.gms.internal.mlkit_common.zzss
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Field
import java.security.Provider
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.KeyAgreement

/**
 * Each method either ignores type or branches on it. Unlisted type values take the else branch of
 * supply, toString, createComponent and queryFrom.
 */
class FeatureDispatcher(@JvmField val type: Int) : ResultListener,
    ExtendedMetadataSource, DataSerializer, StringResolver, CloudSyncTarget,
    AlgorithmEngine, ExecutorResource, ScaleParser, ComponentFactory, StackTraceTrimmer, ValueSupplier {
    /**
     * Paired with close, which casts its argument back to ExecutorService, so it only accepts
     * objects returned by create.
     */
    override fun create(): Any =
        Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"))

    override fun close(obj: Any) {
        (obj as ExecutorService).shutdown()
    }

    /**
     * Copies indices offset until offset + length, e.g. offset 2 and length 3 give bytes 2..4.
     * Throws when offset + length exceeds bytes.size.
     */
    override fun copyRange(offset: Int, bytes: ByteArray, length: Int): ByteArray =
        Arrays.copyOfRange(bytes, offset, length + offset)

    /**
     * Types 23 and 24 narrow their value to Int. Every type outside 20..26, including 27, reaches
     * the else branch.
     */
    override fun supply() = when (type) {
        20 -> zzags.zzn()
        21 -> zzags.zzP()
        22 -> zzags.zzax()
        23 -> zzags.zzau().toInt()
        24 -> zzags.zzw().toInt()
        25 -> zzags.zzm()
        26 -> zzahn.zzb()
        else -> zzaif.zzg()
    }

    /**
     * filter is not used, so the result depends only on name.
     */
    override fun translateName(filter: SearchFilter, name: String): String {
        return StringsCase.toDelimited(name, '-')
    }

    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // A null provider lets KeyAgreement pick the first installed provider that supports the
        // algorithm.
        return provider?.run { KeyAgreement.getInstance(algorithm, this) } ?: KeyAgreement.getInstance(algorithm)
    }

    override fun toString(): String {
        return when (type) {
            10 -> "grpc-default-executor"
            12 -> "kotlinx.serialization.json.JsonNamingStrategy.KebabCase"
            else -> super.toString()
        }
    }

    /**
     * Reads two percentages, optionally wrapped in an array, and scales them by [scale].
     */
    @Throws(JsonReadException::class)
    override fun parse(reader: JsonTokenReader, scale: Float): Any {
        // Accepts either a bare pair of numbers or an array; [50, 25] with scale 2 gives (1.0,
        // 0.5).
        val isArray = reader.peek() == JsonTokenType.BEGIN_ARRAY
        if (isArray) {
            reader.beginArray()
        }
        val first = reader.nextDouble().toFloat()
        val second = reader.nextDouble().toFloat()
        // Array elements past the second are dropped so endArray finds the closing bracket.
        while (reader.hasNext()) {
            reader.skipValue()
        }
        if (isArray) {
            reader.endArray()
        }
        return ScaleValue(first / 100.0f * scale, second / 100.0f * scale)
    }

    override fun createComponent(container: DependencyContainer): Any? {
        return when (type) {
            2 -> {
                val executor = container.getQualified(QualifiedType(BackgroundQualifier::class.java, Executor::class.java))
                SharedUtils.wrapExecutor(executor as Executor)
            }
            else -> {
                // The returned config is discarded; only the lookup is made before building the
                // component.
                container.get(CommonConfig::class.java)
                zzss.zzb("common")
                CommonComponent()
            }
        }
    }

    /**
     * Collapses repeated runs of frames, keeping at most ten occurrences of a run.
     */
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it last started a block. A frame seen again at
        // distance n marks a candidate run of length n.
        val lastIndexByElement = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var size = 0
        var repeatCount = 1
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = lastIndexByElement[element]
            var lastIndex = index
            var repeated = false
            if (previousIndex != null) {
                val runLength = index - previousIndex
                // Keeps the comparison of the next runLength frames inside the array.
                if (index + runLength <= elements.size) {
                    var offset = 0
                    while (offset < runLength && elements[previousIndex + offset] == elements[index + offset]) {
                        offset++
                    }
                    if (offset >= runLength) {
                        // repeatCount starts at 1 for the first occurrence, so at most nine copies
                        // follow it. Thirty frames of A B repeated keep 20.
                        if (repeatCount < 10) {
                            System.arraycopy(elements, index, trimmed, size, runLength)
                            size += runLength
                            repeatCount++
                        }
                        // The scan jumps past a matched block whether or not it was copied, so
                        // blocks beyond the tenth are dropped.
                        lastIndex = index + runLength - 1
                        repeated = true
                    }
                }
            }
            if (!repeated) {
                trimmed[size] = elements[index]
                size++
                repeatCount = 1
            }
            // Only the first frame of a matched block updates the map.
            lastIndexByElement[element] = index
            index = lastIndex + 1
        }
        val result = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(trimmed, 0, result, 0, size)
        @Suppress("UNCHECKED_CAST")
        return if (size < elements.size) result as Array<StackTraceElement> else elements
    }

    override fun queryFrom(temporal: TemporalSource): Any? {
        return when (type) {
            8 -> DateValue.from(temporal)
            else -> (temporal.query(SharedUtils.primaryZoneQuery) as ZoneValue?)
                ?: (temporal.query(SharedUtils.fallbackZoneQuery) as ZoneValue?)
        }
    }

    override fun writeBytes(sink: ByteSink, length: Int, value: Any, position: Int): Int {
        sink.put(position, value as ByteArray, length)
        // Returns the next write position, e.g. position 4 and length 3 give 7.
        return position + length
    }

    /**
     * While the stored status is undetermined, checks the read and write permissions of
     * [TrackedRecord] and stores the result.
     */
    suspend fun refreshGrantStatus(client: HealthClient): Boolean {
        // Only an undetermined status triggers a check. Any stored status returns false without
        // querying the client.
        if (HealthPreferences.healthPermissionStatus != HealthPermissionStatus.NOT_DETERMINE.rawValue) {
            return false
        }
        val granted = try {
            client.permissionController.grantedPermissions()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return false
        }
        // Either the read or the write permission is enough.
        val isGranted = granted.contains(PermissionStrings.forRead(TrackedRecord::class)) ||
            granted.contains(PermissionStrings.forWrite(TrackedRecord::class))
        // While this flag is set nothing is stored and false is returned. The flag clears only
        // once neither permission is held.
        if (HealthPreferences.prefs().getBoolean("hcGrantAdoptionBlocked", false)) {
            if (!isGranted) {
                HealthPreferences.setHCGrantAdoptionBlocked(false)
            }
            return false
        }
        // A denial stores nothing, leaving the status undetermined so the next call checks again.
        if (isGranted) {
            HealthPreferences.setIsHealthDialogNeeded(false)
            HealthPreferences.healthPermissionStatus = HealthPermissionStatus.GRANTED.rawValue
        }
        return isGranted
    }

    suspend fun hasAllPermissions(permissions: Set<String>, client: HealthClient): Boolean {
        // An empty set always returns true.
        return client.permissionController.grantedPermissions().containsAll(permissions)
    }

    suspend fun hasPermission(source: RecordTypeSource, access: PermissionAccess, client: HealthClient): Boolean {
        val recordType = source.recordType
        // Failures from the permission query propagate to the caller.
        val granted = client.permissionController.grantedPermissions()
        return when (access) {
            PermissionAccess.ReadPermission -> granted.contains(PermissionStrings.forRead(recordType))
            PermissionAccess.WritePermission -> granted.contains(PermissionStrings.forWrite(recordType))
        }
    }

    /**
     * Runs [onGranted] or [onDenied] depending on the permission. Failures of the callbacks
     * are returned; any other failure runs [onDenied] first.
     */
    suspend fun runWithPermission(
        onGranted: suspend () -> Unit,
        onDenied: suspend () -> Unit,
        source: RecordTypeSource,
        access: PermissionAccess,
        client: HealthClient?
    ): Any {
        try {
            // A null client is treated as denied, so onDenied runs and success is returned.
            val granted = if (client == null) false else hasPermission(source, access, client)
            try {
                if (granted) {
                    onGranted()
                } else {
                    onDenied()
                }
                return PermissionResult.success
            } catch (e: CancellationException) {
                throw e
            } catch (e: RemoteException) {
                return PermissionFailure(e)
            } catch (e: SecurityException) {
                return PermissionFailure(e)
            } catch (e: IOException) {
                return PermissionFailure(e)
            } catch (e: IllegalStateException) {
                return PermissionFailure(e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // onDenied is not guarded here, so an exception it throws propagates instead of being
            // returned.
            onDenied()
            return PermissionFailure(e)
        }
    }

    companion object {
        @JvmField
        val setWaterGoalHelper = SetWaterGoalCoroutineHelper()
        /**
         * Shared instances, one per type.
         */
        @JvmField
        val typeTwo = FeatureDispatcher(2)
        @JvmField
        val typeThree = FeatureDispatcher(3)
        @JvmField
        val typeFour = FeatureDispatcher(4)
        @JvmField
        val typeTwenty = FeatureDispatcher(20)
        @JvmField
        val typeTwentyOne = FeatureDispatcher(21)
        @JvmField
        val typeTwentyTwo = FeatureDispatcher(22)
        @JvmField
        val typeTwentyThree = FeatureDispatcher(23)
        @JvmField
        val typeTwentyFour = FeatureDispatcher(24)
        @JvmField
        val typeTwentyFive = FeatureDispatcher(25)
        @JvmField
        val typeTwentySix = FeatureDispatcher(26)
        @JvmField
        val typeTwentySeven = FeatureDispatcher(27)

        /**
         * Runs the event mapped to the given key on the executor, unless it is "other".
         *
         * @param eventName The key looked up in the event history
         * @param buttonText The button text
         * @return If a mapping exists for the key
         */
        @JvmStatic
        fun reportMappedEvent(eventName: String, buttonText: String): Boolean {
            var mappingEvent: String? = null
            try {
                // If EventHistory is flagged as crashed, no lookup happens and the method returns
                // false.
                if (!CrashShield.crashedObjects.contains(EventHistory::class.java)) {
                    if (EventHistory.eventsByPath.containsKey(eventName)) {
                        mappingEvent = EventHistory.eventsByPath[eventName]
                    }
                }
            } catch (localThrowable: Throwable) {
                CrashShield.handleThrowable(EventHistory::class.java, localThrowable)
            }

            if (mappingEvent == null) {
                return false // do not do anything for non-mapping rules
            }

            // A mapping of "other" still returns true but runs no task.
            if ("other" != mappingEvent) {
                val task = PreferenceWriter(
                    1,
                    mappingEvent, // mapping event
                    buttonText //Button text
                )
                try {
                    // Executor failures are swallowed and true is still returned.
                    CommonUtils2.getExecutor().execute(task)
                } catch (e: Exception) {
                }
            }

            return true
        }

        /**
         * Adding the click listener to the given view once per view
         *
         * @param rootView the view that receives the listener
         * @param view     the target view
         * @param activityName the activity name passed to the listener
         */
        @JvmStatic
        fun attachClickListener(rootView: View, view: View, activityName: String?) {
            // Keys by hash code, so views with equal hash codes count as already attached.
            val rootViewKey = rootView.hashCode()
            var existingListeners: HashSet<Int>?
            existingListeners = if (!CrashShield.crashedObjects.contains(SuggestedClickListener::class.java)) {
                try {
                    SuggestedClickListener.attachedViewKeys
                } catch (localThrowable: Throwable) {
                    CrashShield.handleThrowable(SuggestedClickListener::class.java, localThrowable)
                    null
                }
            } else {
                null
            }

            if (existingListeners!!.contains(rootViewKey)) {
                // if rootView already has touch listener, we won't set new listener
                return
            }

            val listener = SuggestedClickListener(rootView, view, activityName)
            if (!CrashShield.crashedObjects.contains(ListenerHook::class.java)) {
                try {
                    // Reads View's hidden listener holder to replace the click listener in place.
                    // If either field is missing it falls back to setOnClickListener.
                    var field: Field? = null
                    var field2: Field? = null
                    try {
                        val viewClass = Class
                            .forName("android.view.View")
                        field = viewClass.getDeclaredField("mListenerInfo")
                        val listenerClass = Class
                            .forName("android.view.View\$ListenerInfo")
                        field2 = listenerClass.getDeclaredField("mOnClickListener")
                    } catch (e: ClassNotFoundException) {
                        field2 = null
                    } catch (e: NoSuchFieldException) {
                        field2 = null
                    }

                    if (field != null && field2 != null) {
                        field.isAccessible = true
                        field2.isAccessible = true

                        var listener2: Any? = null
                        try {
                            field.isAccessible = true
                            listener2 = field.get(rootView)
                        } catch (e: IllegalAccessException) {
                        }

                        // With no listener holder yet, setOnClickListener creates one.
                        if (listener2 == null) {
                            rootView.setOnClickListener(listener)
                        } else {
                            // Writing the field directly leaves clickability unchanged, unlike
                            // setOnClickListener, which makes the view clickable.
                            field2[listener2] = listener
                        }
                    } else { // not all of these fields have been found.
                        rootView.setOnClickListener(listener)
                    }
                } catch (e: Exception) {
                } catch (localThrowable: Throwable) {
                    CrashShield.handleThrowable(ListenerHook::class.java, localThrowable)
                }
            }

            existingListeners = if (!CrashShield.crashedObjects.contains(SuggestedClickListener::class.java)) {
                try {
                    SuggestedClickListener.attachedViewKeys
                } catch (localThrowable: Throwable) {
                    CrashShield.handleThrowable(SuggestedClickListener::class.java, localThrowable)
                    null
                }
            } else {
                null
            }
            // The key is recorded even when ListenerHook is flagged as crashed and no listener was
            // attached.
            existingListeners!!.add(rootViewKey)
        }

        /**
         * Get the scaling factor for the given key.
         *
         * @return Scaling factor, 1.0 for unknown keys
         */
        @JvmStatic
        fun getFaceScale(key: String): Float {
            // Male and female keys share a factor. Any key not listed, such as "male76", gives
            // 1.0.
            return when (key) {
                "male64", "female64" -> 0.59f
                "male91", "female91" -> 0.5f
                "male66", "female66" -> 0.65f
                "male67", "female67" -> 0.84f
                "male68", "female68" -> 0.975f
                "male69", "female69" -> 0.93f
                "male70", "female70" -> 0.715f
                "male71", "female71" -> 0.5f
                "male72", "female72" -> 0.75f
                "male73", "female73" -> 0.62f
                "male74", "female74" -> 0.5f
                "male75", "female75" -> 0.83f
                "male77", "female77" -> 0.95f
                "male78", "female78" -> 0.5f
                "male79", "female79" -> 0.71f
                "male80", "female80" -> 0.62f
                "male81", "female81" -> 0.6f
                "male82", "female82" -> 0.69f
                "male83", "female83", "male84", "female84" -> 0.72f
                "male85", "female85" -> 0.62f
                "male86", "female86" -> 0.63f
                "male87", "female87" -> 0.5f
                "male88", "female88" -> 0.71f
                "male99", "female99", "male100", "male102", "female100", "female102" -> 0.64f
                else -> 1.0f
            }
        }


        @JvmStatic
        fun isAgeRangeSupported(age: String): Boolean {
            // Exact, case-sensitive match against 77..100 plus 102 and 104. 101 and 103 are
            // absent.
            return arrayOf(
                "male77","female77","male78",
                "female78","male79","female79",
                "male80","female80","male81",
                "female81","male82","female82",
                "male83","female83","male84",
                "female84","male85","female85",
                "male86","female86","male87",
                "female87","male88","female88",
                "male89","female89","male90",
                "female90","male91","female91",
                "male92","female92","male93",
                "female93","male94","female94",
                "male95","female95","male96",
                "female96","male97","female97",
                "male98","female98","male99",
                "female99","male100","female100",
                "male102","female102","male104",
                "female104"
            ).any { it == age }
        }

        /**
         * Log the suggested prediction event.
         *
         * @param buttonType The event name
         * @param textOrIdOfButton The text for this button
         * @param dense The feature values sent with the event
         */
        @JvmStatic
        fun logSuggestedEvent(
            buttonType: String,
            textOrIdOfButton: String,
            dense: FloatArray
        ) {
            // Logged events take priority: a name in both sets is only logged locally, never
            // reported.
            val isLoggedEvent = if (!CrashShield.crashedObjects.contains(SuggestedEventRegistry::class.java)) {
                try {
                    SuggestedEventRegistry.loggedEvents.contains(buttonType)
                } catch (localThrowable: Throwable) {
                    CrashShield.handleThrowable(SuggestedEventRegistry::class.java, localThrowable)
                    false
                }
            } else {
                false
            }
            if (isLoggedEvent) {
                val applicationContext: Context = CommonUtils2.getApplicationContext()
                val logger = AppEventLogger(
                    applicationContext, null
                )
                if (!CrashShield.crashedObjects.contains(logger)) {
                    try {
                        val parameters = Bundle()
                        // Marks the event as suggested and attaches the button text.
                        parameters.putString("_is_suggested_event", "1")
                        parameters.putString("_button_text", textOrIdOfButton)
                        logger.logEvent(parameters, buttonType)
                    } catch (localThrowable: Throwable) {
                        CrashShield.handleThrowable(logger, localThrowable)
                    }
                }
            } else {
                val isReportedEvent = if (!CrashShield.crashedObjects.contains(SuggestedEventRegistry::class.java)) {
                    try {
                        SuggestedEventRegistry.reportedEvents.contains(buttonType)
                    } catch (localThrowable: Throwable) {
                        CrashShield.handleThrowable(SuggestedEventRegistry::class.java, localThrowable)
                        false
                    }
                } else {
                    false
                }
                if (isReportedEvent) {
                    val parameters2 = Bundle()
                    try {
                        parameters2.putString("event_name", buttonType)
                        val metadata = JSONObject()
                        val featureValue = StringBuilder()
                        // Each value is followed by a comma, so [0.5, 1.0] gives "0.5,1.0,".
                        for (value in dense) {
                            featureValue.append(value)
                            featureValue.append(",")
                        }

                        metadata.put("dense", featureValue.toString())
                        metadata.put("button_text", textOrIdOfButton)
                        parameters2.putString("metadata", metadata.toString())
                        val postRequest: GraphApiRequester = GraphRequest.newRequest(
                            null,
                            String.format(
                                Locale.US,
                                "%s/suggested_events",
                                CommonUtils2.getApplicationId()
                            ),
                            null,
                            null
                        )
                        postRequest.setParameters(parameters2)
                        // Runs only if the metadata JSON was built. A JSONException skips the
                        // request silently.
                        postRequest.send()
                    } catch (e: JSONException) {
                    }
                }
            }
        }


    }
}
