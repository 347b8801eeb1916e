/*
 * Keeps one session object per key in memory and schedules a WorkManager unique job under that key
 * to run SessionWorker. isWorkRunning reports true only when WorkManager has running or enqueued
 * work for the key and the stored entry's b reads true. enqueueSessionWork replaces the stored
 * entry, then replaces the queued job.
 */
package unnamed

import android.content.Context
import androidx.concurrent.futures.await
import androidx.glance.session.SessionWorker
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

class SessionWorkerManager(private val keyProvider: ei9) {
    private val runningWorkers = mutableMapOf<String, qg9>()

    suspend fun isWorkRunning(context: Context, key: String): Boolean {
        val sessionRunning = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork(key)
            .await()
            .any {
                it.state in listOf(WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED)
            }
        // Both checks must agree: a stored entry with no queued work, or queued work with no
        // entry, gives false.
        return runningWorkers[key]?.b?.get() == true && sessionRunning
    }

    suspend fun enqueueSessionWork(context: Context, session: d30) {
        // put returns the entry it replaced, so only an earlier session under the same key is
        // reset and cancelled before the new job goes in.
        runningWorkers.put(session.key, session)?.apply {
            c.j(null)
            b.set(false)
            (this as d30).l.cancel()
        }

        val enqueueRef = OneTimeWorkRequestBuilder<SessionWorker>()
            .setInputData(workDataOf(keyProvider.keyParam to session.key))
            .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(session.key, ExistingWorkPolicy.REPLACE, enqueueRef)
            .result
            .await()

        // Enqueued under one fixed name with KEEP, so later calls leave an existing request in
        // place; its result is not awaited.
        val keepWorkRef = OneTimeWorkRequestBuilder<SessionWorker>()
            .setInitialDelay(3650, TimeUnit.DAYS)
            .setConstraints(Constraints.Builder().setRequiresCharging(true).build())
            .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork("sessionWorkerKeepEnabled", ExistingWorkPolicy.KEEP, keepWorkRef)
    }
}
