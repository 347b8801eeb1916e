/*
 * Lists the selectable notification sounds in a RecyclerView and marks the currently saved sound
 * as the starting row. The rows come from two parallel arrays: display names and raw resource ids.
 * Reading notificationSounds builds the rows and sets pos as a side effect, and the adapter then
 * receives that pos. The Done button and the back gesture both call commitSelection on the adapter
 * and finish the activity, with RESULT_OK and RESULT_CANCELED respectively.
 */
package com.ralvotia.waterminder.view.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.Sounds
import c6.NotificationSoundAdapter
import j7.SoundSelectionListener
import s6.FontHelper
import java.util.ArrayList

class NotificationSoundsActivity : BaseActivity(), SoundSelectionListener {
    var mDividerItemDecoration: DividerItemDecoration? = null

    var theApp: WMApplication? = null
    /**
     * Index of the saved sound within soundslist. It is only updated while notificationSounds is
     * read, and stays 0 when no entry matches.
     */
    var pos: Int = 0
    var adapter: NotificationSoundAdapter? = null
    var rvNotification: RecyclerView? = null
    var ivClose: AppCompatImageView? = null
    var txt_title: AppCompatTextView? = null

    /**
     * Kept parallel to soundslist, so the same index gives a sound's name and its resource. Both
     * arrays must stay in the same order and hold the 15 entries the builder loop expects.
     */
    var sounds: Array<String> = arrayOf<String>(
        "Default",
        "Arctic Bells",
        "At The Door",
        "Bicycle Style Bell",
        "Bubble Splash 1",
        "Bubble Splash 2",
        "Chiming Bells",
        "Glockenspiel",
        "Horn",
        "Splash Pour",
        "Water Pour 1",
        "Water Pour 2",
        "Chime",
        "Tritone 1",
        "Tritone 2"
    )

    /**
     * Raw resource ids. The application's notificationSound is compared against these ids and is
     * set to one of them.
     */
    var soundslist: IntArray = intArrayOf(
        R.raw.wm_notification_alert,
        R.raw.wm_arcticbells,
        R.raw.wm_atthedoor,
        R.raw.wm_bicyclebell,
        R.raw.wm_bubblesplash1,
        R.raw.wm_bubblesplash2,
        R.raw.wm_chimingbells,
        R.raw.wm_glockenspiel,
        R.raw.wm_horn,
        R.raw.wm_splashpour,
        R.raw.wm_waterpour1,
        R.raw.wm_waterpour2,
        R.raw.wm_chime,
        R.raw.wm_tritone1,
        R.raw.wm_tritone2
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notificationsounds)
        theApp = WMApplication.getInstance()
        txt_title = findViewById(R.id.txt_title)
        txt_title!!.typeface = FontHelper.getTypeface(appdata!!)

        ivClose = findViewById(R.id.ivClose)
        rvNotification = findViewById(R.id.rvNotification)
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)



        rvNotification!!.layoutManager = layoutManager
        // Kotlin evaluates arguments left to right, so the notificationSounds getter sets pos
        // before pos is read here. Swapping the two arguments would hand the adapter a stale
        // position.
        adapter = NotificationSoundAdapter(this, notificationSounds, this, pos, this)
        rvNotification!!.adapter = adapter

        // The back gesture goes through cancelAndClose, so the adapter's selection is still
        // committed, but the activity returns RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancelAndClose()
            }
        })
    }

    /**
     * Stores a sound only when the OK flag is set, by using the adapter's selected index to look
     * up soundslist. For example, selected 3 stores R.raw.wm_bicyclebell.
     */
    override fun onSoundSelectionDone(isOkButtonClicked: Boolean) {
        if (isOkButtonClicked) {
            (this.application as WMApplication).notificationSound = soundslist.get(adapter!!.selected)
        }
    }

    fun butDoneAction(view: View?) {
        hapticPerform(view!!)
        adapter!!.commitSelection()
        setResult(RESULT_OK)
        finish()
    }

    val notificationSounds: ArrayList<Sounds>
        get() {
            val theApp = application as WMApplication
            val soundList = ArrayList<Sounds>()

            // The bound of 15 is fixed and equals the current size of both arrays; shorter arrays
            // would throw an index exception here.
            for (i in 0 until 15) {
                val resourceID = soundslist[i]
                // Builds an android.resource URI from the package name and the numeric resource
                // id, not from the resource's name.
                val mp3FileURIStr = ("android.resource://"+ packageName +"/" + soundslist[i])
                val soundName = sounds[i]
                val sound = Sounds(resourceID.toLong(), mp3FileURIStr, soundName)
                soundList.add(sound)

                // If several ids matched, the last one would win; with no match, pos keeps its
                // previous value.
                if (resourceID == theApp.notificationSound) {
                    pos = i
                }
            }
            return soundList
        }

    fun setAccessibilityDoubleTapMessageAdapter(parentLayout: LinearLayout?) {
        // Does nothing unless accessibility is on. Otherwise it adds a click action with a custom
        // label, which screen readers announce for the double-tap.
        if (isAccessibilityOn) {
            ViewCompat.setAccessibilityDelegate(
                parentLayout!!,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val customString =
                            resources.getString(R.string.str_notification_sound_accessibility)
                        info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                customString
                            )
                        )
                    }
                })
        }
    }

    /**
     * The 50 ms post to the main looper lets the view be laid out before it takes accessibility
     * focus and sends a selected event.
     */
    fun setInitialAccessblity(view: View) {
        if (isAccessibilityOn) {
            (Handler(Looper.getMainLooper())).postDelayed(
                AccessibilityFocusTask(view),
                50.toLong()
            )
        }
    }

    private class AccessibilityFocusTask(private val view: View) : Runnable {
        override fun run() {
            view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
    }

    /**
     * Commits the selection just as butDoneAction does; only the result code tells the caller that
     * this was a cancel.
     */
    fun cancelAndClose() {
        adapter!!.commitSelection()
        setResult(RESULT_CANCELED)
        finish()
    }

}
