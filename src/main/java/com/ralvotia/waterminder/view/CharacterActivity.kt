/*
 * Runs the watch's main water-intake screen and builds one of two layouts depending on whether the
 * screen is round. Round screens get a circular list whose adapter redraws itself. Rect screens
 * get a body figure filled with a wave view, percentage and amount texts, an indicator mark and a
 * list of the user's cups. Picking a cup logs a drink or opens another screen; the display is then
 * recomputed from WMApplication and the data saved. A receiver for the "refresh_watch_data" action
 * reloads the character images on rect screens and refreshes the view; it is removed in onDestroy.
 */
package com.ralvotia.waterminder.view

import adapter.CircularAdapter
import adapter.CupAdapter
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.wear.widget.WearableLinearLayoutManager
import androidx.wear.widget.WearableRecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.customeUi.WaterBodyIndicatorView
import com.ralvotia.waterminder.common.customeUi.WaveLoadingView
import com.ralvotia.waterminder.common.util.AppEventTracker
import com.ralvotia.waterminder.common.util.ProgressCalculator
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.CircularCharacterScreenModel
import com.ralvotia.waterminder.vo.Cup
import com.ralvotia.waterminder.vo.ProfileModel
import com.ralvotia.waterminder.vo.water.WaterData
import database.CupRepository
import database.CupUpdater
import helper.FontHelper
import helper.IndicatorHelper
import helper.ReminderScheduler
import listener.CupSelectedListener
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Also listens for cup taps from CupAdapter; the rect-only views below stay null on round screens,
 * so code that touches them must check the screen shape first.
 */
class CharacterActivity : BaseActivity(), CupSelectedListener {


    private var bodyBackImage : AppCompatImageView? = null
    private var bodyFrontImage : AppCompatImageView? = null
    private var bodyWaterView : WaveLoadingView? = null
    private var waterIndicatorView : WaterBodyIndicatorView? = null
    private var cupsRecyclerView : WearableRecyclerView? = null
    private var waterValueText :  AppCompatTextView? = null
    private var percentageText :  AppCompatTextView? = null
    private var percentageSignText : AppCompatTextView? = null
    private var settingsText : AppCompatTextView? = null

    private var app : WMApplication? = null
    /**
     * Last percentage shown, used as the start of the next text animation; starting at 0 makes the
     * first update count up from zero.
     */
    private var lastProgress: Float = 0f
    private var scrollView: NestedScrollView? = null

    private var mainRecyclerView: WearableRecyclerView? = null
    private var circularAdapter: CircularAdapter? = null
    private var cupAdapter: CupAdapter? = null

    /**
     * "0.#" keeps at most one decimal and drops a trailing zero, so 12.34 shows "12.3" and 12.0
     * shows "12".
     */
    private var wholeNumberFormat = DecimalFormat("0.#")
    /**
     * Used for litres, so 1.256 shows "1.26".
     */
    private var decimalFormat = DecimalFormat("0.##")

    companion object {
        // Lets code holding an activity reference trigger the private refreshDisplay.
        fun refreshWaterDisplay(activityInstance: CharacterActivity
        ) {
            activityInstance.refreshDisplay()
        }

        private fun updateAnimatedText(tvView: AppCompatTextView, it: ValueAnimator) {
            // Runs on every animation frame, so the text follows the animated float through
            // ProgressCalculator.toProgress rather than jumping to the end value.
            tvView.text = ProgressCalculator.toProgress(it.animatedValue as Float).toString()
        }

        private fun handleActivityResult(activityInstance: CharacterActivity, result: ActivityResult
        ) {
            // Cancelled or failed results change nothing; only RESULT_OK refreshes the screen and
            // saves, fetching the application first if it is still null.
            if (result.resultCode == RESULT_OK) {
                activityInstance.refreshDisplay()
                if (activityInstance.app == null) {
                    activityInstance.app = WMApplication.getInstance()
                }
                activityInstance.app!!.saveData()
            }
        }

        private fun onSettingsClicked(activityInstance: CharacterActivity, it: View) {
            activityInstance.hapticPerform(it)
            activityInstance.openSettings()
        }
    }
    /**
     * On rect screens the character may have changed, so images and body sizing are rebuilt before
     * the totals are redrawn; getConfiguration2 must not return null here or the receiver throws.
     */
    private val configReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val config = this@CharacterActivity.getConfiguration2()!!
            if(!config.isScreenRound) {
                this@CharacterActivity.updateCharacterImages()
            }
            refreshWaterDisplay(this@CharacterActivity)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as AndroidX
     * requires for result launchers.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(e.d_2()) { result ->
            handleActivityResult(this, result)
        }

