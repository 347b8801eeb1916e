package com.pelririx.android.stats.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.logging.logd
import com.pelririx.android.stats.logging.loge
import callbacks.AdvertiserIdCallbacks
import callbacks.ConfigRequestErrorLog
import callbacks.ConfigRequestLog
import callbacks.InstallRefererCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.android.installreferrer.api.InstallReferrerClient

/**
 * Dispatch worker that sends the config request and fetches the install referrer
 * and the advertising id when they are not stored yet.
 */
class ConfigDispatchWorker(
    val context: Context,
    workerParams: WorkerParameters
): CoroutineWorker(context, workerParams) {

    /**
     * Always reports success, even when the config request throws. Failures are only logged, so
     * WorkManager never retries this worker on its own.
     */
    override suspend fun doWork(): Result {
        val result = Result.success()


        logd(message = ConfigRequestLog)
        // The exception is caught here so that the install referrer and advertising id steps below
        // still run after a failed config request.
        try {
            // start fetching config
            StatsUtils.sendConfigRequest(context)
        }
        catch (exc: Exception){
            loge(exc = exc, message = ConfigRequestErrorLog(exc))
        }


        //*****start fetching install referrer**********//


        var referer = StatsUtils.prefs(context).sharedPreferences.getString("install_referer",null)

        //If referrer data is empty or null then trigger
        if(referer.isNullOrBlank()){
            val onInstallReferrerResult: (String?) -> Unit = InstallRefererCallbacks.onComplete
            val ctx = context
            referer = StatsUtils.prefs(ctx).sharedPreferences.getString("install_referer",null)
            if(!referer.isNullOrBlank()){
                onInstallReferrerResult.invoke(referer)
            }
            else {
                val installReferrerHelper = InstallReferrerClient.newBuilder(ctx)
                val referrerClient = installReferrerHelper.build()

                // The referrer fetch runs in its own IO scope. doWork returns success without
                // waiting for it, so the referrer result arrives after this worker has finished.
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.IO) {
                        InstallRefererCallbacks.fetchInstallReferrer(referrerClient,ctx,onInstallReferrerResult)
                    }
                }
            }

        }

        //*****end fetching install referrer**********//

        //*****start fetching advertiserId**********//
        val aId =  StatsUtils.prefs(context).sharedPreferences.getString("advertising_id",null)

        //If aId data is empty or null then trigger
        if(aId.isNullOrBlank()){
            // A missing or blank stored advertising id triggers a new lookup. The result is
            // delivered through AdvertiserIdCallbacks.onResult, not through this worker.
            val onAdvertiserIdCallback: (String?) -> Unit = AdvertiserIdCallbacks.onResult
            StatsUtils.getAdvertiserId(context,onAdvertiserIdCallback)
        }
        //*****end fetching advertiserId**********//



        return result
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
