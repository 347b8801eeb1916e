/*
 * Keeps the reminder switch in step with the stored setting. In onValueChanged the UI state and
 * the stored flag are written first, then a coroutine sets up the alarm from that stored flag.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.jetpack_compose.activity.NewMainActivity
import kotlinx.coroutines.launch
import reminder.ReminderScheduler

class ReminderViewModel: ViewModel() {

   val reminderEnabled = mutableStateOf<Boolean>(false)
   val pendingState = mutableStateOf<Boolean>(false)

   val application: WMApplication = WMApplication.instance()

    init {
        reminderEnabled.value = application.isReminderEnabled()
    }


    fun onValueChanged(value: Boolean, activity: NewMainActivity){
        reminderEnabled.value = value
        application.setReminderEnabled(value)
        viewModelScope.launch {
            // The flag is read back from application, not taken from value. setupAlarm gets true
            // only when the activity reports no missing node and reminders are on; otherwise it
            // gets false.
            if(!activity.isNodeMissing() && application.isReminderEnabled()) {
                ReminderScheduler.setupAlarm(true, application)
            }
            else{
                ReminderScheduler.setupAlarm(false, application)
            }
        }
        // This runs once launch returns, so it does not wait for setupAlarm to finish inside the
        // coroutine.
        application.notifyDataChanged()

    }
}
