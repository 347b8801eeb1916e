/*
 * Handles the WMAlarm broadcast: it resets the app's previous notification id, posts a drink
 * reminder when FeatureFlags accepts the intent, and then asks WMApplication to schedule the next
 * reminder. showNotification assembles the reminder. getMessage picks the text on a coroutine and
 * hands it back through a callback, buildCupMessages supplies the cup labels, and createCupIntents
 * supplies the PendingIntents that broadcast to ActionReceiver. A random draw chooses between a
 * plain layout with action buttons and, when the user enabled it, the expanded RemoteViews layout
 * from buildRemoteViews. The receiver is its own CoroutineScope backed by a MainScope, so the
 * callback and all builder work run on the main thread.
 */
package com.ralvotia.waterminder.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import helper.FeatureFlags
import helper.ReminderMessageProvider

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.MainActivity
import com.ralvotia.waterminder.vo.cups.CommonCup
import com.ralvotia.waterminder.vo.otherDrink.OtherDrinkModel
import com.ralvotia.waterminder.vo.reminder.ReminderSettingModel
import com.ralvotia.waterminder.vo.water.WaterData

import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

class NewWaterReminderRecevier : BroadcastReceiver(), CoroutineScope {
    /**
     * Backs coroutineContext below, so the launch in getMessage runs on Dispatchers.Main.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    var notificationID: Int = 1
    /**
     * Channel id shared by createChannel, the NotificationCompat.Builder and setChannelId, so all
     * three must agree.
     */
    var id: String = "test_channel_01"
    var channelName: String = "WaterMinder Channel"

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent throws here; the !! turns a missing intent into a NullPointerException
        // rather than a silent return.
        val action = intent!!.action
        val wmApp = WMApplication.getInstance()

