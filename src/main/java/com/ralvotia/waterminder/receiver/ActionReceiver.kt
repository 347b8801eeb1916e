/*
 * Logs a drink when a notification button is pressed: an "action" extra of "250ml", "350ml" or
 * "500ml" selects the first, second or third stored cup, which is saved and followed by an app
 * refresh. Unless the intent repeats the last handled notification id, it then sends an update
 * broadcast to every NewAppWidget and dismisses the notification.
 */
package com.ralvotia.waterminder.receiver

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.widget.cup.NewAppWidget
import com.ralvotia.waterminder.vo.cups.CommonCup

import dbhelper.CupDbHelper

import dao.CupDao

class ActionReceiver : BroadcastReceiver() {
    var mContext: Context? = null
    private var notificationId = 0

    override fun onReceive(context: Context, intent: Intent) {
        mContext = context
        val wmApp = WMApplication.getInstance()
        CupDbHelper.getInstance().setupHelper(context)
        val cps = CommonCup.getAllCups(wmApp, true)
        // Defaults to 1 when the extra is absent.
        notificationId = intent.getIntExtra("notification_id", 1)
        val action = intent.getStringExtra("action")
        action?.let {
            // Because let is inline, this return exits onReceive itself, skipping the widget
            // update and cancel; id 1111 is never treated as a repeat.
            if (notificationId != 1111 && wmApp.previousNotiId != -1 && wmApp.previousNotiId == notificationId) {
                // the action for this notification was already handled
                return
            }
            wmApp.previousNotiId = notificationId
            var cup: CommonCup? = null
            // An unknown action leaves cup null, so nothing is logged, yet the id above is still
            // recorded.
            when (action) {
                "250ml" -> cup = cps[0]
                "350ml" -> cup = cps[1]
                "500ml" -> cup = cps[2]
            }
            if (cup != null) {
                // Recomputes the size from the stored size and drink type before saving.
                cup.cupsize = CommonCup.getCupSize(wmApp, cup.cupsize, cup.drinkType)
                CupDao.addDrink(cup)
                CupDbHelper.getInstance().notifyDataChanged()
                wmApp.refreshAfterDrink()
            }
        }

        val intent123 = Intent(context, NewAppWidget::class.java)
        intent123.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val ids = AppWidgetManager.getInstance(context.applicationContext).getAppWidgetIds(ComponentName(context, NewAppWidget::class.java))
        intent123.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(intent123)

        // Close the notification after the action is performed.
        if (notificationId != 1111) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Id 1111 is left showing.
            manager.cancel(notificationId)
        }
    }

}
