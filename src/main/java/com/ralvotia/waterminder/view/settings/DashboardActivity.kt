/*
 * Shows sync statistics: total, synced and unsynced record counts from the application object, and
 * whether CupDbHelper reports a sync in progress. refreshStats fills all four views, once in
 * onCreate and again on each butRefresh call. butDoneAction sets RESULT_OK and closes the screen.
 */
package com.ralvotia.waterminder.view.settings

import android.os.Bundle
import android.view.View

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.CustomeTextView

import helpers.CupDbHelper

class DashboardActivity : BaseActivity() {

    // TextViews
    private var tvTotalRecords: CustomeTextView? = null
    private var tvTotalSynced: CustomeTextView? = null
    private var tvTotalNotSynced: CustomeTextView? = null
    private var tvIsSyncRunning: CustomeTextView? = null


    var app: WMApplication? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        app = WMApplication.getInstance()

        tvTotalRecords = findViewById(R.id.tvTotalRecords)
        tvTotalSynced = findViewById(R.id.tvTotalSynced)
        tvTotalNotSynced = findViewById(R.id.tvTotalNotSynced)
        tvIsSyncRunning = findViewById(R.id.tvIsSyncRunning)

        // Must follow the findViewById calls and the app lookup, because refreshStats dereferences
        // each of them with `!!`.
        refreshStats()
    }

    fun butDoneAction(view: View?) {
        // Haptic feedback is skipped for a null view, so this is the one handler that can be
        // called without a view.
        if (view != null) hapticPerform(view)
        setResult(RESULT_OK)
        finish()
    }

    fun butRefresh(view: View?) {
        refreshStats()
    }

    fun refreshStats() {
        // String concatenation turns each count into display text.
        tvTotalRecords!!.text="" + app!!.getTotalRecordsCount()
        tvTotalSynced!!.text="" + app!!.getSyncedRecordsCount()
        tvTotalNotSynced!!.text="" + app!!.getNotSyncedRecordsCount()
        // The YES or NO resource is chosen from the live helper state at the moment of refresh.
        tvIsSyncRunning!!.text=getString(
            if (CupDbHelper.getInstance().isSyncRunning()) R.string.YES else R.string.NO)
    }
}
