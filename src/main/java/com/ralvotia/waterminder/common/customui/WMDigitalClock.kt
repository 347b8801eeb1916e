/*
 * Shows the current time in a text view, formatted by a date pattern and refreshed once per
 * second. Attaching to a window starts a runnable that formats the calendar's time, sets the text
 * and posts itself again for the next whole second of uptime. Detaching sets a flag that makes the
 * next tick return without posting again, which ends the loop. A content observer on system
 * settings puts the pattern back to "hh:mm a" whenever a setting changes.
 */
package com.ralvotia.waterminder.common.customui

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WMDigitalClock(context: Context?, attrs: AttributeSet?) :
        AppCompatTextView(context!!, attrs) {

    private var calendar: Calendar? = null
    private var format: String = "hh:mm a"

    private var settingsObserver: SettingsObserver? = null

    /**
     * Checked at the start of each tick; once it is true, the tick loop stops rescheduling itself.
     */
    private var detached: Boolean = false

    private var tickRunnable: Runnable? = null
    private var handler: Handler? = null

    init {
        initialize()
    }

    private fun initialize() {
        if (calendar == null)
            calendar = Calendar.getInstance()

        settingsObserver = SettingsObserver()

        context.contentResolver
                .registerContentObserver(
                        Settings.System.CONTENT_URI, true, settingsObserver!!
                )
        // Changing the pattern does not redraw the text; the new pattern only shows on the next
        // tick.
        setFormat("hh:mm a")
    }


    var mCalendar: Calendar?
        get() = calendar
        set(value) {
            calendar = value
        }

    var mFormat: String
        get() = format
        set(value) {
            format = value
        }

    override fun onAttachedToWindow() {
        detached = false
        super.onAttachedToWindow()
        // Replaces any earlier registration so the observer is held at most once.
        context.contentResolver.unregisterContentObserver(settingsObserver!!)
        context.contentResolver
                .registerContentObserver(
                        Settings.System.CONTENT_URI, true, settingsObserver!!
                )
        // Handler() binds to the looper of the calling thread, which during attach is the UI
        // thread that runs each tick.
        handler = Handler()

        /**
         * updates the text and requests a tick on the next hard-second boundary
         */
        tickRunnable = Runnable {
            updateTime(this@WMDigitalClock)
        }
        tickRunnable!!.run()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
        context.contentResolver.unregisterContentObserver(settingsObserver!!)
    }

    private fun updateTime(clock: WMDigitalClock) {
        if (clock.detached) {
            return
        }
        clock.calendar!!.timeInMillis = System.currentTimeMillis()

        // The formatter is rebuilt on every tick, so a changed pattern or default locale takes
        // effect on the next second.
        val formatter = SimpleDateFormat(clock.format, Locale.getDefault())
        clock.text = formatter.format(clock.calendar!!.time)
        clock.invalidate()

        val now = SystemClock.uptimeMillis()
        // Rounds up to the next whole second; for example, now = 12345 gives 12345 % 1000 = 345
        // and next = 12345 + 655 = 13000.
        val next = now + (1000 - now % 1000)
        clock.handler!!.postAtTime(clock.tickRunnable!!, next)
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.className = WMDigitalClock::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = WMDigitalClock::class.java.name
    }

    private inner class SettingsObserver : ContentObserver(Handler()) {

        override fun onChange(selfChange: Boolean) {
            // Any settings change discards a custom pattern that was set through setFormat or
            // mFormat.
            setFormat("hh:mm a")
        }
    }

    fun setFormat(format: String) {
        this.format = format
    }
}
