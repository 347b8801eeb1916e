/*
 * Drives a form that creates a new drink cup or edits and deletes an existing one. onCreate
 * chooses the mode from the "cupId" extra, binds every view and fills the form either from the
 * stored cup or from Water defaults. The working model otherDrinkObj holds the drink id, name,
 * icon, colour, hydration factor and per-unit caffeine value; the drink, hydration, icon and
 * colour pickers, the local broadcast receiver and the two result launchers all write to it or to
 * the views and then refresh the previews. addCup checks the text fields, builds or updates a
 * CommonCup from the views and otherDrinkObj, asks the ring-layout cup list to refresh and
 * finishes.
 */
package com.ralvotia.waterminder.view.settings

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.view.caffeine.CaffeineContentActivity
import com.ralvotia.waterminder.vo.caffeine.CaffeineModel
import com.ralvotia.waterminder.vo.cups.CommonCup
import com.ralvotia.waterminder.vo.otherDrink.OtherDrinkModel
import com.ralvotia.waterminder.vo.water.WaterData

import enums.DecimalPrecision
import enums.LayoutType

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Date
import java.util.UUID

import kotlin.math.roundToInt

import ui.DrawableHelper
import ui.FontHelper
import ui.ThemeHelper

import drinks.DataSeeder
import units.UnitConverter

/**
 * Every view field stays null until onCreate binds it, and the methods dereference them with !!,
 * so any method here that is called before setContentView and the findViewById calls throws a
 * NullPointerException.
 */
@SuppressLint("ClickableViewAccessibility")
class AddCupActivity : BaseActivity() {

    private var txtTitle: AppCompatTextView? = null
    private var llMain: LinearLayout? = null
    private var tvDrinkName: AppCompatEditText? = null
    private var tvDrinkType: AppCompatTextView? = null
    private var tvHydration: AppCompatTextView? = null
    private var tvAmount: androidx.appcompat.widget.AppCompatEditText? = null
    private var llDelete: LinearLayout? = null
    private var tvUnit: AppCompatTextView? = null
    private var linear_caffeine: LinearLayout? = null
    private var tvCaffeine: AppCompatTextView? = null
    private var rlMainIcon: RelativeLayout? = null
    private var rlMainColor: RelativeLayout? = null
    private var tvValue: AppCompatTextView? = null
    private var btnAdd: AppCompatTextView? = null
    private var llHydration: LinearLayout? = null
    private var ivInfo: AppCompatImageView? = null
    private var linear_name: LinearLayout? = null

    private var linear_drinkType: LinearLayout? = null
    private var linear_drinkAmount: LinearLayout? = null
    private var linear_icon: LinearLayout? = null
    private var linear_color: LinearLayout? = null
    private var linear_bottomView: LinearLayout? = null
    private var linear_back: LinearLayout? = null
    /**
     * Set when the launching intent carries "cupId"; onCreate clears it again if no cup is found
     * for that id, so addCup takes the edit branch only when editingCup is non-null.
     */
    private var editingExisting = false
    /**
     * The cup loaded for editing; addCup changes it in place and passes it to CommonCup.updateCup,
     * and deleteCup passes it to CommonCup.deleteCup.
     */
    private var editingCup: CommonCup? = null

    /**
     * Loaded from R.array.alldrinks in onCreate; being lateinit, reading it before onCreate
     * throws.
     */
    private lateinit var allDrinkNames : Array<String>
    private var ivDrinkIcon: AppCompatImageView? = null
    private var ivDrink: AppCompatImageView? = null
    /**
     * Formats the hydration factor for tvHydration with the ONE_DIGIT_AFTER_DECIMAL precision.
     */
    private val amountFormat: DecimalFormat = CommonUtils.getDecimalFormat(DecimalPrecision.ONE_DIGIT_AFTER_DECIMAL)

    var txt_name : AppCompatTextView? = null
    var label_hydrationImpact : AppCompatTextView? = null
    var label_drinkType: AppCompatTextView? = null
    var label_drinkAmount: AppCompatTextView? = null
    var label_caffeine : AppCompatTextView? = null
    var label_icon : AppCompatTextView? = null
    var label_color : AppCompatTextView? = null
    var tv_caffeineUnit : AppCompatTextView? = null
    var txt_delete : AppCompatTextView? = null
    var relative_botttomView : RelativeLayout? = null

    /**
     * Drink models from DataSeeder; drinkNameList is built from this list in onCreate, so the
     * picker in OpenDrinkPicker reads a position in drinkNameList as the same position here.
     */
    var otherDrinkList: ArrayList<OtherDrinkModel> = ArrayList()
    var drinkNameList: ArrayList<String> = ArrayList()
    /**
     * Working copy of the drink being edited; addCup takes its drink id, icon and colour, while
     * name, amount, hydration factor and caffeine come from the text views.
     */
    var otherDrinkObj: OtherDrinkModel = OtherDrinkModel()
    var manualCaffeineValue: Double = 0.0 // Caffeine value picked on the caffeine screen or loaded from the edited cup

