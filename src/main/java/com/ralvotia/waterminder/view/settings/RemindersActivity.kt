/*
 * Settings screen where the user turns reminders on or off, chooses whether notifications stop
 * once the goal is reached, and manages a swipeable list of reminders. onCreate binds the views,
 * loads both switch states from the WMApplication instance, and only then attaches change
 * listeners that write back to it. Adapter callbacks delete or reorder reminders through the
 * application object and reload the list. Accessibility click labels are added only when
 * accessibility is enabled, but every switch change rebuilds the row content descriptions.
 */
package com.ralvotia.waterminder.view.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.helper.SwipeOpenItemTouchHelper
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.Reminder
import helpers.ReminderSwipeHelper
import base.BaseActivity
import adapters.ReminderAdapter

class RemindersActivity : BaseActivity(), ReminderAdapter.Listener, ReminderSwipeHelper.Listener {

    var scrollView: NestedScrollView? = null
    var rvReminders: RecyclerView? = null
    private var itemTouchHelper: SwipeOpenItemTouchHelper? = null
    var adapter: ReminderAdapter? = null
    var swReminders: SwitchCompat? = null
    var swStopwhen100: SwitchCompat? = null

    var relative_reminders: RelativeLayout? = null
    var relative_stopWhen100: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminders_new)

        val app = WMApplication.getInstance()

        scrollView = findViewById<View>(R.id.scrollView) as NestedScrollView
        // Scroll to the top
        scrollView!!.scrollTo(0,0)

        rvReminders = findViewById<View>(R.id.rvReminders) as RecyclerView

        swStopwhen100 = findViewById(R.id.swstopwhen100)
        swReminders = findViewById(R.id.swReminders)
        relative_reminders = findViewById(R.id.relative_reminders)
        relative_stopWhen100 = findViewById(R.id.relative_stopWhen100)

        rvReminders!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Swipe handling is configured with the START direction flag from ItemTouchHelper.
        itemTouchHelper = SwipeOpenItemTouchHelper(SwipeOpenItemTouchHelper.SwipeCallback(ItemTouchHelper.START))
        adapter = ReminderAdapter(this, this, this)
        rvReminders!!.adapter = adapter
        itemTouchHelper!!.setCloseOnAction(true)
        itemTouchHelper!!.attachToRecyclerView(rvReminders)
        // Turning off nested scrolling makes the list scroll with the outer NestedScrollView
        // instead of scrolling on its own.
        rvReminders!!.isNestedScrollingEnabled = false

        // Switch states are set before their listeners are attached below, so this initial load
        // does not write the value back or refresh alarms and notifications.
        swStopwhen100!!.isChecked = app.isNotificationDisabledOnGoalReach()


        // Tapping anywhere on a row toggles its switch through performClick, which fires that
        // switch's checked-change listener.
        relative_reminders!!.setOnClickListener {
            swReminders!!.performClick()
        }
        relative_stopWhen100!!.setOnClickListener {
            swStopwhen100!!.performClick()
        }

        // Only the enabled case is applied, so a disabled setting leaves the switch in its layout
        // default state.
        if(app.isRemindersEnabled()) {
            swReminders!!.isChecked = true
        }

        swStopwhen100!!.setOnCheckedChangeListener{_,isChecked ->
            app.setNotificationDisabledOnGoalReach(isChecked)
            updateContentDescriptions()
        }
        // The flag is saved before the alarm is updated, and notifications are refreshed last,
        // after the descriptions have been rebuilt.
        swReminders!!.setOnCheckedChangeListener { _, isChecked ->
            app.setRemindersEnabled(isChecked)
            app.updateRemindersAlarm(isChecked)
            updateContentDescriptions()
            app.refreshNotifications()
        }

        // Add accessibility
        if (isAccessibilityEnabled()) setupAccessibility()
    }

    fun setupAccessibility()
    {
        // The delegate only adds a spoken label to the click action; the click itself is still
        // handled by the row's listener set in onCreate.
        relative_reminders!!.let { rl ->

            ViewCompat.setAccessibilityDelegate(rl, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val customClick = resources.getString(R.string.str_toggle_settings)
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, customClick))
                }
            })

        }

        relative_stopWhen100!!.let { rl ->

            ViewCompat.setAccessibilityDelegate(rl, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val customClick = resources.getString(R.string.str_toggle_settings)
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, customClick))
                }
            })

        }
        // Sets the first descriptions here, because until a switch changes, nothing else sets
        // them.
        updateContentDescriptions()

    }

    fun updateContentDescriptions() {
        // The description is the label, then " \n switch", then the on or off string with no space
        // before it; for example, with reminders on it reads as the Reminders text, a line break,
        // then "switch" directly followed by the on text.
        relative_reminders!!.contentDescription = resources.getString(R.string.Reminders) + " \n switch" + if(swReminders!!.isChecked) resources.getString(R.string.str_on) else resources.getString(R.string.str_off)
        relative_stopWhen100!!.contentDescription = resources.getString(R.string.Stop_when) + " \n switch" + if(swStopwhen100!!.isChecked) resources.getString(R.string.str_on) else resources.getString(R.string.str_off)
    }


    /**
     * Gives haptic feedback on the view before finishing with RESULT_OK; a null view throws at the
     * non-null assertion.
     */
    fun butDoneAction(v: View?) {
        hapticPerform(v!!)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Deletes the reminder by its ID, then reloads the adapter so the removed row disappears.
     */
    override fun onReminderDelete(rm: Reminder) {
        val app = application as WMApplication
        app.deleteReminder(rm.ID)
        adapter!!.refreshReminders()
    }

    override fun onReminderReorder(fromPosition: Int, toPosition: Int) {
        val app = application as WMApplication
        app.moveReminder(fromPosition, toPosition)
        adapter!!.refreshReminders()
        // Schedules are rebuilt after the move only while reminders are enabled, so a disabled
        // setting leaves the alarms untouched.
        if (app.isRemindersEnabled()) app.rescheduleReminders()
    }

    override fun onBackPressed() {
        // The result is set before super so the caller still receives RESULT_OK when the activity
        // closes.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled, and the list is redrawn whether that screen returned
        // OK or was cancelled.
        if (requestCode == 100 && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED))
            adapter!!.notifyDataSetChanged()
    }
}
