/*
 * Sends log messages to Android logcat by priority and splits long messages into numbered chunks.
 * It can also copy each printed piece to a capped text file in the app's files directory. writeLog
 * calls logcatLogger.onLog, and onLog calls printLog once per chunk. When file writing is on,
 * printLog launches an IO coroutine that holds fileMutex around writeToFile, so file updates run
 * one at a time. enableFileWriting sets the weak context and the flag together. isDebugEnabled
 * reads a system property by reflection on each call.
 */
package com.pelririx.android.stats.logging

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import java.lang.ref.WeakReference
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.StandardOpenOption
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.io.path.writeText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object StatsLogger {
    private const val PELRIRIX_STATS_SYSTEM_PROP_KEY = "debug.com.pelririx.android.stats"
    private const val SYSTEM_PROP_NAME = "android.os.SystemProperties"
    var enableFixedTagName = false
    // Android has an upper-limit of 23 characters for log tag names.
    private const val TAG_CHAR_LIMIT = 23
    // Longer messages are split into chunks of this many characters.
    private const val MESSAGE_CHAR_LIMIT = 3500

    interface LogInterceptor {
        fun onLog(priority: Int, tag: String, message: String, throwable: Throwable? = null)
    }

    private val logcatLogger = object : LogInterceptor {
        override fun onLog(priority: Int, tag: String, message: String, throwable: Throwable?) {
            // The range 0..chunkTotal includes both ends, so there are chunkTotal+1 chunks. For
            // example, an 8000-character message gives chunkTotal 2 and the slices 0–3500,
            // 3500–7000 and 7000–8000. Each slice is headed "chunk i of 2: ".
            if (message.length > MESSAGE_CHAR_LIMIT) {
                (message.length / MESSAGE_CHAR_LIMIT).let { chunkTotal ->
                    (0..chunkTotal).forEach { chunkId ->
                        val sb = StringBuilder("chunk ")
                        sb.append(chunkId)
                        sb.append(" of ")
                        sb.append(chunkTotal)
                        sb.append(": ")

                        val endIndex = (chunkId + 1) * MESSAGE_CHAR_LIMIT
                        // In every chunk after the first, the text starts on a new line below the
                        // header.
                        if (chunkId != 0) {
                            sb.append("\n")
                        }
                        val messageTail: String =
                            if (endIndex >= message.length) {
                                message.substring(chunkId * MESSAGE_CHAR_LIMIT)
                            } else {
                                message.substring(
                                    chunkId * MESSAGE_CHAR_LIMIT,
                                    endIndex,
                                )
                            }

                        sb.append(messageTail)

                        sb.append("\n")

                        printLog(
                            priority = priority,
                            tag = tag,
                            message = sb.toString(),
                            throwable = throwable,
                        )
                    }
                }
            } else {
                printLog(
                    priority = priority,
                    tag = tag,
                    message = message,
                    throwable = throwable,
                )
            }
        }

        private fun printLog(
            priority: Int,
            tag: String,
            message: String,
            throwable: Throwable?,
        ) {
            // A priority outside these five, such as Log.ASSERT, prints nothing to logcat but
            // still goes to the file write below.
            when (priority) {
                Log.DEBUG -> Log.d(tag, message, throwable)
                Log.ERROR -> Log.e(tag, message, throwable)
                Log.INFO -> Log.i(tag, message, throwable)
                Log.VERBOSE -> {
                    Log.v(tag, message, throwable)
                }
                Log.WARN -> {
                    Log.w(tag, message, throwable)
                }
            }
            if(fileWritingEnabled){
                // The file gets the piece exactly as printed, chunk header and trailing newline
                // included. Each call launches its own coroutine.
                CoroutineScope(Dispatchers.IO).launch { fileMutex.withLock { writeToFile(tag,message) } }
            }
        }
    }

    /**
     * The call runs SystemProperties.get(key) through reflection. Any failure is logged and
     * treated as an unset property.
     */
    private fun getSystemStatsDebugProperty(): Boolean {
        val systemProperty = try {
            @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
            Class.forName(SYSTEM_PROP_NAME)
                .getMethod("get", String::class.java)
                .invoke(null, PELRIRIX_STATS_SYSTEM_PROP_KEY) as String
        } catch (e: Exception) {
            // loge reaches writeLog at ERROR priority without checking the debug property, so this
            // call cannot loop back into this method.
            loge(e) { e.message ?: "getSystemStatsDebugProperty: exception" }
            null
        }
        // Any non-empty value turns debug on, including "0" or "false".
        return !systemProperty.isNullOrEmpty()
    }

    fun isDebugEnabled(): Boolean {
        return getSystemStatsDebugProperty()
    }

    /**
     * The tag is always SDK_LOG_TAG.
     */
    fun writeLog(
        priority: Int,
        message: String,
        throwable: Throwable? = null,
    ) = logcatLogger.onLog(
        priority = priority,
        tag = SDK_LOG_TAG,
        message = message,
        throwable = throwable,
    )

    private const val FILE_NAME = "stats-log.txt"
    private const val MAX_FILE_LOG_LINES = 1000
    private var fileWritingEnabled = false
    private val fileMutex = Mutex()
    private lateinit var context: WeakReference<Context>

    private suspend fun writeToFile(tag: String, message: String) {
        if (fileWritingEnabled) {
            val contextNull = context.get()
            if (contextNull != null) {
                val currentDate = Date(System.currentTimeMillis())
                val formattedDate =
                    SimpleDateFormat("dd/MM-yyyy HH:mm:ss:SSS", Locale.ENGLISH)
                        .format(currentDate)

                contextNull?.let { context ->
                    try {
                        val filePath: Path =
                            Paths.get(context.getFilesDir().toString() + "/" + FILE_NAME)
                        val line =
                            formattedDate + "; Tag: " + tag + "; Message: " + message + "\n"
                        if (!Files.exists(filePath)) {
                            // The header starts at 1, so the first overwrite replaces the oldest
                            // log line and leaves the header alone.
                            filePath.writeText("line-index=1\n", Charsets.UTF_8, StandardOpenOption.CREATE)
                        }

                        val lines =
                            Files.readAllLines(filePath).toMutableList()

                        // This counts physical lines, and a message that contains newlines adds
                        // several. Example: at 1001 lines, nextIndex 1 is overwritten and the
                        // header becomes line-index=2.
                        if (lines.size > MAX_FILE_LOG_LINES) {
                            try {
                                // getIndex keeps nextIndex between 1 and 1000. A malformed header
                                // throws, the exception is caught below, and this entry is
                                // dropped.
                                val nextIndex = lines.first().substringAfter("=").toInt()
                                lines[nextIndex] = line
                                lines[0] = "line-index=" + getIndex(nextIndex)

                                // The file is rewritten as the header plus 1000 lines, and any
                                // lines beyond that are discarded.
                                with(lines.subList(0, MAX_FILE_LOG_LINES + 1)) {
                                    Log.d("TAG", "writeToFile: List size " + this.size)
                                    Files.write(
                                        filePath,
                                        this,
                                        StandardOpenOption.TRUNCATE_EXISTING
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // The file exists by this point because it was created above, so
                            // APPEND can open it.
                            filePath.writeText(
                                line,
                                Charsets.UTF_8,
                                StandardOpenOption.APPEND
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } ?: Log.w("writeToFile", "Context is null")
            } else {
                Log.w("writeToFile", "Context is null")
            }
        } else {
            Log.w("writeToFile", "Filewriting not enabled")
        }
    }

    /**
     * The index moves 999 to 1000, then 1000 back to 1. It never returns to 0, so the header line
     * is never overwritten.
     */
    private fun getIndex(index: Int): Int {
        return if (index < MAX_FILE_LOG_LINES) index + 1 else 1
    }

    /**
     * The weak reference means the logger does not keep the Context alive. Writes that are already
     * queued check the flag again at the start of writeToFile.
     */
    fun enableFileWriting(ctx: Context, fileWritingEnabled: Boolean) {
        context = WeakReference(ctx)
        this.fileWritingEnabled = fileWritingEnabled
    }

}