        if (action != null && action == "com.ralvotia.waterminder.action.WMAlarm") {
            val isValidAlarm = FeatureFlags.isValidAlarmIntent(intent)
            // Runs before the validity check, so the previous id is reset even when the alarm is
            // rejected.
            wmApp.setPreviousNotiId(-1)
            if (isValidAlarm) {
                val alarmId = intent.getIntExtra("alarmId", 0)
                // The alarm id later serves as the notification id, as the PendingIntent request
                // code and as the key for custom messages.
                showNotification(context, wmApp!!, alarmId)
            }
            // Runs for every WMAlarm broadcast, valid or not, and whether or not a notification is
            // shown. Because the message is built asynchronously, this call happens before the
            // notification is posted.
            wmApp.scheduleNextReminder()
        }
    }

    private fun createChannel(context: Context, notificationManager: NotificationManager, wmApp: WMApplication) {
        // Creating a channel whose id already exists is allowed, so this runs on every reminder.
        // The system keeps the settings the user has changed on an existing channel.
        val notificationChannel = NotificationChannel(id, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.description = ""
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.enableVibration(true)
        notificationChannel.setShowBadge(true)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun showNotification(context: Context, wmApp: WMApplication, alarmId: Int) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // When the user has turned notifications off, nothing is built or cancelled here, but
        // onReceive still schedules the next reminder.
        if (notificationManager.areNotificationsEnabled()) {
            createChannel(context, notificationManager, wmApp)
            // Clear existing notifications
            notificationManager.cancelAll()

            // Created before the callback and captured by it, so all configuration below mutates
            // this one builder after getMessage returns.
            val builders = NotificationCompat.Builder(context, id)
            // The lambda runs later on the main thread, so showNotification returns before the
            // notification exists.
            getMessage(wmApp, i = alarmId) { messages ->
                // Generate a random number for notification variations (0 or 1)
                val rand = Random()
                // Yields 0 or 1. A value of 0 always uses the button layout. A value of 1 uses the
                // expanded layout only if the preference is on, so the expanded view appears on at
                // most half of the reminders.
                val randNumber = rand.nextInt(2)
                // With fewer than two cups, all three strings stay empty, so the buttons below get
                // empty labels.
                val (cup1Text, cup2Text, cup3Text) = buildCupMessages(wmApp)
                val (cup1Intent, cup2Intent) = createCupIntents(context, alarmId)
                // Wear actions keep the full two-line label, size plus cup name. The phone buttons
                // below keep only the part before "\n", so a label of "250ml\nWater" shows as
                // "250ml".
                val cupAction1 = NotificationCompat.Action.Builder(R.drawable.ic_droplet, cup1Text, cup1Intent).build()
                val cupAction2 = NotificationCompat.Action.Builder(R.drawable.ic_droplet, cup2Text, cup2Intent).build()

                if (randNumber == 0) {
                    // Default layout with the cup actions
                    builders.setSmallIcon(R.drawable.ic_notification_small) // Ensure this drawable exists
                        .setContentTitle(messages.first)
                        .setContentText(messages.second)
                        .setChannelId(id)
                        .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .addAction(R.drawable.ic_droplet, cup1Text.substringBefore("\n"), cup1Intent)
                        .addAction(R.drawable.ic_droplet, cup2Text.substringBefore("\n"), cup2Intent)
                        .extend(NotificationCompat.WearableExtender().addAction(cupAction1).addAction(cupAction2))
                        .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                } else {
                    // This branch is reached only when randNumber is 1; the else below repeats the
                    // randNumber == 0 layout.
                    if (wmApp.isExpandedNotificationEnabled()) {
                        // Use expanded layout if the preference is set
                        val remoteViews = buildRemoteViews(context, messages, wmApp, alarmId,
                            cup1Text, cup2Text, cup3Text, cup1Intent, cup2Intent)
                        // Build final notification
                        builders.setSmallIcon(R.drawable.ic_notification_small)
                            .setChannelId(id)
                            .setContentTitle(messages.first)
                            .setContentText(messages.second)
                            .setCustomBigContentView(remoteViews)
                            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .extend(NotificationCompat.WearableExtender().addAction(cupAction1).addAction(cupAction2))
                    } else {
                        // Use default layout if not enabled
                        builders.setSmallIcon(R.drawable.ic_notification_small) // Ensure this drawable exists
                            .setContentTitle(messages.first)
                            .setContentText(messages.second)
                            .setChannelId(id)
                            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .addAction(R.drawable.ic_droplet, cup1Text.substringBefore("\n"), cup1Intent)
                            .addAction(R.drawable.ic_droplet, cup2Text.substringBefore("\n"), cup2Intent)
                            .extend(NotificationCompat.WearableExtender().addAction(cupAction1).addAction(cupAction2))
                            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    }
                }

                // The large water-level icon is attached in both layouts, but only when
                // customization is enabled.
                if (FeatureFlags.isCustomizationEnabled()) {
                    builders.setLargeIcon(decodeWaterLevelIcon(context))
                }
                // If not in "Do Not Disturb" priority mode then play sound.
                if (notificationManager.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
                    // Sets the builder's sound and also plays it directly; both are skipped when
                    // the notification stream volume is zero.
                    playNotificationSound(wmApp, context, builders)
                } // end if
                // Tapping the notification dismisses it as well as opening MainActivity.
                builders.setAutoCancel(true)

                // 0 is NotificationCompat.PRIORITY_DEFAULT, matching the channel's
                // IMPORTANCE_DEFAULT.
                builders.setPriority(0)

                // Build main intent that is started when the user clicks the notification
                builders.setContentIntent(createMainPendingIntent(context))

                // Display notification
                notificationManager.notify(alarmId, builders.build())
            }
        } // end if
    }

    /**
     * message is the fallback text with a #name placeholder passed to the default provider; i is
     * the alarm id used to choose a custom message.
     */
    private fun getMessage(wmApp: WMApplication, message: String = "#name, time to drink more water!", i: Int,
                           l: (messages: Pair<String, String>) -> Unit) {
        launch {
            // The reminder settings are stored as JSON in otherSettings and parsed on each call.
            val habits = wmApp.profileData.otherSettings
            val reminder = ReminderSettingModel.convertJsonToObj(habits)

            // Use summary notification or standard messages.
            val messageBody : Pair<String, String> = if (FeatureFlags.shouldShowSummaryNotification(reminder, wmApp, i)) {
                val currentPercentage = FeatureFlags.getTodayProgressPercentage(wmApp)
                val title = wmApp.resources.getString(R.string.app_name)
                // The percentage is formatted as text with a trailing percent sign, for example 40
                // becomes "40%", and is inserted into the summary string resource.
                val messageText = String.format(wmApp.resources.getString(R.string.str_summary_notification_message), "$currentPercentage%")
                Pair(title, messageText)
            }
            else if (!FeatureFlags.isCustomizationEnabled()) {
                // Used when customization is off; it takes the #name template above rather than
                // anything tied to the alarm.
                ReminderMessageProvider.getDefaultMessage(wmApp, message)
            } else {
                ReminderMessageProvider.getCustomMessage(i, wmApp)
            }

            // Render notification UI at main thread
            withContext(Dispatchers.Main) {
                // The coroutine already runs on the main dispatcher, so this switch keeps the
                // callback on the main thread in every case.
                l(messageBody)
            }
        }
    }

    private fun buildCupMessages(wmApp: WMApplication): Triple<String, String, String> {
        // Only the first three cups of this list are read, in list order. Index 0 maps to button
        // 1, index 1 to button 2 and index 2 to button 3.
        val getAllCups = CommonCup.getAllCups(wmApp, true)
        var cup3Text = ""
        var cup2Text = ""
        var cup1Text = ""

        // Needs at least two cups; with zero or one, all three labels are returned empty.
        if (getAllCups.size > 1) {
            var cupName: String = OtherDrinkModel.getDrinkNameForDisplay(getAllCups[0].cupName, wmApp)
            var cupName2: String = OtherDrinkModel.getDrinkNameForDisplay(getAllCups[1].cupName, wmApp)
            val cupSize = getAllCups[0].cupsize
            val cupSize2 = getAllCups[1].cupsize

            if (getAllCups.size > 2) {
                val cupName3: String = OtherDrinkModel.getDrinkNameForDisplay(getAllCups[2].cupName, wmApp)
                val cupSize3 = getAllCups[2].cupsize
                // Built in one step as size, unit, newline and name; the first two labels get the
                // same shape across the later steps.
                cup3Text = WaterData.formatCupSizeAsPerUnit(
                    WaterData.getCupSizeAsPerUnit(
                        cupSize3,
                        getAllCups[2].drinkType,
                        wmApp
                    ), wmApp
                ) + wmApp.getUnitString() + "\n" + cupName3
            }
            cup1Text = WaterData.formatCupSizeAsPerUnit(
                WaterData.getCupSizeAsPerUnit(
                    cupSize,
                    getAllCups[0].drinkType,
                    wmApp
                ), wmApp
            ) + wmApp.getUnitString()
            cup2Text = WaterData.formatCupSizeAsPerUnit(
                WaterData.getCupSizeAsPerUnit(
                    cupSize2,
                    getAllCups[1].drinkType,
                    wmApp
                ), wmApp
            ) + wmApp.getUnitString()
            // Appending the name after a newline produces the two-line label that the phone
            // buttons cut back to the first line.
            cup1Text = cup1Text + "\n" + cupName
            cup2Text = cup2Text + "\n" + cupName2
        }
        return Triple(cup1Text, cup2Text, cup3Text)
    }

    private fun createMainPendingIntent(context: Context): PendingIntent {
        val mainIntent = Intent(context, MainActivity::class.java)
        // Request code 0 and FLAG_UPDATE_CURRENT mean every reminder reuses one PendingIntent for
        // MainActivity. FLAG_IMMUTABLE stops receivers of it from altering the intent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context.applicationContext, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        return pendingIntent
    }

    private fun createCupIntents(context: Context, notificationID: Int): Pair<PendingIntent, PendingIntent> {
        val addFiveHundredMl = Intent(context, ActionReceiver::class.java)
        // A timestamp action makes each Intent distinct under Intent.filterEquals, so
        // FLAG_CANCEL_CURRENT with the shared request code does not cancel the other cup's
        // PendingIntent.
        addFiveHundredMl.action = System.currentTimeMillis().toString()
        // The extra "250ml" labels this as the first cup's action for ActionReceiver.
        addFiveHundredMl.putExtra("action","250ml")
        // Carries the alarm id that was used as the notification id.
        addFiveHundredMl.putExtra("notification_id",notificationID)
        val cup1Intent: PendingIntent = PendingIntent.getBroadcast(context, notificationID, addFiveHundredMl, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val addThreeHundredFiftyMl = Intent(context, ActionReceiver::class.java)
        // The "350ml" suffix keeps this action different from the first even when both are created
        // within the same millisecond.
        addThreeHundredFiftyMl.action = System.currentTimeMillis().toString() + "350ml"
        addThreeHundredFiftyMl.putExtra("action","350ml")
        addThreeHundredFiftyMl.putExtra("notification_id",notificationID)
        val cup2Intent: PendingIntent = PendingIntent.getBroadcast(context, notificationID, addThreeHundredFiftyMl, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        return Pair(cup1Intent, cup2Intent)
    }

    private fun buildRemoteViews(context: Context, messages: Pair<String, String>,
                                 wmApp: WMApplication, notificationID: Int,
                                 cup1Text: String, cup2Text: String, cup3Text: String,
                                 cup1Intent: PendingIntent, cup2Intent: PendingIntent): RemoteViews {
        // stickers[randomNumber] below needs this array to hold at least 55 entries.
        val stickers: Array<String> = context.resources.getStringArray(R.array.stickers)
        val rand = Random()
        // Draws a value from 0 to 54 inclusive, which picks the sticker shown in the expanded
        // view.
        val randomNumber = rand.nextInt(55)
        // Fetched again here, with the same arguments as in buildCupMessages, only to decide
        // whether the third button is shown.
        val getAllCups = CommonCup.getAllCups(wmApp, true)
        val remoteViews = RemoteViews(context.packageName, R.layout.expanded_notification)
        // Set the title and text of the notification
        remoteViews.setTextViewText(R.id.content_title, messages.first)
        remoteViews.setTextViewText(R.id.content_text, messages.second)

        // On Android S and later, hide the title when it is just the app name
        if (wmApp.versionIsAndroidS()) {
            // The summary message uses the app name as its title, so that title is hidden when
            // wmApp.versionIsAndroidS() is true.
            if (messages.first == wmApp.resources.getString(R.string.app_name)) {
                remoteViews.setViewVisibility(R.id.content_title,
                    View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.content_title,
                    View.VISIBLE)
            }
        } else {
            // Set explicitly in every branch so the layout's visibility for the title never
            // carries over.
            remoteViews.setViewVisibility(R.id.content_title,
                View.VISIBLE)
        }


        // Set the image in the notification
        remoteViews.setImageViewResource(R.id.notification_img,
            context.resources.getIdentifier(stickers[randomNumber], "drawable",
                context.packageName))

        // Set the buttons in the notification and attach the necessary pending intents
        remoteViews.setTextViewText(R.id.cup1, cup1Text)
        // Receives the full two-line label, unlike the phone action buttons.
        remoteViews.setTextViewText(R.id.cup2, cup2Text)
        remoteViews.setOnClickPendingIntent(R.id.cup1, cup1Intent)
        remoteViews.setOnClickPendingIntent(R.id.cup2, cup2Intent)
        // The third button gets its own PendingIntent here because createCupIntents builds only
        // two.
        if (getAllCups.size > 2) {
            remoteViews.setTextViewText(R.id.cup3, cup3Text)
            val add500Intent = Intent(context, ActionReceiver::class.java)
            // The "500ml" suffix keeps this Intent distinct from the two cup intents that share
            // the notificationID request code.
            add500Intent.action = System.currentTimeMillis().toString() + "500ml"
            add500Intent.putExtra("action", "500ml")
            add500Intent.putExtra("notification_id", notificationID)
            val cup3Intent: PendingIntent = PendingIntent.getBroadcast(
                context, notificationID, add500Intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            remoteViews.setOnClickPendingIntent(R.id.cup3, cup3Intent)
        } else {
            // Hide the third cup button if there are fewer than three cups
            remoteViews.setViewVisibility(R.id.cup3, View.GONE)
        }
        return remoteViews
    }

    private fun decodeWaterLevelIcon(context: Context): Bitmap {
        // CommonUtils turns the icon name from FeatureFlags into a drawable id, which is decoded
        // into the large-icon bitmap.
        return BitmapFactory.decodeResource(context.resources, CommonUtils.getDrawableId(context, FeatureFlags.getWaterLevelIcon()))
    }

    private fun playNotificationSound(application: WMApplication, context: Context, builder: NotificationCompat.Builder) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        //check the volume
        if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) > 0) {
            // Builds an android.resource URI from the package name and the value of
            // getNotificationSound().
            val soundPath = Uri.parse("android.resource://" + context.packageName + "/" + application.getNotificationSound())
            builder.setSound(soundPath)
            try {
                val ringtone = RingtoneManager.getRingtone(context.applicationContext, soundPath)
                // Uses the same stream-volume reading that the check above compared against zero.
                ringtone.volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION).toFloat()
                ringtone.play()
            } catch (ex: Exception) {
                // A failure to play is only logged; the sound URI is already set on the builder,
                // so the notification is still posted.
                ex.printStackTrace()
            }
        } // end if
    }
}
