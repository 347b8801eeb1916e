/*
 * Combines an abstract drag callback contract with a companion of standalone static helpers.
 * Subclasses must report drag state, position changes, clamped coordinates, capture decisions and
 * release velocities, while the capture and drag-range hooks have defaults. The companion turns
 * event records into Bundles, chooses or merges camera state callbacks, maps credential error type
 * strings and script option numbers to typed results, looks up app function metadata, reads
 * display rounded corners, gzips a stream into a file, interleaves strings and races two Tasks.
 * Its fields are created once for the class, and raceTasks passes ZERO_VALUE_HOLDER as the
 * executor for both continuations.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.View
import com.google.android.gms.internal.mlkit_vision_text_common.zzsb
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPOutputStream

abstract class ViewDragCallbackUtils {
    abstract fun onViewDragStateChanged(state: Int)
    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)
    open fun onViewCaptured(activePointerId: Int, capturedChild: View) {

    }

    companion object {
        /**
         * Passed as the executor argument to both continueWithTask calls in raceTasks.
         */
        @JvmField
        val ZERO_VALUE_HOLDER = BoxedInt(0)

        /**
         * Each marker is a separate instance with its own label, so callers can tell the three
         * apart by identity.
         */
        @JvmField
        val NULL_MARKER = AngleWrapper("NULL")

        @JvmField
        val UNINITIALIZED_MARKER = AngleWrapper("UNINITIALIZED")

        @JvmField
        val DONE_MARKER = AngleWrapper("DONE")

        @JvmField
        val SHARED_LOCK = SharedLock()

        @JvmStatic
        fun toEventBundles(events: ArrayList<EventRecord>): ArrayList<BaseBundle?> {
            // Builds one new Bundle per record, in input order, holding only event_type and
            // event_timestamp; an empty list gives an empty result, and no entry is null despite
            // the nullable element type.
            val eventBundles: ArrayList<BaseBundle?> = ArrayList<BaseBundle?>()
            for (event in events) {
                val dropBox: BaseBundle = Bundle()
                dropBox.putInt("event_type", event.eventType)
                dropBox.putLong("event_timestamp", event.eventTimestamp)
                eventBundles.add(dropBox)
            }
            return eventBundles
        }

        /**
         * Runs [block]; a failure thrown by it keeps [cause] as a suppressed exception.
         */
        @JvmStatic
        suspend fun invokeAndResume(
            continuation: Collector,
            block: suspend (Collector, Throwable?) -> Unit,
            cause: Throwable?
        ) {
            // When block succeeds, cause is neither thrown nor recorded; it only matters if block
            // fails.
            try {
                block.invoke(continuation, cause)
            } catch (e: Throwable) {
                // Adding an exception as its own suppressed exception throws, so identity with e
                // is checked first; a null cause leaves e unchanged before it is rethrown.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        @JvmStatic
        fun requireNotNull(value: Any?, lazyMessage: String) {
            // Only a null value reaches reportNull with the given message; nothing is returned, so
            // callers get no narrowed value back.
            if (value == null) {
                Preconditions2.reportNull(lazyMessage)
            }
        }

        @JvmStatic
        fun combineStateCallbacks(
            stateCallbacks: ArrayList<CameraDevice.StateCallback>
        ): CameraDevice.StateCallback {
            // An empty list gets an EmptyStateCallback, a single callback is returned as is
            // without wrapping, and two or more are wrapped together in a CompositeStateCallback.
            return if (stateCallbacks.isEmpty())
                EmptyStateCallback()
            else if (stateCallbacks.size == 1)
                stateCallbacks.get(0)
            else
                CompositeStateCallback(stateCallbacks)
        }

        @JvmStatic
        @Throws(AppFunctionFailure::class)
        suspend fun executeAppFunction(
            context: Context,
            functionId: String
        ): Any? {
            val executor = AppFunctionInventoryProvider
            val registry: SchemaInventory? = executor.appFunctionInventory
            // When the in-memory inventory exists, the answer comes only from its map: an unknown
            // id returns null and the schema reader is never consulted.
            if (registry != null) {
                // The built params use the package name both in the function identifier and in the
                // components info, and always pass null as the final argument.
                val inventory = registry.functionIdToMetadataMap.get(functionId)
                return if (inventory == null)
                    null
                else
                    AppFunctionParams(
                        FunctionIdentifier(
                            context.getPackageName()!!,
                            inventory.id
                        ),
                        inventory.schema,
                        inventory.parameters,
                        inventory.response,
                        ComponentsInfo(context.getPackageName()!!, registry.componentsMetadata),
                        inventory.isEnabled,
                        inventory.description,
                        null
                    )
            }
            // Without an in-memory inventory, SchemaMetadataReader looks up the id under this
            // app's package name.
            val reader = SchemaMetadataReader(context, executor.schemaAppFunctionInventory)
            val packageName: String = context.getPackageName()
            return reader.getMetadata(functionId, packageName)
        }

        @JvmStatic
        fun getRoundedCornerInfo(display: Display, size: Int): RoundedCornerInfo? {
            // Rounded corners are only queried on API 31 and above; older releases always get
            // null.
            if (Build.VERSION.SDK_INT >= 31) {
                // The size argument is passed straight to getRoundedCorner as the corner position;
                // a null result means the display has no corner there.
                val roundedCorner = display.getRoundedCorner(size)
                return if (roundedCorner != null) {
                    RoundedCornerInfo(
                        when (val position = roundedCorner.getPosition()) {
                            0 -> {
                                0
                            }

                            1 -> {
                                1
                            }

                            2 -> {
                                2
                            }

                            3 -> {
                                3
                            }

                            else -> {
                                ErrorHelper.invalidArgument("Invalid position: $position")
                                return null
                            }
                        },
                        roundedCorner.getRadius(),
                        roundedCorner.getCenter()
                    )
                } else {
                    null
                }
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun compressToFile(inputStream: InputStream, file: File?) {
            // Copies through an 8192-byte buffer into a gzip stream over the target file;
            // inputStream stays open, since only out is closed here.
            val buffer = ByteArray(8192)
            var out: GZIPOutputStream? = null
            try {
                out = GZIPOutputStream(FileOutputStream(file))
                var read = inputStream.read(buffer)
                // read returns -1 at end of stream, which ends the loop.
                while (read > 0) {
                    out.write(buffer, 0, read)
                    read = inputStream.read(buffer)
                }
                // finish writes the gzip trailer before closing; the finally block still runs when
                // opening or copying throws, in which case out may still be null and the
                // IOException propagates.
                out.finish()
            } finally {
                StreamUtils.closeQuietly(out)
            }
        }

        /**
         * Alternates the characters of [x] and [y]; [x] must be as long as [y] or one longer.
         */
        @JvmStatic
        fun interleave(x: String, y: String): String? {
            val deltaSize = x.length - y.length
            // Example: x = "abc", y = "12" gives a difference of 1 and the result "a1b2c"; x =
            // "ab", y = "abc" gives -1, so the error path reports and returns null.
            if (deltaSize >= 0 && deltaSize <= 1) {
                val builder = StringBuilder(x.length + y.length)
                for (i in 0 until x.length) {
                    builder.append(x.get(i))
                    // When x is one longer, the last index has no matching y character, so only
                    // x's final character is appended.
                    if (y.length > i) {
                        builder.append(y.get(i))
                    }
                }
                return builder.toString()
            }
            ErrorHelper.invalidArgument("Invalid input received")
            return null
        }

        /**
         * Holds a single element as itself and several elements as an [ArrayList].
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun appendToList(list: Any?, newElement: Any?): Any? {
            // Example: null plus a returns a; a plus b returns a new list [a, b]; that list plus c
            // is changed in place to [a, b, c] and the same instance returned.
            if (list == null) {
                return newElement
            }
            if (list is ArrayList<*>) {
                (list as ArrayList<Any?>).add(newElement)
                return list
            }
            // Capacity 4 leaves room for two more appends before the list grows.
            val newList: java.util.ArrayList<Any?> = java.util.ArrayList<Any?>(4)
            newList.add(list)
            newList.add(newElement)
            return newList
        }

        @JvmStatic
        fun <T> raceTasks(task1: Task<T>, task2: Task<T>): Task<T> {
            // The result source is created with cts's token, and both tasks receive the same
            // FutureChain instance, so the AtomicBoolean and the cancellation source are shared
            // between the two continuations; callers only see result's Task.
            val cts = CancellationTokenSource()
            val result = TaskCompletionSource<T>(cts.getToken())
            val isCompleted = AtomicBoolean(false)
            val onComplete = FutureChain(result, isCompleted, cts, 1)
            task1.continueWithTask(ZERO_VALUE_HOLDER, onComplete)
            task2.continueWithTask(ZERO_VALUE_HOLDER, onComplete)
            return result.getTask()
        }

        @JvmStatic
        fun pairOf(first: Any?, second: Any?): AnyPair {
            return AnyPair(first, second)
        }

        @JvmStatic
        fun createCreateCredentialException(
            errorMessage: CharSequence?,
            type: String
        ): CreateCredentialExceptionInfo {
            // Exact matches on the six known type strings each map to a
            // CreateCredentialTypeException with its own fixed code; any other type falls through.
            when (type) {
                "android.credentials.CreateCredentialException.TYPE_NO_CREATE_OPTIONS" -> return CreateCredentialTypeException(
                    errorMessage,
                    2
                )

                "android.credentials.CreateCredentialException.TYPE_INTERRUPTED" -> return CreateCredentialTypeException(
                    errorMessage,
                    1
                )

                "android.credentials.CreateCredentialException.TYPE_USER_CANCELED" -> return CreateCredentialTypeException(
                    errorMessage,
                    0
                )

                "android.credentials.CreateCredentialException.TYPE_UNKNOWN" -> return CreateCredentialTypeException(
                    errorMessage,
                    4
                )

                "androidx.credentials.TYPE_CREATE_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION" -> return CreateCredentialTypeException(
                    errorMessage,
                    3
                )

                "androidx.credentials.TYPE_CREATE_CREDENTIAL_UNSUPPORTED_EXCEPTION" -> return CreateCredentialTypeException(
                    errorMessage,
                    5
                )
            }
            // Types starting with the public key DOM exception prefix go to
            // CreateDomExceptions.create; a TypeParsingException falls back to a generic exception
            // whose message is a String.
            if (type.startsWith("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION")) {
                val message = errorMessage?.toString()
                return try {
                    if (!type.contains("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION")) {
                        throw TypeParsingException()
                    }
                    CreateDomExceptions.create(type, message)
                } catch (e: TypeParsingException) {
                    CreateCredentialGenericException(message, type)
                }
            }
            // Any other type keeps the original CharSequence message and the raw type string in a
            // generic exception.
            return CreateCredentialGenericException(errorMessage, type)
        }

        @JvmStatic
        fun createGetCredentialException(
            errorMessage: CharSequence?,
            type: String
        ): CredentialException {
            // Unlike the create mapping, exact matches here select different exception classes:
            // no-credential, unsupported and unknown types get their own classes, while three
            // others share GetCredentialTypeException with distinct codes.
            when (type) {
                "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL" -> return NoCredentialException(
                    errorMessage
                )

                "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION" -> return SignInOption(
                    errorMessage
                )

                "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION" -> return GetCredentialTypeException(
                    errorMessage,
                    2
                )

                "android.credentials.GetCredentialException.TYPE_USER_CANCELED" -> return GetCredentialTypeException(
                    errorMessage,
                    0
                )

                "android.credentials.GetCredentialException.TYPE_INTERRUPTED" -> return GetCredentialTypeException(
                    errorMessage,
                    1
                )

                "android.credentials.GetCredentialException.TYPE_UNKNOWN" -> return UnknownCredentialException(
                    errorMessage
                )
            }
            // Types with the public key DOM exception prefix go to
            // CredentialBundleParser.createDomException; if it throws TypeParsingException, a
            // generic exception with a String message is returned.
            if (type.startsWith("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION")) {
                val message = errorMessage?.toString()
                return try {
                    if (!type.startsWith("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION")) {
                        throw TypeParsingException()
                    }
                    CredentialBundleParser.createDomException(type, message)
                } catch (e: TypeParsingException) {
                    GenericCredentialException(message, type)
                }
            }
            // Unmatched types keep the original CharSequence message alongside the raw type.
            return GenericCredentialException(errorMessage, type)
        }

        @JvmStatic
        fun toScriptType(scriptOption: Int): zzsb {
            // Options 1 through 8 each map to their own script value; 0, negatives and anything
            // above 8 become TYPE_UNKNOWN.
            return when (scriptOption) {
                1 -> zzsb.LATIN
                2 -> zzsb.LATIN_AND_CHINESE
                3 -> zzsb.LATIN_AND_DEVANAGARI
                4 -> zzsb.LATIN_AND_JAPANESE
                5 -> zzsb.LATIN_AND_KOREAN
                6 -> zzsb.CREDIT_CARD
                7 -> zzsb.DOCUMENT
                8 -> zzsb.PIXEL_AI
                else -> zzsb.TYPE_UNKNOWN
            }
        }
    }

    abstract fun clampViewPositionHorizontal(left: Int, child: View): Int

    abstract fun clampViewPositionVertical(top: Int, child: View): Int

    abstract fun tryCaptureView(pointerId: Int, child: View): Boolean


    /**
     * Both drag ranges default to 0 unless a subclass overrides them; the vertical getter, unlike
     * the horizontal one, takes no child view.
     */
    open fun getViewHorizontalDragRange(child: View): Int {
        return 0
    }

    open fun getViewVerticalDragRange(): Int {
        return 0
    }

    /**
     * Receives the released child together with its horizontal and vertical velocities.
     */
    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)
}
