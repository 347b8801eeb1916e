/*
 * Runs a six-page onboarding flow on a pager that cannot be swiped, so pages change only through
 * the continue and back controls. currentStep drives everything: setViewOnClick changes it,
 * rewrites the title, description and button texts, fills or empties one horizontal progress bar
 * per step, and moves the pager to the matching page. Results from input dialogs arrive as local
 * broadcasts and are passed to whichever fragment is on screen. When the step count passes the
 * last page, the profile is saved on a background thread, ActivityLetsHydrate is started and this
 * activity finishes.
 */
package com.ralvotia.waterminder.view.tutorial

import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.customui.CustomViewPager
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.profile.ProfileModel

import c6.OnboardingPagerAdapter

import j7.DialogType

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import r6.ProfileSaver

import s6.FixedDurationScroller
import s6.FontHelper
import s6.NoOpPageTransformer

import z7.ActivityLevelFragment
import z7.GenderFragment
import z7.GoalFragment
import z7.NameFragment
import z7.WeatherFragment
import z7.WeightFragment

import java.util.UUID

class ActivityOnBoarding : BaseActivity() {
    var txt_continue: AppCompatTextView? = null
    var txt_desc: AppCompatTextView? = null
    var txt_title: AppCompatTextView? = null
    var txt_changeUnit: AppCompatTextView? = null
    var relative_back: RelativeLayout? = null
    var relative_botttomView: RelativeLayout? = null
    var appData: WMApplication? = null
    private var dotsLayout: LinearLayout? = null
    /**
     * Number of onboarding pages. It must match the six fragments added in setupViewPager, the
     * bars built in createProgressDots and the step branches 0 to 5, and currentStep reaching this
     * value means onboarding is complete.
     */
    private val stepCount = 6
    /**
     * One bar per step, indexed by step number; stays null until createProgressDots runs.
     */
    private var progressBars: MutableList<ProgressBar>? = null
    var animation: ObjectAnimator? = null

    /**
     * Zero-based index of the page being shown, kept between 0 and stepCount; the value stepCount
     * itself triggers the final save instead of a page.
     */
    private var currentStep=0

    var mViewPager: CustomViewPager? = null
    var adapter: OnboardingPagerAdapter? = null

