/*
 * Shows a short tutorial as a vertical list. setupViews takes appData from
 * WMApplication.getInstance first, then builds the items with QuickTutorialModel.getList, finds
 * the views, sets the title font to bold and the description font to regular, and binds the items
 * through QuickTutorialAdapter. The close icon passes appData to closeScreen.
 */
package com.ralvotia.waterminder.view.tutorial

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.onboarding.QuickTutorialModel
import tutorialadapter.QuickTutorialAdapter
import uihelper.FontHelper

class ActivityQuickTutorial : BaseActivity() {

    var txt_desc: AppCompatTextView? = null
    var img_close: AppCompatImageView? = null
    var recycle_quickTutorial: RecyclerView? = null
    var txtQuickTutorial: AppCompatTextView? = null
    /**
     * Null until setupViews runs; onCloseClick and applyFonts read it with !!, so they depend on
     * that order.
     */
    var appData: WMApplication? = null
    var list: ArrayList<QuickTutorialModel> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_tutorial)
        setupViews()
    }

    private fun setupViews() {
        this.appData = WMApplication.getInstance()
        list = QuickTutorialModel.getList(appData!!)
        txtQuickTutorial = findViewById(R.id.txtQuickTutorial)
        txt_desc = findViewById(R.id.txt_desc)
        img_close = findViewById(R.id.img_close)
        recycle_quickTutorial = findViewById(R.id.recycle_quickTutorial)
        // Must run after the two text views above have been found, because applyFonts reads them
        // with !!.
        applyFonts()
        img_close!!.setOnClickListener {
            onCloseClick(it)
        }

        val adapter = QuickTutorialAdapter(this, appData!!, list)
        recycle_quickTutorial!!.layoutManager = LinearLayoutManager(appData)
        recycle_quickTutorial!!.adapter = adapter
    }


    private fun onCloseClick(view: View) {
        closeScreen(appData!!)
    }

    private fun applyFonts() {
        txtQuickTutorial!!.typeface = FontHelper.getBoldFont(appData!!)
        txt_desc!!.typeface = FontHelper.getRegularFont(appData!!)
    }
}