    /**
     * Round-screen path: the whole screen is one WearableRecyclerView fed two
     * CircularCharacterScreenModel items, and app must already be set because the adapter receives
     * it.
     */
    private fun setupRoundLayout() {
        readScreenSize()

        mainRecyclerView = findViewById(R.id.recycle_mainView)
        // Apply round padding
        applyRoundPadding(mainRecyclerView!!)

        // Setup adapter
        val items = ArrayList<CircularCharacterScreenModel>()
        items.add(CircularCharacterScreenModel(true))
        items.add(CircularCharacterScreenModel(false))

        circularAdapter = CircularAdapter(this, app!!, items)


        // Focus is requested so the list receives rotary or scroll input straight away.
        mainRecyclerView!!.requestFocus()

        // Center edge items only on round screens
        val config = getConfiguration2()!!
        mainRecyclerView!!.setEdgeItemsCenteringEnabled(config.isScreenRound)
        mainRecyclerView!!.setCircularScrollingGestureEnabled(false)

        // Setup layout manager
        val layoutCallback = BaseActivity.RectItemScaler()
        mainRecyclerView!!.setLayoutManager(
            WearableLinearLayoutManager(
                this,
                layoutCallback
            )
        )
        mainRecyclerView!!.adapter = circularAdapter

    }

