/*
 * Lets the user build a launcher or assistant shortcut that logs a drink. The screen collects a
 * drink type, an amount and a spoken phrase, then publishes a dynamic shortcut whose intent opens
 * MainActivity with a deep link carrying those values. onCreate inflates the layout, initViews
 * binds and styles the views and wires the listeners, and setupDrinkAmountAccessibility then adds
 * an accessibility action to the amount row. The current drink is held in otherDrinkObj:
 * OpenDrinkPicker replaces it, and the save handler reads it for the link, the label and the icon.
 * Saving finishes with RESULT_OK, while butDoneAction finishes with RESULT_CANCELED.
 */
package com.ralvotia.waterminder.view.shortcut

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.view.MainActivity
import com.ralvotia.waterminder.vo.otherDrink.OtherDrinkModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import r6.DataSeeder
import s6.FontHelper
import s6.ShortcutIconHelper
import s6.ThemeHelper
import java.util.UUID

class AddDrinkShortcutActivity : BaseActivity() {

    var llDrinkType: LinearLayout? = null
    var edt_command: TextInputEditText? = null
    private var textInputLayout: TextInputLayout? = null
    var tvAmount: AppCompatEditText? = null
    var appData: WMApplication? = null
    var linear_drinkAmount: LinearLayout? = null
    var linear_bottomView: LinearLayout? = null
    var tvHydration: AppCompatTextView? = null
    var txt_save: AppCompatTextView? = null
    var tvUnit: AppCompatTextView? = null
    var tvDrinkType: AppCompatTextView? = null
    var txt_title: AppCompatTextView? = null
    var label_addToGoogleAssistant: AppCompatTextView? = null
    var label_addToGoogleAssistantDesc: AppCompatTextView? = null
    var label_whenYousay: AppCompatTextView? = null
    var label_drinkType: AppCompatTextView? = null
    var label_drinkAmount: AppCompatTextView? = null
    var relative_botttomView: RelativeLayout? = null

