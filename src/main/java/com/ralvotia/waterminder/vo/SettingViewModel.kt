/*
 * Describes one row of the settings list and builds the whole settings table from app state and
 * string resources. A SettingViewModel is one of three kinds: a special row marked by a single
 * boolean (ad, cup, divider, profile, more apps), a section header, or an ordinary row carrying a
 * uniqueId, icon, title, subtitle and value text. preparedSettingListData maps each section type
 * to the rows built by one private builder per section, while getHeaderList gives the headers in a
 * fixed order. Several builders read WMApplication or the activity, so some rows appear, or show a
 * value, only under certain conditions. setToggleNotification separately posts or removes a
 * reminder notification with two cup buttons and stores that choice in WMApplication.
 */
package com.ralvotia.waterminder.vo

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.receiver.ActionReceiver
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.view.MainActivity
import com.ralvotia.waterminder.vo.cups.CommonCup
import com.ralvotia.waterminder.vo.water.WaterData
import helpers.DayResetTimeHelper
import constants.UniqueId
import java.util.Random

/**
 * All fields are mutable and start at defaults, so the no-argument constructor plus one flag set
 * by a companion factory is enough to describe a special row.
 */
class SettingViewModel {

    /**
     * Only getAdView sets this; it marks a row that carries no title or icon data.
     */
    var isAdvertiseView:Boolean = false
    var isCupView:Boolean = false
    var isProfileView:Boolean = false

    /**
     * Set to true for the Achievements, Stickers in Notifications, Haptic Feedback and Sounds
     * rows, and false for every other row built here.
     */
    var isSwitch:Boolean = false
    /**
     * Set to true for the Notification Sounds, Theme, Day Reset Time, Google Sync and Export to
     * CSV rows only.
     */
    var isLockIcon:Boolean = false

    /**
     * True only for models made by getHeaderValue; getProfileView clears it again explicitly.
     */
    var isHeader:Boolean = false
    var headerTitle:String = ""
    var headerSubTitle:String = ""
    /**
     * Every ordinary row passes its own id, so this default matters only for headers and special
     * rows, which never set it.
     */
    var uniqueId:UniqueId= UniqueId.REMINDER
    /**
     * String icon used by the second constructor; every row built in this file uses the Int
     * drawable constructor instead, so this stays empty for them.
     */
    var icon:String = ""
    /**
     * Drawable resource id; 0 means none was given, which is the case for headers and special
     * rows.
     */
    var newIcon:Int = 0
    var rowTitle:String = ""
    var rowSubTitle:String = ""
    /**
     * Right-hand value text, e.g. "On"/"Off" for reminders or the volume and weight unit labels;
     * empty when the row shows no value.
     */
    var rowValueName:String = ""
    /**
     * Only headers and the profile row set this; other rows keep PROFILE_SECTION and are placed by
     * the map key they are stored under instead.
     */
    var sectionType:SETTING_SECTION_TYPE = SETTING_SECTION_TYPE.PROFILE_SECTION
    var isMoreApps:Boolean = false
    var isDivider:Boolean = false

    /**
     * Overload chosen when the icon is a drawable id (Int); it leaves icon as an empty string.
     */
    constructor(uniqueId:UniqueId, newIcon: Int, rowTitle:String, rowSubTitle:String, rowValueName:String, isSwitch:Boolean, isLockIcon :Boolean) {
        this.uniqueId = uniqueId
        this.newIcon = newIcon
        this.rowTitle = rowTitle
        this.rowSubTitle = rowSubTitle
        this.rowValueName = rowValueName
        this.isSwitch = isSwitch
        this.isLockIcon = isLockIcon
    }