    /**
     * Rect-screen path: binds all body views, applies fonts and text styles, fills the cup list
     * and draws the first state; it needs app loaded first.
     */
    private fun setupRectLayout() {
        bodyBackImage = findViewById<AppCompatImageView>(R.id.imageView2)
        bodyFrontImage = findViewById<AppCompatImageView>(R.id.imageView3)
        bodyWaterView = findViewById<WaveLoadingView>(R.id.bodyWater)
        waterValueText = findViewById<AppCompatTextView>(R.id.txt_waterValue)
        percentageText = findViewById<AppCompatTextView>(R.id.txt_percentage)
        settingsText = findViewById<AppCompatTextView>(R.id.txt_settings)
        waterIndicatorView = findViewById<WaterBodyIndicatorView>(R.id.water_indicator)
        percentageSignText = findViewById<AppCompatTextView>(R.id.txt_percentageSign)
        scrollView = findViewById<NestedScrollView>(R.id.scrollView)

        percentageText!!.typeface = FontHelper.getRegularTypeface(app!!)
        percentageSignText!!.typeface = FontHelper.getRegularTypeface(app!!)
        waterValueText!!.typeface = FontHelper.getBoldTypeface(app!!)
        settingsText!!.typeface = FontHelper.getRegularTypeface(app!!)

        percentageText!!.let { AppEventTracker.applyTextStyle(it) }
        percentageSignText!!.let { AppEventTracker.applyTextStyle(it) }
        waterValueText!!.let { AppEventTracker.applyTextStyle(it) }


        // Cup list shows the stored cups plus a trailing "Other" entry built below.
        cupsRecyclerView = findViewById<WearableRecyclerView>(R.id.rvCups)


        settingsText!!.setOnClickListener {
            onSettingsClicked(this, it)
        }

        cupsRecyclerView!!.layoutManager = LinearLayoutManager(this)

        // Get the user's cups
        val userCups = CupRepository.getCups(app!!)

        // Add "Other" option at the end
        val otherCup = Cup(
            cupsId = CupRepository.getCupCount(app!!) + 1,
            cupSize = 0f,
            cupType = 1f,
            cupName = "Other",
            cupsImgName = "Other",
            drinkType = "Water",
            cupsColorCode = "#3498db",
            cupsOrderNumber = 0
        )
        // Appended last, so its position equals the number of stored cups; onCupSelected relies on
        // this to recognise it.
        userCups.add(otherCup)

        cupAdapter = CupAdapter(this, userCups, this, this)
        cupsRecyclerView!!.adapter = cupAdapter

        // Images must be set before refreshDisplay so the pre-draw sizing listener is in place
        // when the first layout pass runs.
        updateCharacterImages()
        refreshDisplay()

        // Focus the scroll view and reset it to the top after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // The delay lets the list and body views lay out before the scroll view takes focus
            // and returns to the top.
            getScrollView()!!.requestFocus()
            getScrollView()!!.scrollTo(0, 0)
        }, 400)


    }

    /**
     * Recomputes the displayed intake; on rect screens it needs the views from setupRectLayout,
     * otherwise the non-null assertions throw.
     */
    private fun refreshDisplay() {
        val config = resources.configuration

        if (config.isScreenRound) {
            // Round watch - refresh circular UI
            circularAdapter?.notifyDataSetChanged()

        } else {
            // Square/Rect watch - refresh character UI
            val (targetProgress, waterValue, unit) = getWaterDisplayValues()

            // Update indicator with custom colors
            updateIndicator(targetProgress, waterIndicatorView!!)

            // Animates the percentage from lastProgress and sets the wave fill to the same value.
            updateProgress(targetProgress, percentageText!!, bodyWaterView!!)
            // Update text
            waterValueText!!.text = when {
                // Millilitres show as whole numbers by truncation, litres with two decimals,
                // everything else with one.
                app!!.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl) -> "${waterValue.toInt()}$unit"
                app!!.isWaterUnit(WMApplication.WaterUnit.WaterUnitL) -> "${decimalFormat.format(waterValue)}$unit"
                else -> "${wholeNumberFormat.format(waterValue)}$unit"
            }
        }
        unregisterAppData()
    }

    /**
     * The mark shows only when enabled and its value is above zero. Its colour switches once the
     * target is reached: with an indicator at 60 and progress 75 it is drawn semi-transparent
     * white, at 50 it uses colorPrimary.
     */
    private fun updateIndicator(targetProgress: Float, indicatorView: WaterBodyIndicatorView) {
        val isIndicatorEnabled = app!!.isIndicatorEnabled()
        val indicatorValue = IndicatorHelper.getIndicatorValue(app!!)
        if (isIndicatorEnabled && indicatorValue > 0) {
            indicatorView.visibility = View.VISIBLE
            val fillColor =
                if (targetProgress >= indicatorValue)
                    Color.parseColor("#80FFFFFF")
            else ContextCompat.getColor(app!!, R.color.colorPrimary)
            indicatorView.setFillPercentAndColor(indicatorValue, fillColor)
        } else {
            indicatorView.visibility = View.GONE
        }
    }

    /**
     * Each call starts a new 300 ms animator that writes to tvView on every frame.
     */
    fun animateText(start: Float, end: Float, tvView: AppCompatTextView) {
        ValueAnimator.ofFloat(start, end).apply {
            duration = 300
            addUpdateListener {
                updateAnimatedText(tvView, it)
            }
            this.start()
        }
    }


    /**
     * Returns (percentage clamped to 100, amount in the chosen unit, unit label). With a raw
     * percent of 130 the first value is 100, while the amount is never clamped.
     */
    fun getWaterDisplayValues(): Triple<Float, Float, String> {
        val (currentWater, currentPercent) = ProgressCalculator.getCurrentProgress(app!!)

        val displayProgress = currentWater
        val targetProgress = currentPercent.toFloat()


        val progress = if (targetProgress >= 100) 100f else targetProgress

        val waterValue: Float
        val unit: String
        when {
            app!!.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl) -> {
                // Millilitres are rounded to the nearest whole value before display.
                waterValue = Math.round(displayProgress * WMApplication.mlFactor()).toFloat()
                unit = "ml"
            }

            app!!.isWaterUnit(WMApplication.WaterUnit.WaterUnitOz) -> {
                waterValue = displayProgress * WMApplication.ozFactor()
                unit = "oz"
            }

            app!!.isWaterUnit(WMApplication.WaterUnit.WaterUnitL) -> {
                waterValue = displayProgress * WMApplication.literFactor()
                unit = "L"
            }
            else -> {
                // Any other unit setting shows the raw value and labels it "oz" without applying
                // ozFactor.
                waterValue = displayProgress
                unit = "oz"
            }
        }

        return Triple(progress, waterValue, unit)
    }

    fun getApp(): WMApplication? = app

    fun getActivityLauncher(): ActivityResultLauncher<Intent> = activityLauncher

    /**
     * A null name makes name!! throw, which the catch treats like any other failure by falling
     * back to the default character for the profile's gender.
     */
    fun loadCharacterDrawable(name: String?): Drawable? {
        return try {
            AppEventTracker.loadDrawable(name!!, app!!)
        } catch (e: Exception) {
            AppEventTracker.loadDrawable(ProfileModel.getUserCharacterName(app!!.profile.gender), app!!)
        }
    }

    fun getScrollView(): NestedScrollView? = scrollView

    fun openSettings() {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    /**
     * Returns early on round screens, where these views are never bound; loads the "_outline"
     * image behind and the "_dark" image in front.
     */
    fun updateCharacterImages() {
        if (bodyBackImage == null || bodyFrontImage == null || bodyWaterView == null || waterIndicatorView == null) return
        val characterName = app!!.characterName
        val bodyOutline = loadCharacterDrawable("${characterName}_outline")
        val bodyDark = loadCharacterDrawable("${characterName}_dark")

        bodyBackImage!!.setImageDrawable(bodyOutline)
        bodyFrontImage!!.setImageDrawable(bodyDark)

        setupBodyLayout(bodyBackImage!!, bodyFrontImage!!, bodyWaterView!!, waterIndicatorView!!)
    }

    /**
     * Sizes the front image, wave view and indicator to the back image once it has been measured,
     * which is only possible at draw time.
     */
    fun setupBodyLayout(
        imgBodyBack: AppCompatImageView,
        imgBodyFront: AppCompatImageView,
        bodyWater: WaveLoadingView,
        water_indicatorIndicator: WaterBodyIndicatorView
    ) {
        imgBodyBack.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed on first call, so sizing runs once per setupBodyLayout call; each call
                // adds a fresh listener.
                imgBodyBack.viewTreeObserver.removeOnPreDrawListener(this)

                val backHeight = imgBodyBack.measuredHeight
                val backWidth = imgBodyBack.measuredWidth

                imgBodyFront.layoutParams.width = backWidth
                imgBodyFront.layoutParams.height = backHeight

                bodyWater.layoutParams.width = backWidth
                // Wave and indicator are kept a few pixels shorter than the outline: 4 and 5
                // pixels, so a 200-pixel-high outline gives 196 and 195.
                bodyWater.layoutParams.height = backHeight - 4
                bodyWater.requestLayout()
                bodyWater.visibility = View.VISIBLE

                water_indicatorIndicator.layoutParams.width = backWidth
                water_indicatorIndicator.layoutParams.height = backHeight - 5
                water_indicatorIndicator.requestLayout()

                // Returning true lets this frame draw; the new sizes apply after requestLayout.
                return true
            }
        })
    }

    /**
     * Same computation as the rect branch of refreshDisplay, but on views passed in by the caller.
     */
    fun updateWaterText(
        bodyWater: WaveLoadingView,
        txt_percentage: AppCompatTextView,
        txt_waterValue: AppCompatTextView,
        water_indicatorIndicator: WaterBodyIndicatorView
    ) {
        val (targetProgress, waterValue, unit) = getWaterDisplayValues()
        txt_waterValue.text = when {
            app!!.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl) -> "${waterValue.toInt()}$unit"
            app!!.isWaterUnit(WMApplication.WaterUnit.WaterUnitL) -> "${decimalFormat.format(waterValue)}$unit"
            else -> "${wholeNumberFormat.format(waterValue)}$unit"
        }

        updateIndicator(targetProgress, water_indicatorIndicator)

        updateProgress(targetProgress, txt_percentage, bodyWater)
    }

    /**
     * A change animates from the old percentage to the new one, e.g. 40 to 55 over 300 ms.
     */
    fun updateProgress(targetProgress: Float, txt_percentage: AppCompatTextView, bodyWater: WaveLoadingView) {
        if (lastProgress != targetProgress) {
            animateText(lastProgress, targetProgress, txt_percentage)
        }

        // A target of zero or less always triggers an animation, even when lastProgress already
        // equals it.
        if (targetProgress <= 0f) {
            animateText(lastProgress, targetProgress, txt_percentage)
        }
        // lastProgress is updated only after animating, so the next call starts from this value.
        bodyWater.setProgressValue(ProgressCalculator.toProgress(targetProgress))
        lastProgress = targetProgress

    }

    override fun onCupSelected(position: Int) {

        // Runs after 350 ms and reloads the cups, so position must index the same order that the
        // adapter showed.
        Handler(Looper.getMainLooper()).postDelayed({
            val cups = CupRepository.getCups(app!!)

            // With no saved cups only the "Other" entry can be handled; any other position
            // does nothing.
            if (cups.isEmpty() && position != cups.size) return@postDelayed

            // The index one past the stored cups is the "Other" entry; its drink is entered in
            // OtherDrinkActivity, and the result returns through activityLauncher.
            if (position == cups.size) {
                val intent = Intent(this, OtherDrinkActivity::class.java)
                getActivityLauncher().launch(intent)
            } else {
                val cup = cups[position]
                // The stored cup size is converted with its drink type before being passed to
                // CupUpdater, then the totals are redrawn and saved.
                cup.cupSize = WaterData.getOzValue(cup.cupSize, cup.getdrinkType(), getApp()!!)

                CupUpdater.updateCup(cup)

                refreshWaterDisplay(this)
                getApp()!!.saveData()
            }
        }, 350)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Data is loaded before either layout is built because both read cups and the character
        // from app.
        setContentView(R.layout.activity_character)

        app = WMApplication.getInstance()
        app!!.loadData()
        unregisterAppData()

        val config = getConfiguration2()!!
        if(config.isScreenRound){
            setupRoundLayout()
        }else{
            setupRectLayout()
        }


        // Schedule reminder when required
        if (app!!.needsReminderUpdate()){
            // Called only when the application reports that the reminder needs updating;
            // isPermissionPromptAllowed is passed through with the app.
            ReminderScheduler.scheduleReminder(isPermissionPromptAllowed(),app!!)
        }
        // Saved after setup and any reminder scheduling, so the state is kept even if the user
        // leaves at once.
        app!!.saveData()

        // configReceiver is passed here with a filter for "refresh_watch_data"; onDestroy passes
        // the same receiver to e.
        o3.a_2.b(this).c(
            configReceiver,
            IntentFilter("refresh_watch_data")
        )
        requestNotificationPermissionIfNeeded(app!!)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the receiver is not kept after the activity
        // is gone.
        o3.a_2.b(this).e(configReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Skipped when getConfiguration2 returns null; on rect screens the cup list is refreshed
        // on each return to the screen.
        if (getConfiguration2() != null) {

            if(!getConfiguration2()!!.isScreenRound){
                cupAdapter?.refresh()
            }
        }

    }
}
