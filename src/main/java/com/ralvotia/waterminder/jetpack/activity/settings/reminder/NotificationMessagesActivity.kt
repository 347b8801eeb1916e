/*
 * Shows the notification message editor, either for one water-level reminder or for the general
 * message type, depending on intent extras read in onCreate. Those extras are resolved into
 * isWaterLevel and waterLevelType before setContent. The composition then passes them to the
 * screen, together with a MessageTypeViewModel it creates and stores. A local broadcast for
 * "refreshMessageType" asks that stored view model to reload messages, and the receiver is removed
 * in onDestroy.
 */
package com.ralvotia.waterminder.jetpack.activity.settings.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import model.ReminderType
import reminderui.NotificationMessagesScreen
import viewmodel.MessageTypeViewModel
import viewmodel.MessageTypeViewModelFactory

class NotificationMessagesActivity : BaseActivity() {

    var appData: WMApplication? = null
    lateinit var composeView: ComposeView
    /**
     * Null until the first composition; the receiver's safe call makes an earlier broadcast a
     * no-op.
     */
    var messageTypeViewModel: MessageTypeViewModel? = null
    var isWaterLevel: Boolean = false
    var waterLevelType: ReminderType = ReminderType.FIRST_WATER_LEVEL
    var txt_title: AppCompatTextView? = null

    private val messageTypeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            messageTypeViewModel?.refreshMessages()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notification_messages_activity)
        appData = WMApplication.getInstance()

        txt_title = findViewById(R.id.txt_title)

        getIntent()?.let { intent ->
            if (intent.hasExtra("isWaterLevel")) {
                isWaterLevel = intent.getBooleanExtra("isWaterLevel", false)
            }

            // Example: isWaterLevel true with no reminderTextType extra keeps FIRST_WATER_LEVEL
            // and shows its header text. Without the flag, the type comes from the stored
            // notificationMessageType and the layout's title is left as is.
            if (isWaterLevel) {
                if (intent.hasExtra("reminderTextType")) {
                    waterLevelType = ReminderType.fromRawValue(intent.getIntExtra("reminderTextType", ReminderType.FIRST_WATER_LEVEL.rawValue))
                }
                txt_title?.text = waterLevelType.headerText
            } else {
                waterLevelType = ReminderType.fromRawValue(appData!!.notificationMessageType)
            }
        }

        composeView = findViewById(R.id.notificationMessageComposeView)

        composeView.setContent {
            // appData was set earlier in onCreate, so the non-null assertion holds when the
            // composition first runs.
            val factory = MessageTypeViewModelFactory(appData!!)
            val vm: MessageTypeViewModel = viewModel(factory = factory)
            messageTypeViewModel = vm

            val appData = appData ?: WMApplication.getInstance()
            NotificationMessagesScreen(
                appData,
                activity = this,
                viewModel = vm,
                isWaterLevel = isWaterLevel,
                waterLevelType = waterLevelType
            )
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(
            messageTypeReceiver,
            IntentFilter("refreshMessageType")
        )
    }

    fun butDoneAction(view: View) {
        hapticPerform(view)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate so no broadcast reaches the view model after the
        // activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageTypeReceiver)
    }
}