    var otherDrinkList: ArrayList<OtherDrinkModel> = ArrayList()
    var drinkNameList: ArrayList<String> = ArrayList()
    /**
     * Holds the selected drink, starting from whatever the default constructor gives; its drinkId
     * sets the initial drink label and is used on save if the picker is never opened.
     */
    var otherDrinkObj = OtherDrinkModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_drink_shortcut)
        // Must run before setupDrinkAmountAccessibility, because that method dereferences
        // linear_drinkAmount with !!, which stays null until findViewById runs here.
        initViews()

        setupDrinkAmountAccessibility()

    }

    private fun setupDrinkAmountAccessibility() {
        // Only when accessibility is on does the amount row get the extra delegate; the click
        // listener it sets opens the same amount entry as the one initViews sets.
        if (isAccessibilityEnabled()) {
            linear_drinkAmount!!.setOnClickListener {
                OpenEnterAmountDialog(it)
            }

            ViewCompat.setAccessibilityDelegate(linear_drinkAmount!!, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    // Calling super keeps the node's default info, so the click action below is
                    // added on top of the row's normal description.
                    super.onInitializeAccessibilityNodeInfo(host, info)

                    val customActionLabel = resources.getString(R.string.str_edt_drinkAmount_cup_accessibility)

                    val customAction = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
                        .AccessibilityActionCompat(
                            androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLICK,
                            customActionLabel
                        )
                    // The action reuses the standard ACTION_CLICK id, so screen readers announce
                    // the string resource as the label for clicking the row rather than exposing a
                    // new action type.
                    info.addAction(customAction)
                }
            })
        }
    }
    private fun initViews() {
        // Fetched first because every typeface, theme and unit call below dereferences appData
        // with !!.
        appData = WMApplication.getInstance()

        llDrinkType = findViewById(R.id.llDrinkType)
        textInputLayout = findViewById(R.id.text_input_layout)
        linear_drinkAmount = findViewById(R.id.linear_drinkAmount)
        linear_bottomView = findViewById(R.id.linear_bottomView)
        tvAmount = findViewById(R.id.tvAmount)
        txt_save = findViewById(R.id.txt_save)
        tvHydration = findViewById(R.id.tvHydration)
        tvDrinkType = findViewById(R.id.tvDrinkType)
        tvUnit = findViewById(R.id.tvUnit)
        edt_command = findViewById(R.id.edt_command)
        txt_title = findViewById(R.id.txt_title)
        label_addToGoogleAssistant = findViewById(R.id.label_addToGoogleAssistant)
        label_addToGoogleAssistantDesc = findViewById(R.id.label_addToGoogleAssistantDesc)
        label_whenYousay = findViewById(R.id.label_whenYousay)
        label_drinkType = findViewById(R.id.label_drinkType)
        label_drinkAmount = findViewById(R.id.label_drinkAmount)

        tvAmount!!.setTypeface(FontHelper.getRegularFont(appData!!))
        tvUnit!!.setTypeface(FontHelper.getRegularFont(appData!!))
        label_addToGoogleAssistantDesc!!.setTypeface(FontHelper.getRegularFont(appData!!))
        tvDrinkType!!.setTypeface(FontHelper.getRegularFont(appData!!))
        edt_command!!.setTypeface(FontHelper.getRegularFont(appData!!))
        txt_title!!.typeface = FontHelper.getBoldFont(appData!!)
        txt_save!!.typeface = FontHelper.getBoldFont(appData!!)
        label_addToGoogleAssistant!!.typeface = FontHelper.getBoldFont(appData!!)
        label_drinkAmount!!.typeface = FontHelper.getBoldFont(appData!!)
        label_drinkType!!.typeface = FontHelper.getBoldFont(appData!!)
        label_whenYousay!!.typeface = FontHelper.getBoldFont(appData!!)
        relative_botttomView = findViewById(R.id.relative_botttomView)

        val background = ThemeHelper.getGradientBackground(this)

        relative_botttomView!!.background = background

        ThemeHelper.applyTextColor(appData!!, txt_save!!)
        tvUnit!!.text = appData!!.getUnitText()

        tvAmount!!.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    hapticPerform(view!!)
                    // If the field still shows the placeholder text, it is swapped for a single
                    // space so typing starts fresh; that space is removed by trim() when saving.
                    if (tvAmount!!.text.toString() == getString(R.string.Enter_Amount)) {
                        tvAmount!!.setText(" ")
                    }
                    showSoftKeyboard(tvAmount!!)
                    tvAmount!!.setTextColor(
                        ContextCompat.getColor(
                            this@AddDrinkShortcutActivity,
                            R.color.dark_grey_subheader
                        )
                    )
                }
            }

        // drinkNameList is built from this list in the same order, so an index chosen in the
        // picker maps straight back into otherDrinkList.
        otherDrinkList = DataSeeder.loadOtherDrinks()

        drinkNameList = OtherDrinkModel.fetchDrinkNameList(appData!!, otherDrinkList)
        tvDrinkType!!.text =
            OtherDrinkModel.getDrinkTypeLocalizedFromType(otherDrinkObj.drinkId, appData!!)

        textInputLayout!!.setBoxStrokeColor(ThemeHelper.getStrokeColor(this@AddDrinkShortcutActivity))

        // Runs after applyTextColor, so on both themes this fixed colour is what the save button
        // finally shows.
        if(ThemeHelper.isDarkTheme(appData!!)){
            txt_save!!.setTextColor(android.graphics.Color.parseColor("#000000"))
        }else{
            txt_save!!.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))

        }
        // Open Enter Amount Dialog
        linear_drinkAmount!!.setOnClickListener {
            OpenEnterAmountDialog(it)
        }

        // Save
        txt_save!!.setOnClickListener {


            // Read and trimmed before validation, so a field that holds only the placeholder space
            // counts as empty.
            var amountTxt = tvAmount!!.text.toString().trim()
            val phraseTxt = edt_command!!.text.toString().trim()


            // Both the placeholder and an empty field become "" so they fall into the same
            // amount-required branch below.
            if (amountTxt == getString(R.string.Enter_Amount) || amountTxt.isEmpty()) {
                amountTxt = ""
            }
            when {
                // Checked first, so when both fields are missing only the phrase message is shown.
                phraseTxt.isEmpty() -> {  // Phrase is mandatory
                    Toast.makeText(
                        appData!!,
                        getString(R.string.str_please_enter_phrase),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // A lone "." counts as no amount.
                amountTxt.isEmpty() || amountTxt == "." -> {  // Amount field is required
                    Toast.makeText(
                        appData!!,
                        getString(R.string.Please_enter_amount),
                        Toast.LENGTH_SHORT
                    ).show()

                }
                else -> {

                    // Use a dot as the decimal separator
                    amountTxt = tvAmount!!.text.toString().trim()
                    // Turns a locale comma into a dot, e.g. "0,5" becomes "0.5", so the link
                    // always carries dot decimals.
                    amountTxt = amountTxt.replace(",".toRegex(), ".")

                    val drinkID = otherDrinkObj.drinkId
                    amountTxt = amountTxt.trim()
                    val deeplinkURI =
                        "waterminder://ralvotia/addShortcutsAssistant" + "?" + "drinkTypeID=" + drinkID + "&" + "amount=" + amountTxt + "&" + "unit=" + appData!!.getUnitSuffix()
                    val triggerUri = Uri.parse(deeplinkURI)

                    // A random UUID is appended to the drink id, so each save gets its own id and
                    // adds a new shortcut instead of replacing an earlier one for the same drink.
                    val shortcutId = "$drinkID${UUID.randomUUID()}"

                    // The short label reads like "Log 250ml of Coffee", built from the cleaned
                    // amount and the shown drink name, and the long label is the user's phrase.
                    val shortcut = ShortcutInfoCompat.Builder(this, shortcutId)
                        .setShortLabel("Log $amountTxt${appData!!.getUnitSuffix()} of ${tvDrinkType!!.text}")
                        .setLongLabel(phraseTxt)
                        .setIcon(
                            IconCompat.createWithBitmap(
                                ShortcutIconHelper.tintIcon(
                                    ShortcutIconHelper.loadIcon(otherDrinkObj.icon, this),
                                    otherDrinkObj.color,
                                    this
                                )
                            )
                        )
                        .setIntents(
                            arrayOf(
                                Intent(
                                    Intent.ACTION_VIEW, triggerUri,
                                    this, MainActivity::class.java
                                )
                            )
                        ).build()
                    // Published through appData, the application context, with an intent that
                    // opens MainActivity on the deep link built above.
                    ShortcutManagerCompat.pushDynamicShortcut(appData!!, shortcut)
                    Toast.makeText(
                        appData!!,
                        getString(R.string.str_shortcut_created_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Tells the calling screen a shortcut was created before this one closes.
                    setResult(RESULT_OK)
                    finish()

                }
            }

        }

    }

    /**
     * Finds the current label's position in the otherdrinkslist array, with the last match
     * winning, and opens the picker there; if the label matches no entry, the picker starts at 0.
     */
    fun OpenDrinkPicker(view: View?) {
        hapticPerform(view!!)
        // Drops focus from the amount field so the picker is not shown while that field is
        // focused.
        tvAmount!!.clearFocus()
        val array = resources.getStringArray(R.array.otherdrinkslist)
        val otherDrinkTypeList = array.toList()

        var index = 0

        for (i in otherDrinkTypeList.indices) {
            if (tvDrinkType!!.text.toString() == otherDrinkTypeList[i]) {
                index = i
            }
        }
        // The chosen index is used directly on otherDrinkList, so the string array, drinkNameList
        // and otherDrinkList must share one order.
        showDrinkPicker(view, index,drinkNameList) { value ->
           otherDrinkObj = otherDrinkList[value]

           tvDrinkType!!.text = OtherDrinkModel.getDrinkNameForDisplay(
                otherDrinkObj.name,
                appData!!
            )


        }

    }

    /**
     * Opens no dialog itself: requestFocus fires the focus listener set in initViews, which clears
     * the placeholder and shows the keyboard, but only when the field was not already focused; the
     * cursor is then moved to the end of any text.
     */
    fun OpenEnterAmountDialog(view: View?) {

        tvAmount!!.requestFocus()
        if (tvAmount!!.text.toString().isNotEmpty()) {
            tvAmount!!.setSelection(tvAmount!!.text!!.length)
        }

    }



    /**
     * Reports RESULT_CANCELED before closing, so the caller can tell that no shortcut was made.
     */
    fun butDoneAction(view: View?) {
        setResult(RESULT_CANCELED)
        hapticPerform(view!!)
        finish()
    }

}
