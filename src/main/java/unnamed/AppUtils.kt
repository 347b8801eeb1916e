package unnamed

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.widget.TextView
import com.facebook.FacebookSdk
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel
import com.google.android.material.appbar.MaterialToolbar
import java.util.Date

/**
 * App helpers: Facebook SDK start, bundle and toolbar helpers, reminder-text rows, and the
 * receiver work after clock changes. The class also held library code (protobuf UTF-8 processing,
 * emoji metadata, credential results, Firebase components, ads dynamite loading, coroutine
 * timeouts) merged into it; those libraries are served and bring their own.
 */
abstract class AppUtils
{
    companion object
    {
        @Volatile
        @JvmField
        var facebookInitialized: Boolean = false

        @JvmStatic
        fun initFacebookSdk(application: WMApplication) {
            // An unset flag counts as enabled.
            if (facebookInitialized || !AppPreferences.getPreferences().getBoolean(
                    "isFacebookAnalyticsEnabled", true)) return
            // Set before the work so a repeated call returns early. It is reset on failure so a
            // later call can retry.
            facebookInitialized = true

            try {
                // getString throws for a missing resource. The catch below then clears the flag.
                application.getString(R.string.facebook_app_id)
                @Suppress("DEPRECATION")
                FacebookSdk.sdkInitialize(application)
                FacebookSdk.setAutoLogAppEventsEnabled(true)
                FacebookSdk.setAdvertiserIDCollectionEnabled(true)
            } catch (e: Exception) { facebookInitialized = false
                e.message}
        }

        @JvmStatic
        fun getParcelableCompat(
            bundle: Bundle,
            key: String?,
            clazz: Class<*>
        ): Any? {
            // From API 34 the typed getter is used. Below it, a value of the wrong class gives
            // null rather than a cast failure.
            return if (Build.VERSION.SDK_INT >= 34) {
                bundle.getParcelable(key, clazz)
            } else {
                val result = bundle.getParcelable<Parcelable>(key)
                if (clazz.isInstance(result)) result else null
            }
        }

        @JvmStatic
        fun findToolbarTextViews(toolbar: MaterialToolbar, text: CharSequence): ArrayList<TextView> {
            val matchedViews: ArrayList<TextView> = ArrayList()
            for (i in 0 until toolbar.childCount) {
                val child = toolbar.getChildAt(i)
                // Only direct children are checked. TextUtils.equals treats two nulls as equal.
                if (child is TextView && TextUtils.equals((child as TextView).text, text)) {
                    val textView = child
                    matchedViews.add(textView)
                }
            }
            return matchedViews
        }

        /**
         * Saves the supplied [ReminderTextModel] into the local database.
         *
         * @param app The application instance.
         * @param model The reminder text model to save.
         * @param isUpdate Whether the entry should update an existing row.
         */
        /** The columns of a reminder-text row, without the unique id. */
        @JvmStatic
        fun reminderTextValues(dbManager: DataBaseManager, model: ReminderTextModel): ContentValues {
            val values = ContentValues()
            values.put(dbManager.getREMINDER_TEXT_ISACTIVE(), if (model.isActive) 1 else 0)
            values.put(dbManager.getREMINDER_TEXT_ISARCHIVED(), if (model.isArchived) 1 else 0)
            values.put(dbManager.getREMINDER_TEXT_ISCLOUDKIT_SYNC(), if (model.isCloudKitSync) 1 else 0)
            values.put(dbManager.getREMINDER_TEXT_ISCLOUDKIT_UPDATE(), if (model.isCloudKitUpdate) 1 else 0)
            values.put(dbManager.getREMINDER_TEXT_LASTUPDATED_DATE(), WaterUtils.formatDateTime(model.lastUpdatedDate))
            values.put(dbManager.getREMINDER_TEXT_MESSAGE(), model.message)
            values.put(dbManager.getREMINDER_TEXT_MINIMUM_REQUIRED(), model.minimumRequiredPercent)
            values.put(dbManager.getREMINDER_TEXT_REMINDER_TITLE(), model.reminderTitle)
            values.put(dbManager.getREMINDER_TEXT_SORT_INDEX(), model.sortedIndex)
            values.put(dbManager.getREMINDER_TEXT_TIMESTAMP(), WaterUtils.formatDateTime(model.timeStamp))
            values.put(dbManager.getREMINDER_TEXT_TYPE(), model.type)
            return values
        }

        @JvmStatic
        fun saveReminderText(app: WMApplication, model: ReminderTextModel, isUpdate: Boolean) {
            val dbManager = app.dataBaseManager
            val database = dbManager.writableDatabase
            val values = reminderTextValues(dbManager, model)
            // An update matches on the unique id and leaves that column out of values. An insert
            // adds it.
            if (isUpdate) {
                database.update(
                    dbManager.getTABLE_REMINDER_TEXT(),
                    values,
                    dbManager.getREMINDER_TEXT_UNIQUE_ID() + " = ?",
                    arrayOf(model.uniqueId)
                )
            } else {
                values.put(dbManager.getREMINDER_TEXT_UNIQUE_ID(), model.uniqueId)
                database.insert(dbManager.getTABLE_REMINDER_TEXT(), null, values)
            }
        }

        /**
         * Executes a query and returns all matching [ReminderTextModel] instances.
         *
         * @param database The database instance.
         * @param query The query to run.
         * @param dbManager The database manager providing column names.
         * @return A list of [ReminderTextModel] from the query result.
         */
        @JvmStatic
        fun queryReminderTexts(
            database: SQLiteDatabase,
            query: String,
            dbManager: DataBaseManager
        ): ArrayList<ReminderTextModel> {
            val cursor = database.rawQuery(query, null)
            val reminderTexts = ArrayList<ReminderTextModel>()

            if (cursor.moveToFirst()) {
                do {
                    val model = ReminderTextModel()
                    model.uniqueId = cursor.getString(
                        cursor.getColumnIndex(dbManager.getREMINDER_TEXT_UNIQUE_ID())
                    )
                    // Only a stored 1 reads as true.
                    model.isArchived = cursor.getInt(
                        cursor.getColumnIndex(dbManager.getREMINDER_TEXT_ISARCHIVED())
                    ) == 1
                    model.isCloudKitSync = cursor.getInt(
                        cursor.getColumnIndex(dbManager.getREMINDER_TEXT_ISCLOUDKIT_SYNC())
                    ) == 1
                    model.isCloudKitUpdate = cursor.getInt(
                        cursor.getColumnIndex(dbManager.getREMINDER_TEXT_ISCLOUDKIT_UPDATE())
                    ) == 1
                    model.isActive = cursor.getInt(
                        cursor.getColumnIndex(dbManager.getREMINDER_TEXT_ISACTIVE())
                    ) == 1
                    // A null or unparseable date falls back to the current time.
                    model.lastUpdatedDate = WaterUtils.parseDateTime(
                        cursor.getString(cursor.getColumnIndex(dbManager.getREMINDER_TEXT_LASTUPDATED_DATE()))
                    ) ?: Date()
                    model.timeStamp = WaterUtils.parseDateTime(
                        cursor.getString(cursor.getColumnIndex(dbManager.getREMINDER_TEXT_TIMESTAMP()))
                    ) ?: Date()
                    model.message = cursor.getString(
                        cursor.getColumnIndex(dbManager.getREMINDER_TEXT_MESSAGE())
                    )
                    model.reminderTitle = cursor.getString(
                        cursor.getColumnIndex(dbManager.getREMINDER_TEXT_REMINDER_TITLE())
                    )
                    model.type = cursor.getInt(
                        cursor.getColumnIndex(dbManager.getREMINDER_TEXT_TYPE())
                    )
                    model.sortedIndex = cursor.getInt(
                        cursor.getColumnIndex(dbManager.getREMINDER_TEXT_SORT_INDEX())
                    )
                    model.minimumRequiredPercent = cursor.getDouble(
                        cursor.getColumnIndex(dbManager.getREMINDER_TEXT_MINIMUM_REQUIRED())
                    )
                    reminderTexts.add(model)
                } while (cursor.moveToNext())
            }
            cursor.close()

            return reminderTexts
        }

        /**
         * Unless the stored flags rule it out, calls [BroadcastReceiver.goAsync] on [receiver]
         * and queues the runner's work-finished callback.
         *
         * @param receiver The broadcast receiver on which [BroadcastReceiver.goAsync] should be called.
         */
        @JvmStatic
        fun runReceiverWorkAsync(receiver: BroadcastReceiver) {
            // Unset flags count as true, so nothing runs until the first flag is stored as false
            // and the second is not.
            val prefs = AppPreferences.getPreferences()
            if (prefs.getBoolean("wistutorialinprog", true) ||
                !prefs.getBoolean("wremen", true)
            ) {
                return
            }
            val res = receiver.goAsync()

             // A null pending result means nothing is queued. The broadcast is finished once the
             // queued reminder rescheduling has run.
             res?.let {
                 val finisher = PendingResultFinisher(it, 1)
                 DispatcherSchedule.enqueueCallback { finisher.invoke() }
             }
        }
    }
}