    /**
     * Handles the "refresh_bottomsheetInputvalue" broadcast and dispatches on dialog_type to the
     * fragment now displayed. The as? casts mean a result whose fragment is not on screen is
     * dropped; for example, a weight value arriving while the name page is shown changes nothing.
     */
    private val dialogReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("dialog_type")) {
                val dialogType = intent.getIntExtra("dialog_type", -1)
                if (adapter != null) {
                    val currentFragment = adapter!!.getFragment(mViewPager!!.currentItem)
                    if (dialogType == DialogType.NAME_DIALOG.rawValue) {
                        if (intent.hasExtra("name")) {
                            val name = intent.getStringExtra("name")
                            // Empty names are ignored, so the name fragment keeps whatever it
                            // already had.
                            if (name != null && name.length > 0) {
                                (currentFragment as? NameFragment)?.let {
                                    it.setUserName(name)
                                }

                            }
                        }
                    }
                    else if (dialogType == DialogType.WEIGHT_DIALOG.rawValue) {
                        if (intent.hasExtra("weight_value")) {
                            val weight = intent.getStringExtra("weight_value")
                            if (weight != null) {
                                (currentFragment as? WeightFragment)?.let {
                                    it.setWeightInputValue(weight)
                                }

                            }
                        }
                    }
                    else if (dialogType == DialogType.UNIT_OF_MEASURMENT_DIALOG.rawValue) {
                        // Only the presence of "index" is checked; its value is not read here, and
                        // the goal fragment is only told to refresh.
                        if (intent.hasExtra("index")) {
                            (currentFragment as? GoalFragment)?.let {
                                it.refreshUnit()
                            }

                        }
                    }
                    else if (dialogType == DialogType.DIALY_GOAL_DIALOG.rawValue) {
                        if (intent.hasExtra("goal_value")) {
                            val goalValue = intent.getStringExtra("goal_value")
                            (currentFragment as? GoalFragment)?.let {
                                it.setWaterData(goalValue!!)
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Builds stepCount horizontal bars in the dots row. Each has width 0 and the same weight, so
     * all six share the row equally, each 18 px tall with 10 px margins, which leaves 20 px
     * between neighbours.
     */
    private fun createProgressDots() {
        progressBars = mutableListOf()
        val parent = findViewById<View>(R.id.dots) as LinearLayout
        for (i in 0 until stepCount) {
            val progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
            progressBar.setIndeterminate(false)
            progressBar.setProgressDrawable(ContextCompat.getDrawable(getAppdata()!!, R.drawable.onboarding_tutorial_progress_drawable))
            val params= LinearLayout.LayoutParams(0,18)
            params.weight=0.5F
            params.gravity= Gravity.CENTER
            params.setMargins(10, 0, 10, 0)
            parent.addView(progressBar,params)
            progressBars?.add(progressBar)}
    }
    /**
     * Must run after setContentView, because it looks up the views and then calls applyTypefaces
     * and configureViewPager, which dereference them with !!. It also loads the profile that the
     * pages fill in.
     */
    private fun initialize(){
        appData = WMApplication.getInstance()
        appData!!.prepare()
        onBoardingProfile = appData!!.getProfileData()
        appData!!.setIsOtherDrinkFree(false)
        appData!!.setIsThemeFree(false)


        // Runs once: the flag makes later launches skip both the migration and the reassignment of
        // a new random unique id to every stored water entry.
        if(!appData!!.isMigrationDone())
        {
            appData!!.runMigration()
            appData!!.setisMigrationDone(true)
            val waterData= appData!!.getWaterList()
            waterData.forEachIndexed { _, waterModelVO ->
                waterModelVO.setuniqueid(UUID.randomUUID().toString())
                appData!!.saveWater(waterModelVO)
            }
        }

        txt_continue=findViewById(R.id.txt_continue)
        txt_desc=findViewById(R.id.txt_desc)
        txt_changeUnit=findViewById(R.id.txt_changeUnit)
        txt_title=findViewById(R.id.txt_title)
        dotsLayout=findViewById(R.id.dots)
        mViewPager=findViewById(R.id.viewpager)
        relative_back=findViewById(R.id.relative_back)
        relative_botttomView=findViewById(R.id.relative_botttomView)
        applyTypefaces()

        configureViewPager()
        // Continue moves forward unless the user is on the name page with an empty name. A null
        // profile or null name does not block, because the comparison with 0 is then false.
        txt_continue!!.setOnClickListener {
            hapticPerform(it as View)
            if (currentStep == 0
                && onBoardingProfile?.name?.length==0) {
                showMessage(resources.getString(R.string.Please_enter_your_name))
                return@setOnClickListener
            }
            setViewOnClick(1)
        }

        relative_back!!.setOnClickListener {
            hapticPerform(it as View)
            setViewOnClick(2)
        }

        txt_changeUnit!!.setOnClickListener {
            hapticPerform(it as View)
            showUnitDialog()
        }
        hideDotsFromAccessibility()
    }


    /**
     * With nextFrom true it fills bar position from 0 to 100. Otherwise it empties bar position+1,
     * the bar of the step just left: going back from step 3 to 2 calls this with 2 and clears bar
     * 3. Called with stepCount (6), no index matches, so nothing animates. Exceptions are
     * swallowed, leaving the bars as they were.
     */
    private fun animateProgress(position: Int, nextFrom:Boolean) {
        for (i in 0 until stepCount) {
            if (i == position) {
                try {


                    if (nextFrom) {
                        //Change color
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            progressBars!![i].progressDrawable
                                    .colorFilter =
                                BlendModeColorFilter(
                                    progressColor(),
                                    BlendMode.SRC_IN
                                )
                        }

                        animation = ObjectAnimator.ofInt(progressBars?.get(i), "progress", 0, 100)
                        runProgressAnimation(animation!!)
                        progressBars?.get(i)?.progress = 100
                    } else {
                        animation = ObjectAnimator.ofInt(
                                progressBars?.get(i + 1),
                            "progress",
                            100,
                            0
                        )
                        runProgressAnimation(animation!!)
                        progressBars?.get(i + 1)?.progress = 0
                    }
                } catch (_: Exception) {

                }
            }

        }
    }
    /**
     * Keeps screen readers from announcing the individual progress bars.
     */
    private fun hideDotsFromAccessibility() {
        dotsLayout!!.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun applyTypefaces() {
        txt_continue!!.typeface = FontHelper.primaryTypeface(getAppdata()!!)
        txt_title!!.typeface = FontHelper.primaryTypeface(getAppdata()!!)
        txt_desc!!.typeface = FontHelper.secondaryTypeface(getAppdata()!!)
        txt_changeUnit!!.typeface = FontHelper.secondaryTypeface(getAppdata()!!)
    }

    /**
     * position is an action code, not a page: 0 renders the current step without moving, 1 moves
     * forward and 2 moves back. Bar k is filled when step k is reached, so the first render fills
     * bar 0 and going from 0 to 1 fills bar 1.
     */
    private fun setViewOnClick(position: Int){
        when(position){
            0->{
                animateProgress(currentStep,nextFrom = true)
            }
            1->{
                currentStep++
                if (currentStep > 0) {

                    relative_back!!.visibility=View.VISIBLE
                }
                animateProgress(currentStep,nextFrom = true)
            }
            2->{
                // Clamped at 0, so back on the first page only re-runs the empty animation,
                // clearing bar 1, which is already empty.
                if (currentStep > 0) {
                    currentStep--
                }
                if (currentStep == 0) {
                    relative_back!!.visibility=View.INVISIBLE
                } else {
                    relative_back!!.visibility=View.VISIBLE
                }
                animateProgress(currentStep,nextFrom = false)
            }
        }
        // Continue on step 5 makes currentStep 6, equal to stepCount. The profile is then saved
        // off the main thread, and the uiThread block, where it refers to the activity, opens the
        // next screen and closes this one.
        if (currentStep == stepCount) {
            doAsync {
                ProfileSaver.save(appData!!, ProfileModel.getUserProfileData(onBoardingProfile))

                uiThread {
                    startActivity(Intent(it, ActivityLetsHydrate::class.java))
                    finish()
                }
            }

        } else {
            when (currentStep) {
                0 -> {

                    txt_title!!.text=getString(R.string.str_onboarding_enter_name_title)
                    txt_desc!!.text=getString(R.string.str_onboarding_enter_name_desc)

                }

                1 -> {
                    txt_title!!.text=getString(R.string.str_onboarding_choose_gender_title)
                    txt_desc!!.text=getString(R.string.str_onboarding_choose_gender_desc)
                }

                2 -> {
                    txt_title!!.text=getString(R.string.str_onboarding_weight_title)
                    txt_desc!!.text=getString(R.string.str_onboarding_weight_desc)
                }

                3 -> {
                    txt_title!!.text=getString(R.string.str_onboarding_activity_level_title)
                    txt_desc!!.text=getString(R.string.str_onboarding_activity_level_desc)
                }

                4 -> {
                    txt_title!!.text=getString(R.string.str_onboarding_weather_title)
                    txt_desc!!.text=getString(R.string.str_onboarding_weather_desc)

                }

                5->{
                    txt_title!!.text=getString(R.string.str_onboarding_calculate_dailyGoal_title)
                    txt_desc!!.text=getString(R.string.str_onboarding_calculate_dailyGoal_desc)


                }
            }
            updateStep(currentStep)
            // Paging by swipe is disabled, so this assignment is the only thing that moves the
            // pager to the step's page.
            mViewPager?.currentItem=currentStep
            // Steps 0 to 3 and 4 fade the title and description in over 800 ms and hide the
            // change-unit link; step 4 differs only in labelling the button to calculate the goal.
            when (currentStep) {
                0, 1, 2, 3 -> {
                    txt_continue!!.text = getString(R.string.CONTINUE)
                    txt_changeUnit!!.visibility = View.GONE
                    YoYo.with(Techniques.FadeIn)
                        .duration(800)
                        .onStart {
                            txt_title?.visibility = View.VISIBLE
                        }
                        .playOn(txt_title)

                    YoYo.with(Techniques.FadeIn)
                        .duration(800)
                        .onStart {
                            txt_desc?.visibility = View.VISIBLE
                        }
                        .playOn(txt_desc)

                    relative_botttomView!!.visibility=View.VISIBLE


                }
                4 -> {
                    txt_continue!!.text = getString(R.string.CALCULATE_GOAL)
                    txt_changeUnit!!.visibility = View.GONE
                    YoYo.with(Techniques.FadeIn)
                        .duration(800)
                        .onStart {
                            txt_title?.visibility = View.VISIBLE
                        }
                        .playOn(txt_title)
                    YoYo.with(Techniques.FadeIn)
                        .duration(800)
                        .onStart {
                            txt_desc?.visibility = View.VISIBLE
                        }
                        .playOn(txt_desc)
                    relative_botttomView!!.visibility=View.VISIBLE
                }

                // The goal page hides the title and description and shows the change-unit link.
                // Going back to step 4 makes them visible again through the onStart callbacks of
                // the fade.
                5->{
                    txt_continue!!.text = getString(R.string.CONTINUE)
                    txt_title!!.visibility=View.GONE
                    txt_desc!!.visibility=View.GONE
                    relative_botttomView!!.visibility=View.VISIBLE
                    txt_changeUnit!!.visibility=View.VISIBLE
                }
            }
        }
    }


    /**
     * Fragments are added in the order of currentStep values 0 to 5, so page index equals step
     * index; the receiver's getFragment lookup by current item depends on this. The page-change
     * listener does nothing, so pager events never alter currentStep.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        adapter = OnboardingPagerAdapter(this.supportFragmentManager)

        adapter!!.addFragment(NameFragment())
        adapter!!.addFragment(GenderFragment())
        adapter!!.addFragment(WeightFragment())
        adapter!!.addFragment(ActivityLevelFragment())
        adapter!!.addFragment(WeatherFragment())
        adapter!!.addFragment(GoalFragment())
        viewPager.adapter=adapter

        mViewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    /**
     * The progress bars must exist before setViewOnClick(0), because that call animates bar 0
     * through progressBars.
     */
    fun configureViewPager() {
        mViewPager!!.setPageTransformer(false, NoOpPageTransformer())
        mViewPager!!.setPagingEnabled(false)
        createProgressDots()
        setViewOnClick(0)
        setupViewPager(mViewPager!!)
        // If the field is missing, the wrong type or not accessible, the exception is caught and
        // the pager keeps its default scroll duration.
        try {
            // Swap the pager's internal scroller for one with a fixed 800 ms duration
            val mScroller = ViewPager::class.java.getDeclaredField("y")
            mScroller.isAccessible = true
            val scroller = FixedDurationScroller(
                mViewPager!!.context
            )
            scroller.setFixedDuration(800)
            // Kotlin's indexed assignment here calls Field.set with the pager as the target and
            // the new scroller as the value.
            mScroller[mViewPager] = scroller
        } catch (ignored: NoSuchFieldException) {
        } catch (ignored: IllegalArgumentException) {
        } catch (ignored: IllegalAccessException) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        initialize()
        // Registered for the activity's whole lifetime, until onDestroy, so dialog results are
        // delivered even while the activity is paused behind a dialog.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            dialogReceiver,
            IntentFilter("refresh_bottomsheetInputvalue")
        )
    }
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dialogReceiver)
    }

}
