/*
 * Runs as a WorkManager coroutine job that writes a debug log line and then hands the stats upload
 * to StatsUtils.sendStatsRequest with the worker's context.
 */
package com.pelririx.android.stats.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.logging.logd
import com.pelririx.android.stats.logging.loge
import callbacks.StatsRequestErrorLog
import callbacks.StatsRequestLog

/**
 * Dispatch worker for Stats related requests.
 */
class StatsDispatchWorker(
    val context: Context,
    workerParams: WorkerParameters
): CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Success is fixed before the request runs, so a failed send is only logged and
        // WorkManager never retries this work or marks it failed.
        val result = Result.success()

        logd(message = StatsRequestLog)
        try {
            StatsUtils.sendStatsRequest(context)
        }
        catch (exc: Exception){
            loge(exc = exc, message = StatsRequestErrorLog(exc))
        }

        return result
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
