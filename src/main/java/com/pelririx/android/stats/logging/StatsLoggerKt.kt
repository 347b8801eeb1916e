@file:JvmName("StatsLoggerKt")

package com.pelririx.android.stats.logging

import android.util.Log

const val SDK_LOG_TAG = "Pelririx"

/**
 * Note: hides all debug and verbose logs when
 * debug property is not set.
 */
internal fun logv(
    throwable: Throwable? = null,
    m: () -> String,
) {
    // The message lambda is only evaluated when debug is on, so building the text costs nothing
    // otherwise.
    StatsLogger.apply {
        if (isDebugEnabled()) {
            writeLog(
                priority = Log.VERBOSE,
                message = m(),
                throwable = throwable,
            )
        }
    }
}

/**
 * Note: hides all debug and verbose logs when
 * debug property is not set.
 */
internal fun logd(
    throwable: Throwable? = null,
    message: () -> String,
) {
    StatsLogger.apply {
        if (isDebugEnabled()) {
            writeLog(
                priority = Log.DEBUG,
                message = message(),
                throwable = throwable,
            )
        }
    }
}

/**
 * Note: hides all debug and verbose logs when
 * debug property is not set.
 */
internal fun logi(
    throwable: Throwable? = null,
    m: () -> String,
) {
    StatsLogger.apply {
        if (isDebugEnabled()) {
            writeLog(
                priority = Log.INFO,
                message = m(),
                throwable = throwable,
            )
        }
    }
}

/**
 * Note: always logs warnings. This are
 * not suppressed by debug settings.
 */
internal fun logw(
    throwable: Throwable? = null,
    m: () -> String,
) {
    // The message is built and written whatever the debug property says.
    StatsLogger.writeLog(
        priority = Log.WARN,
        message = m(),
        throwable = throwable,
    )
}

/**
 * Note: always logs error. This are
 * not suppressed by debug settings.
 */
internal fun loge(
    exc: Throwable? = null,
    message: () -> String,
) {
    // This must never check isDebugEnabled: reading the property logs its own failures through
    // here, and that would recurse.
    StatsLogger.writeLog(
        Log.ERROR,
        message = message(),
        throwable = exc,
    )
}
