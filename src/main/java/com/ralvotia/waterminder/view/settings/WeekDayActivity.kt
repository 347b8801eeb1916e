/*
 * Shows the days of the week for reminders and saves which ones are included. initViews parses the
 * reminder settings from the profile's otherSettings JSON and fills the list with a copy of
 * weekDaysToInclude. saveWeekDays writes a new selection back into that JSON, saves the profile
 * and sets update. Back and Done both go through finishWithResult, which reports RESULT_OK only
 * when update was set, otherwise RESULT_CANCELED.
 */
package com.ralvotia.waterminder.view.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c6.WeekDayAdapter
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.profile.ProfileModel
import com.ralvotia.waterminder.vo.reminder.ReminderSettingModel
import j7.WeekDays
import r6.ProfileSaver
import s6.FontHelper

class WeekDayActivity : BaseActivity() {

    var reminderSettingModelObj: ReminderSettingModel? = null
    var appData: WMApplication? = null

    var recycle_weekDay: RecyclerView? = null

    var adapter_weekDay: WeekDayAdapter?=null
    var profileModelObj: ProfileModel? = null
    var txt_title: AppCompatTextView? = null
    var txt_weekDaysNotes: AppCompatTextView? = null
    /**
     * Starts false and is set by saveWeekDays or setUpdate; it alone decides the result code when
     * the screen closes.
     */
    private var update = false
    /**
     * Redraws the whole list when a "refreshFromPremium" intent arrives. It is passed to
     * s4.a.b(this).c in initViews and to .e in onDestroy.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            adapter_weekDay?.notifyDataSetChanged()
        } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_week_day)
        initViews()

        // A back press reports the same result as Done instead of finishing by default.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })

    }

    private fun initViews(){

        appData=WMApplication.getInstance()

        recycle_weekDay=findViewById(R.id.recycle_weekDay)
        txt_title=findViewById(R.id.txt_title)
        txt_weekDaysNotes=findViewById(R.id.txt_weekDaysNotes)

        txt_title!!.typeface=FontHelper.getTypeface(appData!!)
        txt_weekDaysNotes!!.typeface=FontHelper.getNotesTypeface(appData!!)


        profileModelObj = appData!!.profileData
        // Parsed once here; later edits go to this object and are turned back into JSON in
        // saveWeekDays.
        reminderSettingModelObj=ReminderSettingModel.convertJsonToObj(profileModelObj!!.otherSettings)

        adapter_weekDay= WeekDayAdapter(
            this,
            appData!!,
            ArrayList(WeekDays.getWeekValues()),
            ArrayList(reminderSettingModelObj!!.weekDaysToInclude)
        )
        val layoutManager = LinearLayoutManager(appData)
        recycle_weekDay!!.layoutManager = layoutManager
        recycle_weekDay!!.adapter = adapter_weekDay

        s4.a.b(this).c(
            broadcastReceiver,
            IntentFilter("refreshFromPremium")
        )
    }

    private fun finishWithResult(){
        if (update) {
            setResult(RESULT_OK)
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    fun butDoneAction(view: View) {
        finishWithResult()
    }

    fun setUpdate(update: Boolean) {
        this.update = update
    }

    override fun onDestroy() {
        super.onDestroy()
        s4.a.b(this).e(broadcastReceiver)
    }

    fun saveWeekDays(selected: MutableList<Int>) {

        update = true
        reminderSettingModelObj!!.weekDaysToInclude = selected
        // The model is updated first, so the JSON written into otherSettings already holds the new
        // days before the profile is saved.
        profileModelObj!!.otherSettings = ReminderSettingModel.convertObjToJson(reminderSettingModelObj!!)
        ProfileSaver.saveProfile(appData!!, ProfileModel.UPDATE_OTHER_SETTINGS, profileModelObj!!, this)
    }

}