    /**
     * Receives the icon or colour chosen in a picker as the "setIconFromSelection" action; it is
     * registered at the end of onCreate and unregistered in onDestroy.
     */
    private val colorIconReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                // The when takes the first matching branch, so an intent carrying both extras
                // applies only the icon. A missing string becomes the text "null" through
                // toString.
                intent.hasExtra("icon_name") -> {
                    val iconName = intent.getStringExtra("icon_name")
                    otherDrinkObj.setIcon(iconName.toString())
                    refreshIconPreview()
                }

                // The colour string is later handed to Color.parseColor in refreshColorViews, so
                // it must be in a form that call accepts.
                intent.hasExtra("color_name") -> {
                    val colorName = intent.getStringExtra("color_name")
                    otherDrinkObj.setColor(colorName.toString())
                    refreshColorViews()
                }
            }
        }
    }

    // -----------------------------------------
// SHARED HELPERS
// -----------------------------------------

    /** Asks the cup list to refresh when the ring layout is in use. */
    private fun broadcastCupRefresh() {
        // Compares the stored layout type with the ring layout's raw value; with any other layout
        // no broadcast is sent.
        if (getAppdata()!!.layoutType == LayoutType.RING_LAYOUT.rawValue) {
            LocalBroadcastManager.getInstance(getAppdata()!!)
                .sendBroadcast(Intent("refresh_cup_listingData"))
        }
    }

    /** Apply the icon from otherDrinkObj to both preview views and update the content description. */
    private fun refreshIconPreview() {
        // One drawable is resolved from the icon name and set on both the large preview and the
        // small icon-row preview.
        val res = CommonUtils.getIconDrawable(otherDrinkObj.getIcon(), getAppdata()!!)
        ivDrinkIcon!!.setImageDrawable(res)
        ivDrink!!.setImageDrawable(res)
        // Gives screen readers the raw icon name, as the icon has no other text label.
        linear_icon!!.contentDescription = "Icon ${otherDrinkObj.getIcon()}"
    }

    /** Re-populate all UI fields for edit mode. */
    @SuppressLint("SetTextI18n")
    private fun populateEditCup() {
        // Cast to WMApplication is required for getUnitLabel and the WaterData helpers.
        val app = (application as WMApplication)
        // Called only after onCreate has checked editingCup for null.
        val cup = editingCup!!
        val rawSize = cup.getCupsize()

        // Populate the shared model from the cup
        otherDrinkObj.setDrinkId(cup.getDrinkType())
        otherDrinkObj.setHydrationFactor(cup.getHydrationFactor().toDouble())
        otherDrinkObj.setIcon(cup.getCupIcon())
        otherDrinkObj.setColor(cup.getCupColor())
        otherDrinkObj.setName(cup.getCupName())
        // The per-unit caffeine value comes from DataSeeder's table for the drink id, not from the
        // cup; the cup's own stored total goes into manualCaffeineValue on the next line.
        otherDrinkObj.setCaffeine_value(DataSeeder.getCaffeineValue(otherDrinkObj.getDrinkId()))
        // setCaffeineValue(true) below shows this stored total, so an edited cup keeps its saved
        // caffeine until the drink type changes or the amount is confirmed again.
        manualCaffeineValue = editingCup!!.getCaffeineValue().toDouble()

        // Amount display
        val displayAmount = WaterData.formatCupSizeAsPerUnit(
            WaterData.getCupSizeAsPerUnit(rawSize, editingCup!!.getDrinkType(), app),
            app
        )
        // The stored size is converted with WaterData.getCupSizeAsPerUnit and formatted before
        // display, so tvValue and tvAmount show the amount in the user's unit.
        tvValue!!.text = HtmlCompat.fromHtml(
            displayAmount + app.getUnitLabel(), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        tvAmount!!.setText(displayAmount)
        tvUnit!!.text = app.getUnitLabel()
        tvAmount!!.setTextColor(ContextCompat.getColor(app, R.color.dark_grey_subheader))
        tvDrinkName!!.setTextColor(ContextCompat.getColor(app, R.color.dark_grey_subheader))

        // Labels and factor
        tvDrinkName!!.setText(
            "${OtherDrinkModel.getDrinkNameForDisplay(otherDrinkObj.getName(), app)}"
        )
        tvDrinkType!!.text = OtherDrinkModel.getDrinkTypeLocalizedFromType(otherDrinkObj.getDrinkId(), app)
        tvHydration!!.text = amountFormat.format(otherDrinkObj.getHydrationFactor())

        refreshIconPreview()
        refreshColorViews()
        setCaffeineValue(true)

        btnAdd!!.text = getString(R.string.SAVE)
        // The delete row is shown only when more than two cups exist, so a cup can be deleted only
        // while at least three are stored.
        if (CommonCup.getAllCups(app, true).size > 2) {
            llDelete!!.visibility = View.VISIBLE
        }
        // The hydration row is disabled when the localized type text equals the Water string,
        // keeping Water's factor fixed.
        llHydration!!.isEnabled=tvDrinkType!!.text.toString()!=(resources.getString(R.string.Water))
    }

    /** Reset UI fields to the "Water" defaults for a brand-new cup. */
    @SuppressLint("SetTextI18n")
    private fun populateDefaultWater() {
        // Defaults for a new cup: Water, factor 1.0, the "small_water" icon, the colour "#3498db"
        // and zero caffeine.
        tvDrinkType!!.text = resources.getString(R.string.Water)
        tvValue!!.text = "0${getAppdata()!!.getUnitLabel()}"
        tvUnit!!.text = "${getAppdata()!!.getUnitLabel()}"
        // The unit label stays hidden until the amount field first gets focus, where the focus
        // listener shows it again.
        tvUnit!!.visibility= View.GONE

        otherDrinkObj.setDrinkId("Water")
        otherDrinkObj.setHydrationFactor(1.0)
        otherDrinkObj.setIcon("small_water")
        otherDrinkObj.setColor("#3498db")
        otherDrinkObj.setCaffeine_value(0.0)
        // Resetting the manual total keeps setCaffeineValue(true) below from showing a stale
        // value.
        manualCaffeineValue = 0.0

        refreshIconPreview()
        refreshColorViews()
        setCaffeineValue(true)
    }

    /**
     * Sets accessibility behaviour only when isAccessibilityEnabled() is true; with it off nothing
     * here runs.
     */
    private fun setInitialAccessblity(ivInfo: View) {
        if (isAccessibilityEnabled()){

            // The empty listener together with NonClickableAccessibilityDelegate below makes the
            // large preview area neither react to taps nor announce itself as clickable.
            llMain!!.setOnClickListener {
                // Intentionally empty
            }
            // With accessibility on, activating the name or amount row moves focus into its text
            // field through OpenEnterNameDialog or OpenEnterAmountDialog.
            linear_name!!.setOnClickListener {
                OpenEnterNameDialog(it)
            }
            linear_drinkAmount!!.setOnClickListener {
                OpenEnterAmountDialog(it)
            }
            // Each delegate below keeps the default node info and adds a ACTION_CLICK with a
            // localized label, so a screen reader announces what activating that row does.
            ViewCompat.setAccessibilityDelegate(linear_name!!,object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val customString = resources.getString(R.string.str_edt_name_cup_accessibility)
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,customString))
                }
            })
            ViewCompat.setAccessibilityDelegate(llDelete!!,object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val customString = resources.getString(R.string.str_delete_cup)
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,customString))
                }
            })
            ViewCompat.setAccessibilityDelegate(linear_color!!,object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val customString = resources.getString(R.string.str_color_open_dialog_accessibility)
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,customString))
                }
            })
            ViewCompat.setAccessibilityDelegate(linear_icon!!,object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val customString = resources.getString(R.string.str_icon_open_dialog_accessibility)
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,customString))
                }
            })
            ViewCompat.setAccessibilityDelegate(linear_drinkAmount!!,object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val customString = resources.getString(R.string.str_edt_drinkAmount_cup_accessibility)
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,customString))
                }
            })
            // Applied after the listener above, so the node info for llMain drops its click action
            // and is marked not clickable.
            ViewCompat.setAccessibilityDelegate(llMain!!, NonClickableAccessibilityDelegate())
            // The 200 ms delay posts the focus move to the main looper after onCreate returns, so
            // the info icon is the first item a screen reader reads.
            Handler(Looper.getMainLooper()).postDelayed(AccessibilityFocusRunnable(ivInfo), 200)
            // Builds a fixed traversal chain: ivInfo, llMain, name, drink type, hydration, amount,
            // icon, colour, delete, bottom bar.
            llMain!!.accessibilityTraversalAfter=R.id.ivInfo
            linear_name!!.accessibilityTraversalAfter=R.id.llMain
            linear_drinkType!!.accessibilityTraversalAfter=R.id.linear_name
            llHydration!!.accessibilityTraversalAfter=R.id.linear_drinkType
            linear_drinkAmount!!.accessibilityTraversalAfter=R.id.llHydration
            linear_icon!!.accessibilityTraversalAfter=R.id.linear_drinkAmount
            linear_color!!.accessibilityTraversalAfter=R.id.linear_icon
            llDelete!!.accessibilityTraversalAfter=R.id.linear_color
            linear_bottomView!!.accessibilityTraversalAfter=R.id.llDelete
        }
    }

    /**
     * Posted from setInitialAccessblity to focus a view for screen readers once the layout is up.
     */
    private class AccessibilityFocusRunnable(private val view: View) : Runnable {
        override fun run() {
            // Move accessibility focus to the view
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            // Announce the view as selected
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
    }

    /**
     * Strips the click action and the clickable flag from the host's accessibility node while
     * leaving its other node info from the default delegate.
     */
    private class NonClickableAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            info.setClickable(false)

        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before any findViewById below.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_cups)

        val app = WMApplication.getInstance()

        // --- Resolve edit vs. add mode ---
        if (intent.hasExtra("cupId")) {
            // Edit mode is chosen solely by the presence of the "cupId" extra.
            editingExisting = true
            // A missing string falls back to the id "1".
            val cupId = intent.getStringExtra("cupId") ?: "1"
            // If no cup is found, editingCup stays null and the populate step below falls back to
            // add mode.
            editingCup = CommonCup.getCommonCupFromId(cupId, app!!)
        }

        // --- Drink name array ---
        allDrinkNames = resources.getStringArray(R.array.alldrinks)

        // --- Bind all views ---
        llMain = findViewById<View>(R.id.llMain) as LinearLayout
        llDelete = findViewById<View>(R.id.llDelete) as LinearLayout
        linear_caffeine = findViewById<View>(R.id.linear_caffeine) as LinearLayout
        llHydration = findViewById<View>(R.id.llHydration) as LinearLayout
        rlMainColor = findViewById<View>(R.id.rlMainColor) as RelativeLayout
        rlMainIcon  = findViewById<View>(R.id.rlMainIcon) as RelativeLayout
        ivDrinkIcon = findViewById<View>(R.id.ivDrinkIcon) as AppCompatImageView
        ivDrink     = findViewById<View>(R.id.ivDrink) as AppCompatImageView
        ivInfo      = findViewById<View>(R.id.ivInfo) as AppCompatImageView
        tvDrinkName = findViewById(R.id.tvDrinkName)
        tvDrinkType = findViewById(R.id.tvDrinkType)
        tvHydration = findViewById(R.id.tvHydration)
        tvAmount    = findViewById(R.id.tvAmount)
        txtTitle    = findViewById(R.id.txt_title)
        tvUnit      = findViewById(R.id.tvUnit)
        tvCaffeine  = findViewById(R.id.tvCaffeine)
        tvValue     = findViewById(R.id.tvValue)
        btnAdd      = findViewById(R.id.btnAdd)
        linear_name        = findViewById(R.id.linear_name)
        linear_drinkType   = findViewById(R.id.linear_drinkType)
        linear_drinkAmount = findViewById(R.id.linear_drinkAmount)
        linear_icon        = findViewById(R.id.linear_icon)
        linear_color       = findViewById(R.id.linear_color)
        linear_bottomView  = findViewById(R.id.linear_bottomView)
        linear_back        = findViewById(R.id.linear_back)

        tv_caffeineUnit    = findViewById(R.id.tv_caffeineUnit)
        txt_name           = findViewById(R.id.txt_name)
        label_hydrationImpact = findViewById(R.id.label_hydrationImpact)
        label_drinkType    = findViewById(R.id.label_drinkType)
        label_drinkAmount  = findViewById(R.id.label_drinkAmount)
        label_caffeine     = findViewById(R.id.label_caffeine)
        label_icon         = findViewById(R.id.label_icon)
        label_color        = findViewById(R.id.label_color)
        txt_delete         = findViewById(R.id.txt_delete)
        relative_botttomView = findViewById(R.id.relative_botttomView)

        // --- Apply fonts ---
        tvDrinkName!!.typeface    = FontHelper.getBodyTypeface(app!!)
        tvDrinkType!!.typeface    = FontHelper.getBodyTypeface(app)
        tvHydration!!.typeface    = FontHelper.getBodyTypeface(app)
        tvAmount!!.typeface       = FontHelper.getBodyTypeface(app)
        tvUnit!!.typeface         = FontHelper.getBodyTypeface(app)
        tvCaffeine!!.typeface     = FontHelper.getBodyTypeface(app)
        tv_caffeineUnit!!.typeface = FontHelper.getBodyTypeface(app)
        txt_name!!.typeface       = FontHelper.getBodyTypeface(app)
        label_hydrationImpact!!.typeface = FontHelper.getBodyTypeface(app)
        label_drinkAmount!!.typeface = FontHelper.getBodyTypeface(app)
        label_caffeine!!.typeface = FontHelper.getBodyTypeface(app)
        label_icon!!.typeface = FontHelper.getBodyTypeface(app)
        label_color!!.typeface = FontHelper.getBodyTypeface(app)
        txt_delete!!.typeface = FontHelper.getBodyTypeface(app)
        txtTitle!!.typeface = FontHelper.getTitleTypeface(app)
        btnAdd!!.typeface = FontHelper.getTitleTypeface(app)
        tvValue!!.typeface = FontHelper.getValueTypeface(app)
        // The Add/Save button triggers addCup with the tapped view, which addCup needs for its
        // haptic calls.
        btnAdd!!.setOnClickListener {
            hapticPerform(it)
            addCup(it)
        }
        // --- Caffeine row (shown only when caffeine is enabled) ---
        linear_caffeine!!.visibility = if (app.isCaffeineEnabled())
            View.VISIBLE else View.GONE

        // --- Bottom bar background ---
        val bgDrawable = ThemeHelper.getBottomViewBackground(this)
        relative_botttomView!!.setBackground(bgDrawable)
        ThemeHelper.applyButtonStyle(getAppdata()!!,btnAdd!!)

        // --- Drink name field: activate on focus ---
        tvDrinkName!!.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Gaining focus replaces the placeholder with a single space; addCup and
                // getAmountValue trim text, so a field left like this still counts as empty.
                hapticPerform(v)
                if (tvDrinkName!!.text.toString() == resources.getString(R.string.Enter_Name))
                    tvDrinkName!!.setText(" ")
                showSoftKeyboard(tvDrinkName!!)
                tvDrinkName!!.setTextColor(ContextCompat.getColor(
                    getAppdata()!!, R.color.dark_grey_subheader
                ))
            }
        }

        // --- Amount field: activate on focus ---
        tvAmount!!.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                hapticPerform(v)
                // Shows the unit label hidden by populateDefaultWater once the user starts
                // entering an amount.
                tvUnit!!.visibility = View.VISIBLE
                if (tvAmount!!.text.toString() == resources.getString(R.string.Enter_Amount))
                    tvAmount!!.setText(" ")
                showSoftKeyboard(tvAmount!!)
                tvAmount!!.setTextColor(ContextCompat.getColor(
                    getAppdata()!!, R.color.dark_grey_subheader
                ))
            }
        }

        // --- Amount IME done: recalculate caffeine ---
        tvAmount!!.setOnEditorActionListener { _, i, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {
                // Confirming the amount with Enter or the IME Done action recomputes caffeine from
                // the drink's per-unit value, replacing any manual total on screen.
                setCaffeineValue()
            }
            // Returning false leaves the event unconsumed, so the default editor action still
            // runs.
            false
        }

        // --- Load drink list ---
        otherDrinkList = DataSeeder.getDrinkList()
        // Names are built from otherDrinkList, so both lists share an order and length.
        drinkNameList  = OtherDrinkModel.fetchDrinkNameList(app, otherDrinkList)

        // --- Caffeine row click ---
        linear_caffeine!!.setOnClickListener { view:View ->
            val amount = getAmountValue()
            // Clearing focus ends editing of the amount before the caffeine screen opens; the
            // amount string is read first.
            tvAmount!!.clearFocus()
            // Caffeine selection needs an amount; with none the user gets an alert and reject
            // haptic, and nothing is launched.
            if (amount.isNotEmpty()) {
                val intent = Intent(this@AddCupActivity, CaffeineContentActivity::class.java)
                intent.putExtra("amount", amount)
                intent.putExtra("isDecimalFormat", false)
                callBackCaffeineSelection.launch(intent)
            } else {
                val strTitle = resources.getString(R.string.Required)
                val strMessage = resources.getString(R.string.Please_enter_amount)
                showAlert(strTitle, strMessage)
                rejectHaptic(view)
            }
        }

        // --- Populate UI ---
        if (editingExisting) {
            // Mode decision: a found cup fills the form for editing; otherwise the screen acts as
            // add mode with Water defaults.
            if (editingCup != null) {
                txtTitle!!.text = (getAppdata()!!.resources.getString(R.string.str_edit_cups))
                populateEditCup()
            } else {
                // A cupId that matches no cup is treated as adding a new cup, so addCup will not
                // dereference a null editingCup.
                editingExisting = false   // fallback: treat as add-new
                populateDefaultWater()
                txtTitle!!.text = (getAppdata()!!.resources.getString(R.string.str_add_cups))
            }
        } else {
            populateDefaultWater()
            txtTitle!!.text = (getAppdata()!!.resources.getString(R.string.str_add_cups))
        }

        // Registered after the form is filled, so an icon or colour broadcast never hits
        // otherDrinkObj before the defaults or the edited cup are loaded into it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            colorIconReceiver, IntentFilter("setIconFromSelection")
        )
        // Uses the already chosen title so the back button is announced as belonging to the add or
        // edit screen.
        linear_back!!.contentDescription = txtTitle!!.text.toString() + " Back Button"
        setInitialAccessblity(ivInfo!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver registered in onCreate so broadcasts stop reaching this
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(colorIconReceiver)
    }

    /**
     * Moves focus to the name field, whose focus listener clears the placeholder and opens the
     * keyboard, then places the cursor at the end of any text.
     */
    fun OpenEnterNameDialog(view: View?) {
        tvDrinkName!!.requestFocus()
        tvAmount!!.clearFocus()
        if (tvDrinkName!!.getText().toString().isNotEmpty()) {
            tvDrinkName!!.setSelection(tvDrinkName!!.getText()!!.length)
        }
    }

    /**
     * Same as OpenEnterNameDialog but for the amount field; clearing the name's focus first keeps
     * only one field active.
     */
    fun OpenEnterAmountDialog(view: View?) {
        tvDrinkName!!.clearFocus()
        tvAmount!!.requestFocus()
        if (tvAmount!!.getText().toString().isNotEmpty()) {
            tvAmount!!.setSelection(tvAmount!!.getText()!!.length)
        }
    }

    /**
     * Opens the drink list and, on selection, copies every field of the chosen model into
     * otherDrinkObj and refreshes the form.
     */
    fun OpenDrinkPicker(view: View?) {
        hapticPerform(view!!)
        tvDrinkName!!.clearFocus()
        tvAmount!!.clearFocus()
        // The loop keeps the last index whose name equals the displayed type; if none match, the
        // picker opens at position 0.
        var curSelection = 0
        for (i in drinkNameList.indices) {
            if (tvDrinkType!!.text.toString() == drinkNameList[i]) curSelection = i
        }
        showListPicker(
            view, curSelection, drinkNameList
        ) { position ->
            val model = otherDrinkList[position]
            // The position from drinkNameList indexes otherDrinkList directly, relying on both
            // lists sharing the same order.
            otherDrinkObj.setDrinkId(model.getDrinkId())
            otherDrinkObj.setColor(model.getColor())
            otherDrinkObj.setIcon(model.getIcon())
            otherDrinkObj.setName(model.getName())
            otherDrinkObj.setHydrationFactor(model.getHydrationFactor())
            otherDrinkObj.setCaffeine_value(model.getCaffeine_value())

            // Only the drink type label changes here; the user's entered cup name in tvDrinkName
            // is left as it is.
            tvDrinkType!!.text = OtherDrinkModel.getDrinkNameForDisplay(otherDrinkObj.getName(), getAppdata()!!)
            val amountFormat = CommonUtils.getDecimalFormat(DecimalPrecision.ONE_DIGIT_AFTER_DECIMAL)
            tvHydration!!.text = amountFormat.format(otherDrinkObj.getHydrationFactor())

            // Switching to Water locks the hydration row; the factor copied from the Water model
            // above stays on screen.
            llHydration!!.isEnabled = (tvDrinkType!!.text.toString() != getString(R.string.Water))

            refreshIconPreview()
            refreshColorViews()
            // false computes caffeine from the amount and the new drink's per-unit value;
            // manualCaffeineValue keeps its old value but is no longer shown.
            setCaffeineValue(false)
        }
    }

    @SuppressLint("SetTextI18n")
    fun OpenHydrationPicker(view: View?) {
        hapticPerform(view!!)
        tvDrinkName!!.clearFocus()
        tvAmount!!.clearFocus()

        // For Water the picker never opens and the row is disabled instead.
        if (tvDrinkType!!.text.toString() != getString(R.string.Water)) {
            // Builds 19 factor labels from "0.1" to "1.9" in steps of 0.1, with index 9 written as
            // "1"; for example idx 0 gives 1/10 = "0.1" and idx 18 gives 19/10 = "1.9".
            val types = arrayOfNulls<String>(19)
            // Index 9 is the "1" entry, used when the current text matches no label.
            var curSelection = 9
            // Commas are replaced so a locale-formatted "0,8" matches the label "0.8" at index 7.
            val current = tvHydration!!.text.toString().replace(",", ".")
            var i = 1f
            var idx = 0
            while (idx < 19) {
                types[idx] = if (idx == 9) "1" else "${i / 10}"
                if (current == types[idx]) curSelection = idx
                i += 1f
                idx++
            }
            // The chosen factor text replaces tvHydration; addCup later reads it with commas
            // swapped for dots and parses it as a Float.
            showHydrationPicker(view, curSelection) { selectedFactor ->
                tvHydration!!.text = selectedFactor
            }
        } else {
            llHydration!!.isEnabled = false
        }
    }

    /**
     * Clears both text fields' focus so no edit stays active, then opens the icon picker with the
     * current icon and colour; the choice returns through colorIconReceiver.
     */
    fun OpenIconDialog(view: View?) {
        hapticPerform(view!!)
        tvDrinkName!!.clearFocus()
        tvAmount!!.clearFocus()
        showIconPicker(otherDrinkObj.getIcon(), otherDrinkObj.getColor())
    }

    /**
     * The colour choice returns either through colorIconReceiver or through
     * callBackColorSelection, both of which end in refreshColorViews.
     */
    fun OpenColorDialog(view: View?) {
        hapticPerform(view!!)
        tvDrinkName!!.clearFocus()
        tvAmount!!.clearFocus()
        showColorPicker(otherDrinkObj.getColor())
    }

    /**
     * Registered in a property initializer, which runs while the activity is constructed and so
     * before it is started, as registerForActivityResult requires.
     */
    var callBackCaffeineSelection: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            if (result.data!!.hasExtra("caffeine_value")) {
                manualCaffeineValue=result.data!!.getStringExtra("caffeine_value")!!.toDouble()
            }
            // Runs on any OK result, so a result without the extra redisplays the previous manual
            // total.
            setCaffeineValue(true)
        }
    }

    var callBackColorSelection: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            if (result.data!!.hasExtra("color_name")) {
                otherDrinkObj.setColor(result.data!!.getStringExtra("color_name").toString())
            }
            refreshColorViews()
        }
    }

    /**
     * Writes the caffeine total shown in tvCaffeine; addCup later stores this text as the cup's
     * caffeine value.
     */
    fun setCaffeineValue(forManual: Boolean = false) {
        // With no usable amount the total is always "0", whichever source is asked for.
        if(getAmountValue().isNotEmpty()){
            // true shows manualCaffeineValue rounded to a whole number, e.g. 84.6 shows as "85".
            if (forManual){
                tvCaffeine!!.text = "${manualCaffeineValue.roundToInt()}"

            }else{
                // Converts the amount with CaffeineModel.getOzValueFromOther and multiplies by the
                // drink's per-unit caffeine; if that call returns 8.0 and the value is 12.0, the
                // text becomes "96".
                tvCaffeine!!.text = "${(CaffeineModel.getOzValueFromOther(getAmountValue().toDouble(),
                        getAppdata()!!)*otherDrinkObj.getCaffeine_value()).roundToInt()}"
            }
        }else{
            // Keeps tvCaffeine parseable by addCup when the amount is blank.
            tvCaffeine!!.text = "0"
        }
    }

    /**
     * Every call parses the colour string with Color.parseColor, which throws
     * IllegalArgumentException on a string it cannot parse, such as a bad hex value.
     */
    fun refreshColorViews() {
        val c = otherDrinkObj.getColor()
        // The colour is applied as a filter on both drink previews, so icon and colour changes
        // each need their own refresh.
        ivDrink!!.setColorFilter(Color.parseColor(c))
        ivDrinkIcon!!.setColorFilter(Color.parseColor(c))

        // Colour row background
        val bgDrawable = rlMainColor!!.getBackground()
        // The colour row's existing background drawable is recoloured in place, while llMain and
        // rlMainIcon below get new backgrounds built from the same colour.
        DrawableHelper.setDrawableColor(bgDrawable, Color.parseColor(c))
        llMain!!.background = ThemeHelper.getColoredBackground(Color.parseColor(otherDrinkObj.getColor()))
        rlMainIcon!!.background = ThemeHelper.getColoredBackground(Color.parseColor(otherDrinkObj.getColor()))
    }

    /**
     * Validates name and amount, then creates or updates a cup from the text views and
     * otherDrinkObj; on any validation failure it alerts, gives reject haptic and returns with
     * nothing saved.
     */
    fun addCup(view: View?) {
        val app = (application as WMApplication)
        // Trimming makes a field holding only the single space set by the focus listeners count as
        // empty.
        val drinkName = tvDrinkName!!.text.toString().trim()
        var drinkAmount = tvAmount!!.text.toString().trim()
        val rawCaffeine = tvCaffeine!!.text.toString().trim()

        // --- Validate name ---
        if (drinkName == resources.getString(R.string.Enter_Name) || drinkName.isEmpty()) {
            // Reached when the name is blank or still the placeholder.
            val strTitle = resources.getString(R.string.Required)
            val strMessage = resources.getString(R.string.Please_enter_Cup_name)
            showAlert(strTitle, strMessage)
            rejectHaptic(view!!)
            return
        }

        // --- Validate amount ---
        drinkAmount = if (drinkAmount == resources.getString(R.string.Enter_Amount) || drinkAmount.isEmpty())
            "" else drinkAmount
        // A lone "." is rejected as well, since it cannot be parsed as a number.
        if (drinkAmount.isEmpty() || drinkAmount == ".") {
            val strTitle = resources.getString(R.string.Required)
            val strMessage = resources.getString(R.string.Please_enter_amount)
            showAlert(strTitle, strMessage)
            rejectHaptic(view!!)
            return
        }

        // --- Normalise caffeine string ---
        var caffeineValue = rawCaffeine.replace(",", ".")
        // tvCaffeine normally holds the whole number written by setCaffeineValue, so toInt below
        // can parse it; blank or "." becomes "0".
        if (caffeineValue.isEmpty() || caffeineValue == ".") caffeineValue = "0"

        // Positive haptic only after both checks have passed.
        hapticPerform(view!!)

        val hydration = tvHydration!!.text.toString()
        // The amount is read again and commas replaced, so "2,5" becomes "2.5" before toFloat.
        val drinkAmountCopy = tvAmount!!.text.toString()
        val amountStr = drinkAmountCopy.replace(",", ".")
        val hydrationStr = hydration.replace(",", ".")

        // Uses the mode fixed in onCreate; editingExisting is true only when editingCup was found.
        if (!editingExisting) {
            // ── ADD MODE ─────────────────────────────────
            val lastIndex = CommonCup.getLastIndexOfCup() + 1
            // The new cup takes the next index after the current last one, e.g. 4 when the last
            // cup has index 3.
            val newCup = CommonCup().apply {
                // The entered amount, in the user's unit, is converted with
                // UnitConverter.toBaseUnit before storing; populateEditCup converts it back for
                // display.
                setCupsize(UnitConverter.toBaseUnit(amountStr.toFloat(), app))
                setIndex(lastIndex)
                setHydrationFactor(hydrationStr.toFloat())
                setDrinkType(otherDrinkObj.getDrinkId())
                setCupName(OtherDrinkModel.getDrinkNameForDatabase(drinkName, app))
                setCupIcon(otherDrinkObj.getIcon())
                setCupColor(otherDrinkObj.getColor())
                // Each new cup gets a fresh random UUID as its unique id.
                setUniqueId(UUID.randomUUID().toString())
                // Both add and edit mark the cup as not yet synced and as needing an update, and
                // stamp the current date.
                setCloudKitSync(false)
                setCloudKitUpdate(true)
                // This setCaffeineValue is the CommonCup setter taking the Int total, resolved
                // inside apply, not the activity's display method.
                setCaffeineValue(caffeineValue.toInt())
                setLastUpdatedDate(Date())
            }
            CommonCup.addCup(newCup)
            // Only the add branch sets RESULT_OK; the edit branch finishes without setting a
            // result.
            setResult(RESULT_OK)
        } else {
            // ── EDIT MODE ────────────────────────────────
            editingCup!!.apply {
                // The edited cup keeps its index and unique id; every other stored field is
                // overwritten from the form.
                setHydrationFactor(hydrationStr.toFloat())
                setDrinkType(otherDrinkObj.getDrinkId())
                setCupName(OtherDrinkModel.getDrinkNameForDatabase(drinkName, app))
                setCupIcon(otherDrinkObj.getIcon())
                setCupColor(otherDrinkObj.getColor())
                setCupsize(UnitConverter.toBaseUnit(amountStr.toFloat(), app))
                setCloudKitSync(false)
                setCloudKitUpdate(true)
                setCaffeineValue(caffeineValue.toInt())
                setLastUpdatedDate(Date())
            }
            // The changed cup object is passed to CommonCup.updateCup to store the edits.
            CommonCup.updateCup(editingCup!!)
        }

        // Refresh and finish happen for both modes, only after a successful save.
        broadcastCupRefresh()
        finish()
    }

    /**
     * Leaves without saving and reports RESULT_CANCELED to the caller.
     */
    fun butDoneAction(view: View?) {
        hapticPerform(view!!)
        setResult(RESULT_CANCELED)
        finish()
    }

    fun butOpenWebview(view: View?) {
        hapticPerform(view!!)
    }

    /**
     * Deletion waits for confirmation; dismissing the dialog leaves the cup and the screen
     * unchanged.
     */
    fun deleteCup(view: View?) {
        hapticPerform(view!!)
        val deleteMsg = getString(R.string.DELETE_CUP_WARNING)
        showConfirmDialog(deleteMsg) {
            // Uses editingCup, so this must only run in edit mode; the delete row is shown only
            // there, by populateEditCup.
            CommonCup.deleteCup(editingCup!!)
            broadcastCupRefresh()
            setResult(RESULT_OK)
            finish()
        }
    }

    // Returns the current amount string, or "" if not yet filled
    fun getAmountValue(): String {
        // Trimming turns the single space set on focus into an empty string.
        val raw = tvAmount!!.text.toString().trim()
        // Returns "" for blank, "." or the placeholder; otherwise commas become dots, e.g. "2,5"
        // returns "2.5", so callers can parse the result as a Double.
        return if (raw.isEmpty() || raw == "." || raw == resources.getString(R.string.Enter_Amount))
            ""
        else
            raw.replace(",", ".")
    }
}