    /**
     * Overload chosen when the icon is given as a String; it leaves newIcon at 0.
     */
    constructor(uniqueId:UniqueId, icon:String, rowTitle:String, rowSubTitle:String, rowValueName:String, isSwitch:Boolean, isLockIcon :Boolean) {
        this.uniqueId = uniqueId
        this.icon = icon
        this.rowTitle = rowTitle
        this.rowSubTitle = rowSubTitle
        this.rowValueName = rowValueName
        this.isSwitch = isSwitch
        this.isLockIcon = isLockIcon
    }

    /**
     * Leaves every field at its default; the factories below rely on this and then set one flag.
     */
    constructor()

    companion object{

        fun getAdView(): SettingViewModel {
            val model = SettingViewModel()
            model.isAdvertiseView = true
            return model
        }

        fun getCupView(): SettingViewModel {
            val model = SettingViewModel()
            model.isCupView = true
            return model
        }

        fun getDividerView(): SettingViewModel {
            val model = SettingViewModel()
            model.isDivider = true
            return model
        }

        // isHeader is already false by default, so the explicit assignment only states it; the
        // section type matches the default too.
        fun getProfileView(): SettingViewModel {
            val model = SettingViewModel()
            model.isProfileView = true
            model.isHeader = false
            model.sectionType = SETTING_SECTION_TYPE.PROFILE_SECTION
            return model
        }


        fun getMoreAppsView(): SettingViewModel {
            val model = SettingViewModel()
            model.isMoreApps = true
            return model
        }


        // The section order is not kept here, because a HashMap has no defined iteration order;
        // the fixed sequence of sections is the one getHeaderList builds, and its types match
        // these keys one for one.
        fun preparedSettingListData(activity: BaseActivity, app: WMApplication): HashMap<SETTING_SECTION_TYPE,ArrayList<SettingViewModel>> {
            val tableData =  HashMap<SETTING_SECTION_TYPE,ArrayList<SettingViewModel>>()
            tableData[SETTING_SECTION_TYPE.PROFILE_SECTION] = profileViewSection()
            tableData[SETTING_SECTION_TYPE.NOTIFICATION_SECTION] = notificationSection(activity, app)
            tableData[SETTING_SECTION_TYPE.CUP_SECTION] = cupSection(activity)
            tableData[SETTING_SECTION_TYPE.APPEARANCE_SECTION] = appearanceSection(activity, app)
            tableData[SETTING_SECTION_TYPE.GENERAL_SECTION] = generalSection(activity, app)
            tableData[SETTING_SECTION_TYPE.SYNC_SECTION] = syncSection(activity, app)
            tableData[SETTING_SECTION_TYPE.SUPPORT_SECTION] = supportSection(activity, app)
            tableData[SETTING_SECTION_TYPE.MORE_APPS_SECTION] = moreAppsSection()
            return tableData
        }


        // sectionType defaults to PROFILE_SECTION, so a caller that omits it gets a header tagged
        // as the profile section.
        fun getHeaderValue(title:String, subTitle:String, sectionType:SETTING_SECTION_TYPE = SETTING_SECTION_TYPE.PROFILE_SECTION): SettingViewModel {
            val headerData = SettingViewModel()
            headerData.isHeader = true
            headerData.headerTitle = title
            headerData.headerSubTitle = subTitle
            headerData.sectionType = sectionType
            return headerData
        }

       // Starts from a blank model so the else branch returns a model with isHeader false instead
       // of failing; every listed type goes through getHeaderValue.
       private fun getHeader(type:SETTING_SECTION_TYPE, activity: BaseActivity): SettingViewModel {
            var headerData = SettingViewModel()
            when (type) {
                SETTING_SECTION_TYPE.PROFILE_SECTION -> headerData = getHeaderValue(activity.resources.getString(R.string.PROFILE), activity.resources.getString(R.string.adjust_daily_goal_and_more),type)
                SETTING_SECTION_TYPE.NOTIFICATION_SECTION -> headerData = getHeaderValue(activity.resources.getString(R.string.NOTIFICATIONS), activity.resources.getString(R.string.configure_how_to_get_reminded),type)
                SETTING_SECTION_TYPE.CUP_SECTION -> headerData = getHeaderValue(activity.resources.getString(R.string.CUPS), activity.resources.getString(R.string.tap_icon_to_change_value),type)
                // Appearance and the sections below it have an empty subtitle, so only Profile,
                // Notifications and Cups show a second header line.
                SETTING_SECTION_TYPE.APPEARANCE_SECTION -> headerData = getHeaderValue(activity.resources.getString(R.string.str_appearance), "",type)
                SETTING_SECTION_TYPE.GENERAL_SECTION -> headerData = getHeaderValue(activity.resources.getString(R.string.GENERAL), "",type)
                SETTING_SECTION_TYPE.SYNC_SECTION -> headerData = getHeaderValue(activity.resources.getString(R.string.Sync), "",type)
                SETTING_SECTION_TYPE.SUPPORT_SECTION -> headerData = getHeaderValue(activity.resources.getString(R.string.SUPPORT), "",type)
                SETTING_SECTION_TYPE.MORE_APPS_SECTION -> headerData = getHeaderValue(activity.resources.getString(R.string.MORE_APPS), "",type)
                else -> {}
            }
             return headerData
        }

        // Builds one header per section in display order: Profile, Notifications, Cups,
        // Appearance, General, Sync, Support, More Apps.
        fun getHeaderList(activity: BaseActivity): ArrayList<SettingViewModel> {
            val headerList = ArrayList<SettingViewModel>()
            headerList.let {
                it.add(getHeader(SETTING_SECTION_TYPE.PROFILE_SECTION,activity))
                it.add(getHeader(SETTING_SECTION_TYPE.NOTIFICATION_SECTION,activity))
                it.add(getHeader(SETTING_SECTION_TYPE.CUP_SECTION,activity))
                it.add(getHeader(SETTING_SECTION_TYPE.APPEARANCE_SECTION,activity))
                it.add(getHeader(SETTING_SECTION_TYPE.GENERAL_SECTION,activity))
                it.add(getHeader(SETTING_SECTION_TYPE.SYNC_SECTION,activity))
                it.add(getHeader(SETTING_SECTION_TYPE.SUPPORT_SECTION,activity))
                it.add(getHeader(SETTING_SECTION_TYPE.MORE_APPS_SECTION,activity))
            }
            return headerList
        }

        // Maps the stored dark-mode code to a label: "0" gives light, "1" dark, "2" automatic, and
        // any other value, including an unset one, gives an empty string.
        fun getThemeText(app: WMApplication):String{
            return when (app.getDarkMode()){
                "0"-> app.resources.getString(R.string.str_mode_light)
                "1"-> app.resources.getString(R.string.str_mode_dark)
                "2"-> app.resources.getString(R.string.str_mode_automatic)
                else -> ""
            }
        }

        /*
     * Notification Section
     * */
        private fun notificationSection(activity: BaseActivity, app: WMApplication):ArrayList<SettingViewModel>{
            val notificationData = ArrayList<SettingViewModel>()
            // The value column is filled from the current reminder state, so the list has to be
            // rebuilt to show a change.
            notificationData.add(SettingViewModel(UniqueId.REMINDER,R.drawable.reminders, activity.resources.getString(R.string.Reminders), "",if (app.isReminderOn()) activity.resources.getString(R.string.On) else activity.resources.getString(R.string.Off),false,false))
            // This row exists only when isAndroid13 is true, so row positions after it shift by
            // one; uniqueId stays fixed for each row, whereas the index does not.
            if (app.isAndroid13()) {
                notificationData.add(SettingViewModel(UniqueId.NOTIFICATION_PERMISSION, R.drawable.reminders, activity.resources.getString(R.string.notificationPermission), "", "", false, false))
            }
            notificationData.add(SettingViewModel(UniqueId.NOTIFICATION,R.drawable.notification_sounds_new, activity.resources.getString(R.string.Notification_Sounds), "","",false,true))
            notificationData.add(SettingViewModel(UniqueId.ACHIEVEMENT,R.drawable.achievements, activity.resources.getString(R.string.Achievements), "","",true,false))
            notificationData.add(SettingViewModel(UniqueId.STICKER_NOTIFICATION,R.drawable.stickers, activity.resources.getString(R.string.Stickers_in_Notifications), "","",true,false))
            // The haptic row is added only when the activity allows it, so the notification
            // section holds four to six rows.
            if (activity.shouldShowHaptic(app)) {
                notificationData.add(SettingViewModel(UniqueId.HAPTIC_FEEDBACK,R.drawable.home_screen, activity.resources.getString(R.string.str_haptic_feedback), "","",true,false))
            }
            return notificationData
        }


        /*
        * appearanceSection
        * */
        private fun appearanceSection(activity: BaseActivity, app: WMApplication):ArrayList<SettingViewModel>{
            val appearanceData = ArrayList<SettingViewModel>()
            // The theme row, whose value is getThemeText, is shown only when versionIsAndroidP is
            // true; otherwise the section holds only the home screen row.
            if (app.versionIsAndroidP()){
                appearanceData.add(SettingViewModel(UniqueId.THEME,R.drawable.theme, activity.resources.getString(R.string.str_theme), "", getThemeText(app),false,true))
            }
            appearanceData.add(SettingViewModel(UniqueId.HOME_SCREEN,R.drawable.home_screen,activity.resources.getString(R.string.str_home_screen),"","",false,false))
            return appearanceData
        }


        /*
        * generalSection
        * */
        private fun generalSection(activity: BaseActivity, app: WMApplication):ArrayList<SettingViewModel>{

            val setGeneralData = ArrayList<SettingViewModel>()
            setGeneralData.add(SettingViewModel(UniqueId.PREMIUM, R.drawable.achievements, activity.resources.getString(R.string.str_premium_features), "", "", false, false))
            // Value combines both units with a comma, e.g. a volume label "ml" and a weight label
            // "kg" give "ml, kg".
            setGeneralData.add(SettingViewModel(UniqueId.UNIT, R.drawable.units, activity.resources.getString(R.string.Units), "",app.volumeUnitLabel()+", "+app.weightUnitLabel(),false,false))
            setGeneralData.add(SettingViewModel(UniqueId.DATE_TIME, R.drawable.date_time, activity.resources.getString(R.string.Date_Time), "","",false,false))
            // The value text comes from DayResetTimeHelper, using the activity for the lookup.
            setGeneralData.add(SettingViewModel(UniqueId.DAY_RESET_TIME, R.drawable.day_reset, activity.resources.getString(R.string.str_dayResetTime), "",DayResetTimeHelper.getDayResetTimeText(activity),false,true))
            setGeneralData.add(SettingViewModel(UniqueId.SHORT_CUT, R.drawable.shortcut, activity.resources.getString(R.string.str_shortcuts),"","",false,false))
            setGeneralData.add(SettingViewModel(UniqueId.SOUND,R.drawable.sounds, activity.resources.getString(R.string.Sounds),"","",true,false))
            return setGeneralData
        }

        private fun syncSection(activity: BaseActivity, app: WMApplication):ArrayList<SettingViewModel>{
            val syncSectionData = ArrayList<SettingViewModel>()
            // The subtitle is always the sync-disabled string here; this builder never reads any
            // sync state.
            syncSectionData.add(SettingViewModel(UniqueId.GOOGLE_SYNC,R.drawable.icloud_sync, activity.resources.getString(R.string.googlesync), activity.resources.getString(R.string.str_google_sync_disabled_title), "",false,true))
            // Health Connect appears only when the app reports it as enabled, so the sync section
            // has one or two rows.
            if (app.isHealthConnectEnabled()){
                syncSectionData.add(SettingViewModel(UniqueId.HEALTH_CONNECT,R.drawable.health_connect, activity.resources.getString(R.string.health_connect_menuName), "", "",false,false))
            }
            return syncSectionData
        }

        /*
        * supportSection
        * */
        private fun supportSection(activity: BaseActivity, app: WMApplication):ArrayList<SettingViewModel>{
            val supportSectionData = ArrayList<SettingViewModel>()
            supportSectionData.add(SettingViewModel(UniqueId.CONTACT_SUPPORT,R.drawable.contact_support, activity.resources.getString(R.string.Contact_Support), "","",false,false))
            supportSectionData.add(SettingViewModel(UniqueId.PROMO_CODE, R.drawable.promo_code, activity.resources.getString(R.string.promo_code), "","",false,false))
            supportSectionData.add(SettingViewModel(UniqueId.RATE_OUR_APP,R.drawable.rate, activity.resources.getString(R.string.Rate_Our_App), "","",false,false))
            supportSectionData.add(SettingViewModel(UniqueId.EXPORT_TO_CSV,R.drawable.export_csv, activity.resources.getString(R.string.Export_to_CSV), "","",false,true))
            supportSectionData.add(SettingViewModel(UniqueId.SHARE,R.drawable.share, activity.resources.getString(R.string.Share), "","",false,false))
            return supportSectionData
        }

        /*
         * profileViewSection
         * */
        private fun profileViewSection():ArrayList<SettingViewModel>{
            // The profile section is a single special row with no title or icon data.
            val headerData = ArrayList<SettingViewModel>()

            headerData.add(getProfileView())
            return headerData
        }

        /*
          * moreAppsSection
          * */
        private fun moreAppsSection():ArrayList<SettingViewModel>{
            val moreAppsData = ArrayList<SettingViewModel>()
            moreAppsData.add(getMoreAppsView())

            return moreAppsData
        }

        /*
       * cupSection
       * */
        private fun cupSection(activity: BaseActivity):ArrayList<SettingViewModel>{
            val cupData = ArrayList<SettingViewModel>()
            // The cup picker row comes first, followed by the other drinks row.
            cupData.add(getCupView())
            cupData.add(SettingViewModel(UniqueId.OTHER_DRINK,R.drawable.other_drink, activity.resources.getString(R.string.str_other_drinks), "","",false,false))
            return cupData

        }


        // When isChecked is true, builds and posts notification 1111 and then saves true; when
        // false, cancels that id and saves false. The same id means a second post replaces the
        // first notification.
        fun setToggleNotification(isChecked: Boolean, app: WMApplication, activity: BaseActivity){
            if (isChecked) {
                try {
                    val channelID = "Channel_1111"

                    // Reads cups[0] and cups[1], so the list from getAllCups must hold at least
                    // two cups.
                    val cups: MutableList<CommonCup> = CommonCup.getAllCups(app, true)
                    val val1 = WaterData.formatCupSizeAsPerUnit(
                        WaterData.getCupSizeAsPerUnit(cups[0].cupsize, cups[0].drinkType, app),
                        app
                    )
                    val val2 = WaterData.formatCupSizeAsPerUnit(
                        WaterData.getCupSizeAsPerUnit(cups[1].cupsize, cups[1].drinkType, app),
                        app
                    )
                    // Text is value, unit suffix, newline, localized cup name; only the part
                    // before the newline is used later. E.g. value "250" with suffix "ml" and name
                    // "Glass" gives "250ml\nGlass", and the button shows "250ml".
                    val cupOneText = val1 + app.unitSuffix() + "\n" + app.localizedCupName(cups[0].cupName)
                    val cupTwoText = val2 + app.unitSuffix() + "\n" + app.localizedCupName(cups[1].cupName)

                    // Each message is used as a format string that receives the formatted daily
                    // goal, so the entries need a matching placeholder.
                    val notificationStringArray: Array<String> = activity.resources.getStringArray(R.array.notificationmsg)
                    val notificationMsgArray: List<String> = notificationStringArray.toList()
                    // nextInt(5) yields 0 to 4, so only the first five messages of the array are
                    // ever chosen.
                    val randomInt: Int = Random().nextInt(5)
                    val notificationMsg = notificationMsgArray[randomInt]

                    val intent1 = Intent(activity, ActionReceiver::class.java)
                    // Both PendingIntents share request code 1111, so only their actions keep them
                    // apart; the timestamp, plus the "_2" suffix on the second one, makes the two
                    // distinct even when built within the same millisecond.
                    intent1.action = System.currentTimeMillis().toString()
                    // ActionReceiver receives this fixed action text and the notification id,
                    // regardless of the cup sizes shown on the buttons.
                    intent1.putExtra("action", "250ml")
                    intent1.putExtra("notification_id", 1111)
                    val pendingIntent1 =
                        PendingIntent.getBroadcast(activity, 1111, intent1, PendingIntent.FLAG_IMMUTABLE or 134217728)

                    val intent2 = Intent(activity, ActionReceiver::class.java)
                    intent2.action = System.currentTimeMillis().toString() + "_2"
                    intent2.putExtra("action", "350ml")
                    intent2.putExtra("notification_id", 1111)
                    val pendingIntent2 =
                        PendingIntent.getBroadcast(activity, 1111, intent2, PendingIntent.FLAG_IMMUTABLE or 134217728)

                    // Tapping the notification body opens MainActivity through this intent, which
                    // is built with the application context and request code 0.
                    val openAppIntent = Intent(activity, MainActivity::class.java)
                    val pendingOpenAppIntent =
                        PendingIntent.getActivity(app, 0, openAppIntent, PendingIntent.FLAG_IMMUTABLE or 134217728)

                    val notificationManager =
                        activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Low importance with no sound keeps this reminder silent. Creating a channel
                    // whose id already exists does not change its importance or sound, so edits
                    // here affect only fresh installs or a new id.
                    val notificationChannel =
                        NotificationChannel(channelID, "OnGoing Reminder", NotificationManager.IMPORTANCE_LOW)
                    notificationChannel.setSound(null, null)
                    notificationManager.createNotificationChannel(notificationChannel)

                    // On Android 8 and later the channel importance decides how intrusive the
                    // notification is, not the builder's PRIORITY_HIGH.
                    val notificationBuilder = NotificationCompat.Builder(activity.applicationContext, channelID)
                        .setStyle(NotificationCompat.l_2())
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setSmallIcon(R.drawable.ic_notification_small)
                        .setLargeIcon(BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher))
                        .setContentTitle(activity.resources.getString(R.string.app_name))
                        .p(true)
                        .setContentText(java.lang.String.format(notificationMsg, app.formattedDailyGoal()))
                        .setColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                        .addAction(
                            R.drawable.ic_droplet,
                            cupOneText.substring(0, cupOneText.indexOf("\n", 0)),
                            pendingIntent1
                        ) //notification action #1
                        .addAction(
                            R.drawable.ic_droplet,
                            cupTwoText.substring(0, cupTwoText.indexOf("\n", 0)),
                            pendingIntent2
                        ) //notification action #2
                        .setContentIntent(pendingOpenAppIntent)

                    // The preference is saved only after notify succeeds; if a resource lookup
                    // throws NotFoundException, the catch below runs and the stored state stays as
                    // it was.
                    notificationManager.notify(1111, notificationBuilder.build())
                    app.setToggleNotification(true)
                } catch (e: Resources.NotFoundException) {
                    // Only a missing resource is caught here; in that case the notification is not
                    // posted and the toggle is not saved.
                    e.printStackTrace()
                }
            }else{
                // Turning the toggle off needs no cup or resource data, only the fixed id used
                // when posting.
                val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(1111)
                app.setToggleNotification(false)
            }
        }
    }

}
