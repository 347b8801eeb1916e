package unnamed

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthCredential

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URL
import java.net.URLEncoder
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocket

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.json.JSONObject

class StreamListenerAdapter : SectionPayloadConsumer, DeframerCallback, StreamStateCallback, CallListener,
    CredentialCallback, FutureResolver, AnalyticsEventReceiver, ViewResultCallback {

    @JvmField
    var type: Int = 0
    @JvmField
    var value: Any? = null
    @JvmField
    var cache: Any? = null
    @JvmField
    var listener: Any? = null

    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) {
        type = i
        value = o
        cache = o1
        listener = o2
    }

    constructor(o: Any?, o1: Any?, o2: Any?, z: Boolean, i: Int) {
        type = i
        listener = o
        value = o1
        cache = o2
    }

    constructor(activity: Activity, auth: FirebaseAuth, credentialManager: CredentialManagerClient) {
        type = 20
        value = activity
        cache = auth
        listener = credentialManager
    }

    constructor(c: String?, b1: HashMap<*, *>?) {
        type = 22
        cache = c
        value = b1
        listener = HashMap<String, String>()
    }

    constructor(c: MessageDeframer, b1: TaskQueue) {
        type = 4
        listener = ArrayDeque<InputStream>()
        cache = c
        value = b1
    }

    constructor(b1: AnalyticsLogger) {
        type = 8
        cache = Any()
        value = b1
    }

    constructor(b1: FileStore) {
        type = 0
        cache = null
        listener = null
        value = b1
    }

    constructor(c: FrameStatsReporter, view: View) {
        type = 24
        val sdk = Build.VERSION.SDK_INT
        // Null below API 33, so users of value must allow for it.
        value = if (sdk >= 34) FrameStatsApi34() else if (sdk >= 33) FrameStatsApi33() else null
        cache = c
        listener = view
    }

    constructor(context: Context) {
        type = 2
        // At most 5 sounds play at once.
        val soundPool = SoundPool.Builder().setMaxStreams(5).build()
        value = soundPool
        val sounds = LinkedHashMap<String, Int>()
        cache = sounds
        listener = LinkedHashSet<Any?>()
        // The load listener is set before load, so completion of the first sound is not missed.
        // The map keeps the sound id that load returns.
        soundPool.setOnLoadCompleteListener(SoundLoadListener(this, 2))
        sounds["CupLogSound"] = soundPool.load(context, R.raw.wm_savebutton, 1)
    }

    constructor(c: String, b1: RequestFactory) {
        type = 13
        listener = CrashLogger.getLogger()
        value = b1
        cache = c
    }

    constructor(d: WidgetContainer) {
        type = 7
        value = ArrayList<Widget>()
        cache = Measurement()
        listener = d
    }

    constructor(i: Int) {
        type = i
        when (i) {
            15 -> {
                value = LongArray(10)
                cache = LongArray(10)
                listener = LongArray(10)
            }

            else -> {
                value = HashMap<Any?, Any?>()
                cache = HashMap<Any?, Any?>()
                listener = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(v: StreamListenerAdapter) {
        type = 15
        // Copies all three 10-element arrays, so changes to the copy do not reach v.
        value = Arrays.copyOf(v.value as LongArray, 10)
        cache = Arrays.copyOf(v.cache as LongArray, 10)
        listener = Arrays.copyOf(v.listener as LongArray, 10)
    }

    constructor(repository: EmojiRepository, spanFactory: EmojiSpanFactory, glyphTester: GlyphTester, set: Set<*>) {
        type = 16
        value = spanFactory
        cache = repository
        listener = glyphTester
        if (!set.isEmpty()) {
            // Each excluded sequence is run through the matcher in exclusive mode with a limit of
            // one match, so no glyph check is made.
            for (codePoints in set as Set<IntArray>) {
                val s = String(codePoints, 0, codePoints.size)
                val callback = ExclusionCallback(s)
                processEmojiSequence(s, 0, s.length, 1, true, callback)
            }
        }
    }

    constructor(i: Int, z: Boolean) {
        type = i
    }

    constructor(b1: LoaderExecutor) {
        type = 1
        value = b1
    }

    constructor(url: URL, callback: RequestCallback, c: String) {
        type = 10
        value = url
        listener = callback
        cache = c
    }

    constructor(d: CallImpl, b1: CallObserver) {
        type = 11
        listener = d
        Checks.checkNotNull(b1, "observer")
        value = b1
    }

    constructor(d: AudioOutput) {
        type = 5
        listener = d
        val handler: Handler = MediaUtil.createHandler(null)
        value = handler
        val callback = StreamEventHandler(this)
        cache = callback
        // Stream events are delivered through the handler created here.
        d.audioTrack.registerStreamEventCallback(HandlerPostExecutor(0, handler), callback)
    }

    constructor(d: PendingOperation) {
        type = 9
        listener = d
        cache = AtomicBoolean(false)
        // The timeout task runs after 2000 ms. The flag starts false.
        value = (d.scheduler as SchedulerHolder).executor.schedule(TimeoutTask(this, 1), 2000L, TimeUnit.MILLISECONDS)
    }

    constructor(d: DeviceSession, context: Context) {
        type = 18
        listener = d
        // The context is held weakly, so the adapter does not keep it alive.
        value = WeakReference(context)
        val deviceIdListener = DeviceIdListener(this)
        cache = deviceIdListener
        val executor = d.executorFactory.create(d.executorConfig, null)
        context.registerDeviceIdChangeListener(ExecutorAdapter(executor, 0), deviceIdListener)
    }

    constructor(s: String, i: Int) {
        type = i
        when (i) {
            28 -> {
                val builder = FormatBuilder()
                builder.containerMimeType = MimeTypeUtil.normalize("video/mp2t")
                builder.sampleMimeType = MimeTypeUtil.normalize(s)
                value = androidx.media3.common.b(builder)
            }

            else -> {
                // For example, s = "abc" names the thread "ExoPlayer:Loader:abc".
                val threadName = "ExoPlayer:Loader:" + s
                val service: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory(threadName, 1))
                val releaseCallback = Callbacks(23)
                // Loader instances carry the executor-backed type.
                type = 1
                value = LoaderExecutor(service, releaseCallback)
            }
        }
    }

    override fun setReady(z: Boolean) {
        val queue = value as TaskQueue
        (queue as SerialTaskQueue).post(FlagTask(0, z, this))
    }

    /**
     * 8 is View.GONE, so the view also gives up its layout space.
     */
    override fun hideView(e: Throwable) {
        (value as View).visibility = 8
    }

    fun postFailure(e: Throwable) {
        val queue = value as TaskQueue
        (queue as SerialTaskQueue).post(ErrorTask(6, this, false, e))
    }

    override fun postVolumeChange(i: Int) {
        val queue = value as TaskQueue
        (queue as SerialTaskQueue).post(DeframerTask(this, i, 2))
    }

    override fun configureTrack(c: TimestampShifter, gn: ExtractorSink, idSource: TrackIdSource) {
        cache = c
        // A new id is generated before it is read, so each configured track gets its own id.
        idSource.generateNewId()
        val output = gn.track(idSource.getTrackId(), 5)
        listener = output
        output.setFormat(value as androidx.media3.common.b)
    }

    override fun onSampleReceived(mp: ParsableBytes) {
        val adjuster = cache as TimestampShifter
        val lastAdjustedTimestampUs = adjuster.getLastAdjustedTimestampUs()
        val timestampOffsetUs = adjuster.getTimestampOffsetUs()
        // Nothing is written while either value equals this sentinel, and such samples are dropped
        // rather than held.
        if (lastAdjustedTimestampUs != -9223372036854775807L && timestampOffsetUs != -9223372036854775807L) {
            val b1 = value as androidx.media3.common.b
            // When the offset changes, a rebuilt format is stored and pushed to the output before
            // the sample, so the data is written under the new offset.
            if (timestampOffsetUs != b1.t) {
                val builder = b1.a()
                builder.subsampleOffsetUs = timestampOffsetUs
                val b2 = androidx.media3.common.b(builder)
                value = b2
                (listener as SampleOutput).setFormat(b2)
            }
            // All remaining bytes go out as one sample with flag 1 at the last adjusted timestamp.
            val a1 = mp.bytesLeft()
            (listener as SampleOutput).writeData(a1, mp)
            (listener as SampleOutput).commitSample(lastAdjustedTimestampUs, 1, a1, 0, null)
        }
    }

    override fun attachCompleter(completer: FutureCompleter): Any {
        completer.addCancellationListener(CancelTask(this, 17), ImmediateExecutor.getInstance())
        (listener as ScheduledFutureHolder).completerRef.set(completer)
        return "HandlerScheduledFuture-" + (cache as Callable<*>).toString()
    }

    override fun onTrackChanged(g2a1: MessageSource) {
        when (type) {
            4 -> {
                while (true) {
                    // Drains every available stream into the deque until next() returns null.
                    val stream = g2a1.next() ?: return
                    (listener as ArrayDeque<InputStream>).add(stream)
                }
            }

            else -> {
                val call = listener as CallImpl
                PerfTrace.startTask()
                try {
                    PerfTrace.attachTag()
                    PerfTrace.linkIn()
                    call.callExecutor.execute(ListenerTask(this, g2a1))
                } catch (th: Throwable) {
                    // Any failure while closing the trace task is attached as suppressed, and the
                    // original throwable is rethrown unchanged.
                    try {
                        PerfTrace.TASK_CLOSEABLE.javaClass
                    } catch (th2: Throwable) {
                        th.addSuppressed(th2)
                    }
                    throw th
                }
                PerfTrace.TASK_CLOSEABLE.javaClass
            }
        }
    }

    override fun onCredentialResult(o: Any?) {
        val o1 = o as CredentialException
        val lb: SignInResult =
            when {
                // Outcomes are matched by comparing type strings with freshly built exception
                // instances. Anything else becomes SignInError.
                o1.type == CancelledCredentialException(null).type -> SignInOutcome.cancelled
                o1.type == CredentialUnavailableException(null, 0).type -> SignInOutcome.unavailable
                else -> SignInError(o1)
            }
        (cache as CancellableContinuation<Any?>).resume(lb)
    }

    override fun onMetadata(po: CallMetadata) {
        val call = listener as CallImpl
        PerfTrace.startTask()
        try {
            PerfTrace.attachTag()
            PerfTrace.linkIn()
            call.callExecutor.execute(ListenerTask(this, po))
        } catch (th: Throwable) {
            try {
                PerfTrace.TASK_CLOSEABLE.javaClass
            } catch (th2: Throwable) {
                th.addSuppressed(th2)
            }
            throw th
        }
        PerfTrace.TASK_CLOSEABLE.javaClass
    }

    override fun onReset() {
        val call = listener as CallImpl
        // Skipped for methods where the client sends a single message.
        if (call.method.getType().clientSendsOneMessage()) {
            return
        }
        PerfTrace.startTask()
        try {
            PerfTrace.attachTag()
            PerfTrace.linkIn()
            call.callExecutor.execute(ReadyTask(this))
        } catch (th: Throwable) {
            try {
                PerfTrace.TASK_CLOSEABLE.javaClass
            } catch (th2: Throwable) {
                th.addSuppressed(th2)
            }
            throw th
        }
        PerfTrace.TASK_CLOSEABLE.javaClass
    }

    override fun onAnalyticsEvent(bundle: Bundle?, name: String?) {
        val latch = listener as CountDownLatch?
        if (latch != null && "_ae" == name) {
            latch.countDown()
        }
    }

    override fun logCrashEvent(bundle: Bundle) {
        synchronized(cache as Any) {
            CrashLogger.getLogger().logDebug("Logging event _ae to Firebase Analytics with params $bundle")
            // The latch is installed before logEvent, so an "_ae" callback that arrives during
            // logEvent still counts it down. The lock on cache keeps one latch in play at a time.
            listener = CountDownLatch(1)
            (value as AnalyticsLogger).logEvent(bundle)
            CrashLogger.getLogger().logDebug("Awaiting app exception callback from Analytics...")
            try {
                // Waits at most 500 ms. A timeout or interruption is only logged, and the event is
                // not resent.
                if ((listener as CountDownLatch).await(500L, TimeUnit.MILLISECONDS)) {
                    CrashLogger.getLogger().logDebug("App exception callback received from Analytics listener.")
                } else {
                    CrashLogger.getLogger()
                        .logWarning("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (e: InterruptedException) {
                CrashLogger.getLogger().logError("Interrupted while awaiting app exception callback from Analytics listener.", null)
            }
            // Cleared after the wait, so late "_ae" callbacks find no latch and do nothing.
            listener = null
        }
    }

    override fun onLoaded(z0a1: CallStatus, dn: ProgressState, po: CallMetadata) {
        PerfTrace.startTask()
        try {
            PerfTrace.attachTag()
            closeCall(z0a1, po)
        } catch (th: Throwable) {
            try {
                PerfTrace.TASK_CLOSEABLE.javaClass
            } catch (th2: Throwable) {
                th.addSuppressed(th2)
            }
            throw th
        }
        PerfTrace.TASK_CLOSEABLE.javaClass
    }

    fun putAttribute(oz: AttributeValue) {
        val c: AttributeKey = AttributeKeys.key
        var i = 0
        while (true) {
            val size = (listener as Array<Array<Any?>>).size
            if (i >= size) {
                i = -1
                break
            } else if (c === (listener as Array<Array<Any?>>)[i][0]) {
                break
            } else {
                i++
            }
        }
        // Key absent: the table grows by one row. Existing rows are copied by reference and the
        // new pair goes in the last slot. For example, 3 rows grow to 4 and index 3 is written.
        if (i == -1) {
            val os = java.lang.reflect.Array.newInstance(Any::class.java, (listener as Array<Array<Any?>>).size + 1, 2)
                    as Array<Array<Any?>>
            val d = listener as Array<Array<Any?>>
            System.arraycopy(d, 0, os, 0, d.size)
            listener = os
            i = os.size - 1
        }
        (listener as Array<Array<Any?>>)[i] = arrayOf(c, oz)
    }

    override fun onResult(o: Any?) {
        val q = o as CredentialResponse
        val c = cache as CancellableContinuation<Any?>
        try {
            val adapter = listener as StreamListenerAdapter
            (value as CoroutineScope).launch {
                c.resume(signInWithCredentialResponse(adapter, q))
            }
        } catch (e2: Throwable) {
            c.resume(SignInError(Exception(e2)))
        }
    }

    override fun onSuccess(o: Any?) {
        val view2 = o as View
        val viewGroup = cache as ViewGroup
        val view = value as View
        val layoutParams = view.layoutParams
        if (layoutParams != null) {
            view2.id = R.id.exo_media_route_button_placeholder
            view2.layoutParams = layoutParams
            // The index is read before removal, so the replacement takes the placeholder's exact
            // position.
            val indexOfChild = viewGroup.indexOfChild(view)
            viewGroup.removeView(view)
            viewGroup.addView(view2, indexOfChild)
            view2.visibility = 0
            (listener as RouteButtonHost).controller.setRouteButton(view2, true)
            return
        }
        // A placeholder with no layout params is an illegal state, and nothing is swapped.
        Errors.illegalState("The media route button placeholder missing layout params.")
    }

    fun buildParameters(): CipherParameters? {
        val keySize = value as Int?
        val tagSize = cache as Int?
        val variant = listener as CipherVariant?
        if (keySize == null) {
            Callbacks.failState("key size not set")
            return null
        } else if (tagSize == null) {
            Callbacks.failState("tag size not set")
            return null
        } else if (variant == null) {
            Callbacks.failState("variant not set")
            return null
        }
        return CipherParameters(keySize, tagSize, variant)
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        // Sizes are in bytes. The message reports bits, so 24 gives "Invalid key size 192".
        if (keySize == 16 || keySize == 32) {
            value = keySize
        } else {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    (keySize * 8)
                )
            )
        }
    }

    /**
     * Missing names build up with leading spaces. With both missing the message is "Missing
     * required properties: backendName priority". value (the byte array) is optional.
     */
    fun buildContext(): BackendContext? {
        var str = ""
        if (cache as String? == null) {
            str = " backendName"
        }
        if (listener as EventPriority? == null) {
            str += " priority"
        }
        return if (str.isEmpty()) {
            BackendContext(cache as String?, value as ByteArray?, listener as EventPriority?)
        } else {
            Errors.illegalState("Missing required properties:".plus(str))
            null
        }
    }

    fun setAddresses(list: List<*>) {
        Checks.checkArgument("addrs is empty", !list.isEmpty())
        // Stored as an unmodifiable copy, so later changes to list are not seen. An empty list is
        // rejected first.
        value = Collections.unmodifiableList(ArrayList(list))
    }

    fun setBackendName(c: String?) {
        if (c != null) {
            cache = c
            return
        }
        Failures.nullValue("Null backendName")
    }

    fun closeCall(z0a1: CallStatus, po: CallMetadata) {
        val call = listener as CallImpl
        var deadline: Deadline? = call.callOptions.getDeadline()
        val contextDeadline: Deadline? = call.context.getDeadline()
        // The effective deadline is the earlier of the call-option and context deadlines, or
        // whichever one exists. checkTicker runs before the two are compared.
        if (deadline != null) {
            if (contextDeadline != null) {
                deadline.checkTicker(contextDeadline)
                if (!deadline.isBefore(contextDeadline)) {
                    deadline = contextDeadline
                }
            }
        } else {
            deadline = contextDeadline
        }
        var status = z0a1
        var metadata = po
        // A cancellation at or after the deadline is reported as DEADLINE_EXCEEDED. The original
        // metadata is replaced with an empty CallMetadata.
        if (status.getCode() == StatusCode.CANCELLED && deadline != null && deadline.isExpired()) {
            val insight = InsightBuilder(3, 0.toByte())
            call.stream.appendTimeoutInsight(insight)
            status = CallStatus.DEADLINE_EXCEEDED.withDescription("ClientCall was cancelled at or after deadline. $insight")
            metadata = CallMetadata()
        }
        PerfTrace.linkIn()
        call.callExecutor.execute(CloseTask(this, status, metadata))
    }

    /**
     * Creates a GET request with the default headers (User-Agent and X-CRASHLYTICS-DEVELOPER-TOKEN)
     * and the given query parameters.
     */
    fun createRequest(map: HashMap<*, *>): StreamListenerAdapter {
        // The new request reuses this instance's url. Its headers map starts empty before the
        // defaults go in.
        val c = cache as String
        val v = StreamListenerAdapter(c, map)
        val userAgent = "Crashlytics Android SDK/" + SdkInfo.getVersion()
        val d = v.listener as HashMap<String, String>
        d["User-Agent"] = userAgent
        d["X-CRASHLYTICS-DEVELOPER-TOKEN"] = "DEVELOPER_TOKEN_PLACEHOLDER"
        return v
    }

    fun handleResponse(response: NetworkResponse): JSONObject? {
        val url = cache as String?
        val code = response.code
        val logger = listener as CrashLogger
        logger.logDebug("Settings response code was: $code")
        // Only 200 to 203 count as success. Any other code is logged with the url and yields null.
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            logger.logError(TextConcat.withNumber(code, "Settings request failed; (status: ", ") from ", url), null)
            return null
        }
        val body = response.body
        try {
            return JSONObject(body)
        } catch (e: Exception) {
            logger.logWarning("Failed to parse settings JSON from $url", e)
            logger.logWarning("Settings response $body", null)
            return null
        }
    }

    fun findMatchingMethod(c: Class<*>): Method? {
        val method = findAccessibleMethod(c, cache as String?, listener as Array<Class<*>>?)
        if (method != null) {
            val returnType = value as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                return null
            }
        }
        return method
    }

    @Throws(IOException::class)
    fun fetchSettings(): NetworkResponse {
        // Must not run on the main thread.
        ThreadChecks.checkBackgroundThread()
        var str: String? = null
        var inputStream: InputStream? = null
        var connection: HttpsURLConnection? = null
        var responseCode = 0
        try {
            val url = buildQueryUrl(cache as String, value as HashMap<String, String?>)
            CrashLogger.getLogger().logDebug("GET Request URL: $url")
            connection = URL(url).openConnection() as HttpsURLConnection
            // Read and connect timeouts are 10 s each.
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for (entry in (listener as HashMap<String, String?>).entries) {
                connection.addRequestProperty(entry.key, entry.value)
            }
            connection.connect()
            responseCode = connection.responseCode
            inputStream = connection.inputStream
            if (inputStream != null) {
                // The body is decoded as UTF-8 in 8192-char chunks. It stays null when there is no
                // input stream.
                val reader: Reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                val cArr = CharArray(8192)
                val sb = StringBuilder()
                while (true) {
                    val read = reader.read(cArr)
                    if (read == -1) {
                        break
                    }
                    sb.append(cArr, 0, read)
                }
                str = sb.toString()
            }
        } catch (e: Throwable) {
            // The stream is closed and the connection dropped on both the failure and the success
            // path.
            inputStream?.close()
            connection?.disconnect()
            throw e
        }
        inputStream?.close()
        connection?.disconnect()
        return NetworkResponse(responseCode, str)
    }

    fun invokeSocketMethod(socket: SSLSocket, vararg os: Any?): Any? {
        val method = findMatchingMethod(socket.javaClass)
            ?: throw AssertionError("Method " + (cache as String?) + " not supported for object " + socket)
        try {
            return method.invoke(socket, *os)
        } catch (e: IllegalAccessException) {
            val error = AssertionError("Unexpectedly could not call: $method")
            error.initCause(e)
            throw error
        }
    }

    fun invokeSocketMethodOptional(socket: SSLSocket, vararg os: Any?) {
        try {
            // A missing method is ignored, and so is an inaccessible one. A RuntimeException
            // thrown by the target is rethrown as is, while checked ones are wrapped in
            // AssertionError.
            val method = findMatchingMethod(socket.javaClass) ?: return
            try {
                method.invoke(socket, *os)
            } catch (e: IllegalAccessException) {
                // Inaccessible methods are skipped.
            }
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    fun invokeSocketMethodOrThrow(socket: SSLSocket, vararg os: Any?): Any? {
        try {
            return invokeSocketMethod(socket, *os)
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    fun isAttached(): Boolean {
        return (cache as AttachedTask?) != null
    }

    fun layoutPass(l: WidgetContainer, i: Int, i1: Int, i2: Int) {
        val minWidth: Int = l.getMinWidth()
        val minHeight: Int = l.getMinHeight()
        // Minimums are zeroed around the size writes and then restored, so the container keeps its
        // original minimums.
        l.setMinWidth(0)
        l.setMinHeight(0)
        l.setWidth(i1)
        l.setHeight(i2)
        l.setMinWidth(minWidth)
        l.setMinHeight(minHeight)
        val container = listener as WidgetContainer
        container.setPass(i)
        container.layout()
    }

    fun collectWrapContent(l: WidgetContainer) {
        val array = value as ArrayList<Widget>
        array.clear()
        val size: Int = l.children.size
        for (i in 0 until size) {
            val widget = l.children.get(i) as Widget
            val horizontalDimensionBehaviour = widget.getHorizontalDimensionBehaviour()
            val matchConstraint = SizeBehaviour.MATCH_CONSTRAINT
            // Collects children that use MATCH_CONSTRAINT on either axis, then marks the graph for
            // recomputation.
            if (horizontalDimensionBehaviour == matchConstraint || widget.getVerticalDimensionBehaviour() == matchConstraint) {
                array.add(widget)
            }
        }
        l.graph.invalidated = true
    }

    fun measureWidget(j: Int, hn: WidgetMeasurer, k: Widget): Boolean {
        val measure = cache as Measurement
        val horizontalDimensionBehaviour = k.getHorizontalDimensionBehaviour()
        val modes = k.matchConstraintModes
        measure.horizontalBehaviour = horizontalDimensionBehaviour
        measure.verticalBehaviour = k.getVerticalDimensionBehaviour()
        measure.horizontalDimension = k.getWidth()
        measure.verticalDimension = k.getHeight()
        measure.needsSolverPass = false
        measure.measureStrategy = j
        val matchConstraint = SizeBehaviour.MATCH_CONSTRAINT
        val horizontalMatch = measure.horizontalBehaviour == matchConstraint
        val verticalMatch = measure.verticalBehaviour == matchConstraint
        val horizontalRatio = horizontalMatch && k.aspectRatio > 0.0f
        val verticalRatio = verticalMatch && k.aspectRatio > 0.0f
        // A ratio-driven side in mode 4 is handed to the measurer as FIXED.
        if (horizontalRatio && modes[0] == 4) {
            measure.horizontalBehaviour = SizeBehaviour.FIXED
        }
        if (verticalRatio && modes[1] == 4) {
            measure.verticalBehaviour = SizeBehaviour.FIXED
        }
        hn.measure(k, measure)
        k.setWidth(measure.measuredWidth)
        k.setHeight(measure.measuredHeight)
        k.setHasBaseline(measure.measuredHasBaseline)
        k.setBaselineDistance(measure.measuredBaseline)
        // Strategy is reset after measuring. needsSolverPass is whatever the measurer left.
        measure.measureStrategy = 0
        return measure.needsSolverPass
    }

    fun getFloatValue(yz: StyleValue?): Float {
        val hashMap = value as HashMap<*, *>
        val hashMap2 = cache as HashMap<*, *>
        if (yz is VariableRef) {
            val s: String = yz.variableName()
            // Float variables take precedence over integer ones of the same name. Unknown names
            // and other value kinds give 0.
            if (hashMap2.containsKey(s)) {
                return (hashMap2[s] as FloatVariable).value()
            }
            if (hashMap.containsKey(s)) {
                return (hashMap[s] as Int).toFloat()
            }
        } else if (yz is NumberValue) {
            return yz.getFloat()
        }
        return 0.0f
    }

    fun playSound(context: Context, i: Int) {
        val audioManager = context.getSystemService("audio") as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(3).toFloat()
        val currentVolume = audioManager.getStreamVolume(3).toFloat()
        // Plays at the current fraction of stream 3's maximum volume, for example 6 of 15 gives
        // 0.4 on both channels. A maximum of 0 gives full volume, and a current level of 0 skips
        // playback.
        val f = if (maxVolume > 0.0f) currentVolume / maxVolume else 1.0f
        if (f > 0.0f) {
            (value as SoundPool).play(i, f, f, 1, 0, 1.0f)
        }
    }

    /**
     * Walks a trie of emoji sequences from start and reports each match to rc. It stops at end,
     * after maxEmojiCount reported matches, or once rc.handleEmoji returns false. start must be a
     * valid index, because the first code point is read before the bounds check.
     */
    fun processEmojiSequence(
        input: CharSequence, start: Int, end: Int,
        maxEmojiCount: Int, exclusive: Boolean, rc: ProcessCallback
    ): Any? {
        val glyphTester = listener as GlyphTester
        val uc = EmojiMatcher((cache as EmojiRepository).getRootNode())
        var codePointAt = Character.codePointAt(input, start)
        var i = start
        var i3 = 0
        var z1 = true
        loop@ while (true) {
            val matchStart = i
            while (i < end && i3 < maxEmojiCount && z1) {
                val children: SparseArray<*>? = uc.currentNode.children
                val node: EmojiNode? = if (children == null) null else children.get(codePointAt) as EmojiNode?
                val action: Int
                if (uc.state != 2) {
                    if (node == null) {
                        uc.reset()
                        action = 1
                    } else {
                        uc.state = 2
                        uc.currentNode = node
                        uc.currentDepth = 1
                        action = 2
                    }
                } else if (node != null) {
                    uc.currentNode = node
                    uc.currentDepth++
                    action = 2
                } else if (codePointAt == 65038) {
                    // text presentation selector (U+FE0E)
                    uc.reset()
                    action = 1
                } else if (codePointAt != 65039) {
                    // A code point with no child ends the match only if the node reached so far
                    // carries data. A one-code-point match also needs acceptsSingleCodepoint;
                    // otherwise the attempt is discarded.
                    if (uc.currentNode.getData() != null) {
                        if (uc.currentDepth == 1) {
                            if (!uc.acceptsSingleCodepoint()) {
                                uc.reset()
                                action = 1
                            } else {
                                uc.flushNode = uc.currentNode
                                uc.reset()
                                action = 3
                            }
                        } else {
                            uc.flushNode = uc.currentNode
                            uc.reset()
                            action = 3
                        }
                    } else {
                        uc.reset()
                        action = 1
                    }
                } else {
                    // emoji presentation selector (U+FE0F)
                    action = 2
                }
                // Recorded for every code point examined, including ones that reset the matcher.
                uc.lastCodepoint = codePointAt
                when (action) {
                    1 -> {
                        // No match from matchStart: restart one code point after where this
                        // attempt began, not after i. A failed long prefix therefore still lets a
                        // shorter emoji start inside it.
                        i = Character.charCount(Character.codePointAt(input, matchStart)) + matchStart
                        if (i < end) {
                            codePointAt = Character.codePointAt(input, i)
                        }
                        continue@loop
                    }

                    2 -> {
                        i = Character.charCount(codePointAt) + i
                        if (i < end) {
                            codePointAt = Character.codePointAt(input, i)
                        }
                    }

                    3 -> {
                        // In non-exclusive mode the glyph test is cached on the metadata and run
                        // only while it reads 0. A cached 2 drops the match with no callback, and
                        // it does not count toward maxEmojiCount.
                        if (!exclusive) {
                            val flushMetadata = uc.getFlushMetadata()
                            if (flushMetadata.getHasGlyph() == 0) {
                                flushMetadata.getSdkAdded()
                                flushMetadata.setHasGlyph(glyphTester.hasGlyph(input, matchStart, i))
                            }
                            if (flushMetadata.getHasGlyph() == 2) {
                                continue@loop
                            }
                        }
                        // Action 3 does not advance i, so the code point that ended this match is
                        // examined again as the start of the next one.
                        z1 = rc.handleEmoji(input, matchStart, i, uc.getFlushMetadata())
                        i3++
                        continue@loop
                    }
                }
            }
            // Flushes a match still pending when input runs out, under the same depth, count,
            // callback and glyph rules as action 3.
            if (uc.state == 2 && uc.currentNode.getData() != null
                && (uc.currentDepth > 1 || uc.acceptsSingleCodepoint()) && i3 < maxEmojiCount
                && z1
            ) {
                if (!exclusive) {
                    val currentMetadata = uc.getCurrentMetadata()
                    if (currentMetadata.getHasGlyph() == 0) {
                        currentMetadata.getSdkAdded()
                        currentMetadata.setHasGlyph(glyphTester.hasGlyph(input, matchStart, i))
                    }
                    if (currentMetadata.getHasGlyph() != 2) {
                        rc.handleEmoji(input, matchStart, i, uc.getCurrentMetadata())
                    }
                } else {
                    rc.handleEmoji(input, matchStart, i, uc.getCurrentMetadata())
                }
            }
            return rc.getResult()
        }
    }

    suspend fun requestCredential(a: CoroutineScope): Any? {
        val b1 = value as Activity
        val serverClientId = b1.getString(R.string.web_client_id)
        // An empty server client id returns null without starting a request.
        if (serverClientId.length <= 0) {
            Errors.illegalArgument("serverClientId should not be empty")
            return null
        }
        // A fresh random nonce goes with every request.
        val uuid = UUID.randomUUID().toString()
        val y = GoogleIdOption(serverClientId, uuid)
        val arrayList = ArrayList<GoogleIdOption>()
        arrayList.add(y)
        val p = CredentialRequest(arrayList.toList())
        try {
            val result = suspendCancellableCoroutine<Any?> { continuation ->
                val signal = CancellationSignal()
                val v = StreamListenerAdapter(a, continuation, this, 19)
                val mainExecutor: Executor = b1.mainExecutor
                val ic: CredentialSource? = ProviderFactory.getBestProvider(ProviderFactory(b1), p)
                // With no provider available, the unavailable outcome is delivered at once through
                // the same callback path.
                if (ic == null) {
                    v.onCredentialResult(
                        CredentialUnavailableException(
                            "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                            2
                        )
                    )
                } else {
                    ic.onGetCredential(b1, p, signal, mainExecutor, v)
                }
                // Cancelling the coroutine cancels the platform request through the signal.
                continuation.invokeOnCancellation(CancelSignalHandler(signal, 1))
            }
            return result as SignInResult
        } catch (e: Exception) {
            return SignInError(e)
        }
    }

    suspend fun signInWithGoogleCredential(credential: GoogleAuthCredential): Any {
        try {
            // Tasks.await blocks, so it runs on the IO dispatcher.
            val result = withContext(Dispatchers.IO) {
                Tasks.await((cache as FirebaseAuth).signInWithCredential(credential))
            }
            val user: FirebaseUser? = (result as AuthResult).user
            val email = user?.email
            // A missing user or email still counts as success, with an empty string.
            return SignInSuccess(email ?: "")
        } catch (e: Exception) {
            return SignInError(e)
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: StreamListenerAdapter? = null
        @JvmField
        val defaultInstance = DefaultProvider(0)
        @JvmField
        val pool = ObjectPool(8)
        @JvmField
        val shortTimeout = RetryAction(2, -9223372036854775807L)
        @JvmField
        val longTimeout = RetryAction(3, -9223372036854775807L)
        @JvmField
        val retryPolicy = RetryPolicy(18)

        @JvmStatic
        fun findAccessibleMethod(c: Class<*>?, s: String?, array: Array<Class<*>>?): Method? {
            if (c == null) {
                return null
            }
            // only public classes and public methods are used
            if (c.modifiers and 1 == 0) {
                // A non-public class defers to its superclass, and the walk ends with null when
                // the superclass runs out.
                return findAccessibleMethod(c.superclass, s, array)
            }
            val method: Method = try {
                c.getMethod(s, *(array ?: emptyArray()))
            } catch (ignored: NoSuchMethodException) {
                return null
            }
            // An existing method is returned only if it is also public. A NoSuchMethodException
            // yields null and does not move on to the superclass.
            if (method.modifiers and 1 != 0) {
                return method
            }
            return null
        }

        @JvmStatic
        fun createAppInfoParams(ql: AppRequestData): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            map["build_version"] = ql.buildVersion
            map["display_version"] = ql.displayVersion
            map["source"] = Integer.toString(ql.source)
            val f: String? = ql.instanceId
            // The instance parameter is sent only when the id is non-empty.
            if (!TextUtils.isEmpty(f)) {
                map["instance"] = f
            }
            return map
        }

        @JvmStatic
        fun persistSessionId(tq: FileStore, s: String?, s1: String?) {
            if (s == null || s1 == null) {
                return
            }
            try {
                // Writes an empty marker file named "aqs." plus the id. Null arguments skip it,
                // and I/O failures are only logged.
                tq.getSessionFile(s, "aqs.".plus(s1)).createNewFile()
            } catch (exception: IOException) {
                CrashLogger.getLogger().logWarning("Failed to persist App Quality Sessions session id.", exception)
            }
        }

        @JvmStatic
        suspend fun signInWithCredentialResponse(v: StreamListenerAdapter, q: CredentialResponse): Any {
            val credential: StoredCredential = q.getCredential()
            // Only a custom credential of the Google ID token type is signed in. Token parse
            // failures and other types become SignInError.
            if (credential is CustomStoredCredential) {
                if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    try {
                        val idToken: String = GoogleIdToken.fromBundle(credential.data).getIdToken()
                        val googleCredential = GoogleAuthCredential(idToken, null)
                        return v.signInWithGoogleCredential(googleCredential)
                    } catch (e: IdTokenParsingException) {
                        return SignInError(e)
                    }
                }
                return SignInError(IllegalArgumentException("Invalid credential type"))
            }
            return SignInError(IllegalArgumentException("Unsupported credential"))
        }

        @JvmStatic
        fun addCrashlyticsHeaders(v: StreamListenerAdapter, ql: AppRequestData) {
            // Fixed headers are always set, and optional ones only when non-null.
            putHeaderIfPresent(v, "X-CRASHLYTICS-GOOGLE-APP-ID", ql.googleAppId)
            val headers = v.listener as HashMap<String, String>
            headers["X-CRASHLYTICS-API-CLIENT-TYPE"] = "android"
            putHeaderIfPresent(v, "X-CRASHLYTICS-API-CLIENT-VERSION", SdkInfo.getVersion())
            headers["Accept"] = "application/json"
            putHeaderIfPresent(v, "X-CRASHLYTICS-DEVICE-MODEL", ql.deviceModel)
            putHeaderIfPresent(v, "X-CRASHLYTICS-OS-BUILD-VERSION", ql.osBuildVersion)
            putHeaderIfPresent(v, "X-CRASHLYTICS-OS-DISPLAY-VERSION", ql.osDisplayVersion)
            putHeaderIfPresent(
                v, "X-CRASHLYTICS-INSTALLATION-ID",
                ql.installIdProvider.getInstallIds().getCrashlyticsInstallId()
            )
        }

        /**
         * If the given value is present, set it as a header.
         */
        @JvmStatic
        fun putHeaderIfPresent(v: StreamListenerAdapter, s: String, s1: String?) {
            if (s1 != null) {
                (v.listener as HashMap<String, String>)[s] = s1
            }
        }

        /**
         * Builds a query URL from a url and the given parameters. If the url already contains
         * query parameters the parameters will be appended to the query string.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildQueryUrl(url: String, query: HashMap<String, String?>): String {
            val sb = StringBuilder()
            val iterator = query.entries.iterator()
            val first = iterator.next()
            sb.append(first.key)
            sb.append("=")
            // A null value is written as an empty value ("k="). Values are URL-encoded as UTF-8,
            // so "a b" becomes "a+b". Pair order follows HashMap iteration order.
            sb.append(first.value?.let { URLEncoder.encode(it, "UTF-8") } ?: "")
            while (iterator.hasNext()) {
                val next = iterator.next()
                sb.append("&")
                sb.append(next.key)
                sb.append("=")
                sb.append(next.value?.let { URLEncoder.encode(it, "UTF-8") } ?: "")
            }
            val params = sb.toString()
            if (params.isEmpty()) {
                return url
            }
            // An existing query is extended, adding "&" only if the url does not already end with
            // one. For example, "base?a=1" plus "k=v" gives "base?a=1&k=v".
            if (url.contains("?")) {
                return url + (if (!url.endsWith("&")) "&$params" else params)
            }
            return TextConcat.of(url, "?", params)
        }

        @JvmStatic
        fun deleteEmojiSpan(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // Acts only on a collapsed cursor. A ranged selection or a missing selection (-1)
                // is left to default handling and returns false.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, EmojiMarkSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Backspace removes the span when the cursor sits at its end, and
                            // forward delete when it sits at its start. Either key removes it when
                            // the cursor is strictly inside. The whole span goes in one edit.
                            if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }
}
