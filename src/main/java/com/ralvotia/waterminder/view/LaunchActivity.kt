/*
 * Shows the launch screen. onCreate resets the navigation position and starts MigrationThread,
 * which runs initAppData off the main thread. After 250 ms, onCreate marks the app as launched and
 * bounces the logo. LaunchAnimationListener picks the next screen when that animation ends.
 * Nothing in this class orders the data setup against the animation, so the two run concurrently.
 */
package com.ralvotia.waterminder.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.Achievements
import com.ralvotia.waterminder.vo.reminder.ReminderNew
import com.google.gson.Gson
import model.AchievementType
import model.NavigationManager
import setup.DataSeeder
import setup.SettingsMigrator
import java.util.ArrayList
import java.util.Calendar

class LaunchActivity : BaseActivity() {
    var imgLogo: AppCompatImageView? = null

    var app: WMApplication? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        setContentView(R.layout.activity_launch)
        NavigationManager.setNavigationPosition(0)


        imgLogo = findViewById<View>(R.id.imgLogo) as AppCompatImageView?


        app = WMApplication.getInstance()
        // The constructor calls start() itself, so creating the object is enough to launch the
        // thread.
        MigrationThread()

        // KEY_APP_LAUNCHED is stored before the animation starts, so the flag is set even if the
        // activity is left during the bounce.
        Handler(Looper.getMainLooper()).postDelayed({
            app!!.putPreference(WMApplication.KEY_APP_LAUNCHED, true)
            imgLogo!!.setVisibility(View.VISIBLE)
            val animShow: Animation = AnimationUtils.loadAnimation(
                this@LaunchActivity,
                R.anim.bounce
            )
            imgLogo!!.startAnimation(animShow)
            animShow.setAnimationListener(LaunchAnimationListener(this))
        }, 250)
    }

    /**
     * Synchronized on this activity instance, so overlapping calls on the same LaunchActivity run
     * one after another.
     */
    @Synchronized
    fun initAppData() {
        // Reminder migration runs only for a returning user whose reminders are not yet migrated.
        if (!app!!.isFirstLaunch() && !app!!.isReminderMigrated()) {
            ReminderNew.startReminderMigrationProcess()
        }
        SettingsMigrator.migrate(app!!)
        if (!app!!.isDataSeeded()) {
            DataSeeder.seed(app!!)
        }

        // Builds the default list when none is stored. It holds one entry per AchievementType,
        // each unachieved, with progress 0 and a date 19 years before now.
        if (!app!!.hasAchievements()) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.YEAR, -19)
            val mAchievementsList: MutableList<Achievements> = ArrayList<Achievements>()
            for (achievementEnum: AchievementType? in AchievementType.Companion.getAchievementsList()) {
                val mAchievements = Achievements()
                mAchievements.set_id(achievementEnum!!.getAchievementId())
                mAchievements.set_name(achievementEnum.getType())
                mAchievements.set_Achieved_date(cal.getTime())
                mAchievements.set_isAchieved(false)
                mAchievements.set_PartialProgress(0)
                mAchievements.setAchievementsEnum(achievementEnum)
                mAchievementsList.add(mAchievements)
            }
            // The list is serialized to a JSON string with Gson and stored through
            // setAchievements.
            val writer = Gson()
            val jsonString: String = writer.toJson(mAchievementsList)
            app!!.setAchievements(jsonString)
        }
    }

    /**
     * Prepares a Looper so code that creates a Handler on this thread works. Looper.loop() then
     * blocks until that looper is quit, which keeps the thread running after initAppData returns.
     */
    inner class MigrationThread : Thread() {
        init {
            start()
        }

        override fun run() {
            Looper.prepare()
            this@LaunchActivity.initAppData()
            Looper.loop()
        }
    }
}
