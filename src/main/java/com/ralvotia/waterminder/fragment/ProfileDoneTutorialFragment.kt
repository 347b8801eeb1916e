/*
 * Finishes the welcome flow and hands off to MainActivity. Continue first runs a background step.
 * If the host reports that the phone app is not installed, it sets up default reminders. If no
 * profile is set up yet, it runs the cup migration. Only after that step completes is the host's
 * profile saved by a second background task. After a 300 ms delay the fragment starts MainActivity
 * and finishes the welcome activity.
 */
package com.ralvotia.waterminder.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.database.DatabaseManagerProfileWatch
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.MainActivity
import com.ralvotia.waterminder.view.WelcomeActivity
import com.ralvotia.waterminder.vo.ProfileModel
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class ProfileDoneTutorialFragment : Fragment() {

    var btnContinue: AppCompatTextView? = null
    var linear_scroll: LinearLayout? = null
    var welcomeActivity: WelcomeActivity? = null
    var appData : WMApplication?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_profile_done_tutorial, container, false)
        appData = WMApplication.getInstance()
        welcomeActivity = activity as WelcomeActivity
        btnContinue = view.findViewById(R.id.btnContinue)
        linear_scroll = view.findViewById(R.id.linear_scroll)
        welcomeActivity!!.paddingToViewInRounded(linear_scroll!!)
        btnContinue!!.setOnClickListener {
            // The checks below call isProfileSetup before the profile is saved, so they see the
            // state from before this run.
            doAsync {
                val status : Boolean = welcomeActivity!!.isPhoneAppIsInstalled()
                if(!status){
                    appData!!.setupDefaultReminders()
                }
                if(!appData!!.isProfileSetup()){
                    appData!!.doCupWatchMigration()
                }
                // Anko's onComplete runs on the main thread, so the save is wrapped in a new
                // doAsync to keep database work off it.
                onComplete {
                    doAsync {
                        DatabaseManagerProfileWatch.addProfileDataToDatabase(
                                appData!!,
                                ProfileModel.getUserProfileData(welcomeActivity!!.profileModel!!),true
                        )
                        onComplete {
                            // Created inside onComplete, so the Handler binds to the main looper
                            // and the delayed block runs on the UI thread.
                            val handler = Handler()
                            handler.postDelayed({
                                // The fragment may be detached during the 300 ms delay, and
                                // activity would then be null, so the block returns early.
                                if (!isAdded) return@postDelayed
                                val intent = Intent(activity,MainActivity::class.java)
                                startActivity(intent)
                                welcomeActivity!!.finish()
                            },300)
                        }
                    }
                }
            }
        }
        return view
    }
}
