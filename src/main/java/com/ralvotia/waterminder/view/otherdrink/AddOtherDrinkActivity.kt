/*
 * Screen for creating, editing, resetting to defaults or archiving a drink type with a name,
 * hydration factor, optional caffeine amount, icon, color and active flag. onCreate binds the
 * views, loads the drink named by the otherDrinkUniqueId extra or starts a blank OtherDrinkModel,
 * wires the click handlers and fills the views through updateViews. otherDrinkObj is the shared
 * working copy: the icon and color pickers report back by local broadcast and the caffeine screen
 * by an activity result. saveDrink builds a new model from the edit fields plus otherDrinkObj's
 * icon and color, then passes it to DataSeeder.saveDrinks inside UiDispatcher.doAsync. The result
 * code sent back tells the caller whether a save, reset or delete happened.
 */
package com.ralvotia.waterminder.view.otherdrink

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.view.caffeine.CaffeineContentActivity
import com.ralvotia.waterminder.vo.caffeine.CaffeineModel
import com.ralvotia.waterminder.vo.otherDrink.OtherDrinkModel
import com.google.android.material.materialswitch.MaterialSwitch
import j7.DecimalPrecision
import oh.UiDispatcher
import r6.DataSeeder
import s4.LocalBroadcasts
import s6.FontHelper
import s6.TintHelper
import s6.ThemeHelper
import java.text.DecimalFormat
import java.util.Date
import java.util.UUID

class AddOtherDrinkActivity : BaseActivity() {

    var appData: WMApplication? = null
    /**
     * Set once a reset has saved defaults while the screen stays open, so a later back press or
     * Done still reports RESULT_OK instead of RESULT_CANCELED.
     */
    var isResetToDefault: Boolean = false

    /**
     * Working copy of the drink being edited; icon and color are read from here at save time,
     * while name, hydration and caffeine are read from the views.
     */
    var otherDrinkObj = OtherDrinkModel()

    /**
     * Decides whether saveDrink keeps the stored identity fields or creates new ones, which button
     * label shows, whether Reset can appear and whether Delete does anything.
     */
    var isUpdate = false
    var dft: DecimalFormat = CommonUtils.decimalFormat(DecimalPrecision.TWO_DIGIT_AFTER_DECIMAL)

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    var callBackCaffeineSelection: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCaffeineResult(result)
        }

    var linear_name: LinearLayout? = null
    var llHydration: LinearLayout? = null
    var linear_caffeine: LinearLayout? = null
    var linear_icon: LinearLayout? = null
    var rlMainIcon: RelativeLayout? = null
    var ivDrinkIcon: AppCompatImageView? = null
    var linear_color: LinearLayout? = null
    var rlMainColor: RelativeLayout? = null
    var llDelete: LinearLayout? = null
    var llResetToDefaults: LinearLayout? = null
    var relative_active: RelativeLayout? = null
    var swActive: MaterialSwitch? = null
    var tvDrinkName: AppCompatEditText? = null
    var tvHydration: AppCompatTextView? = null
    var tvCaffeine: AppCompatTextView? = null
    var txt_title: AppCompatTextView? = null
    var txt_add: AppCompatTextView? = null
    var txt_active: AppCompatTextView? = null
    var txt_name: AppCompatTextView? = null
    var txt_hydrationImpact: AppCompatTextView? = null
    var txt_caffeine: AppCompatTextView? = null
    var txtIcon: AppCompatTextView? = null
    var txt_color: AppCompatTextView? = null
    var txt_delete: AppCompatTextView? = null
    var tvUnit: AppCompatTextView? = null

    /**
     * Handles the "setIconFromSelection" broadcast sent by the icon and color dialogs; if both
     * extras are present only the icon branch runs. Each branch updates otherDrinkObj first so the
     * refresh and a later save both see the new choice.
     */
    private val iconColorReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("icon_name")) {
                val iconName = intent.getStringExtra("icon_name")
                otherDrinkObj.icon = iconName.toString()
                updateIconImage()
            } else if (intent.hasExtra("color_name")) {
                val colorName = intent.getStringExtra("color_name")
                otherDrinkObj.color = colorName.toString()
                updateColorViews()
            }
        }
    }

    /**
     * Only a RESULT_OK reply that carries caffeine_value changes the field; cancelling leaves the
     * shown caffeine as it was. The value arrives as a string, is parsed to a double and is
     * reformatted with dft before display.
     */
    private fun handleCaffeineResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data!!.hasExtra("caffeine_value")) {
                val amount = result.data!!.getStringExtra("caffeine_value")!!.toDouble()
                val formattedValue = dft.format(amount)
                setCaffeineValue(formattedValue)
            }
        }
    }

    /**
     * Reads name, hydration and caffeine from the views, so callers must have the views showing
     * the wanted values first. An empty or blank name (trim turns " " into "") shows a toast and
     * saves nothing. stayOpen keeps the activity open after the write, which resetToDefaults
     * needs.
     */
    private fun saveDrink(stayOpen: Boolean) {
        val name = tvDrinkName!!.text.toString().trim()
        val hydration = tvHydration!!.text.toString().trim()
        val caffeine = tvCaffeine!!.text.toString().trim()
        val drink = OtherDrinkModel()

        if (name.isNotEmpty()) {
            // Editing copies type, ids, creation date and order index from the loaded drink, and
            // isUpdate is passed on to saveDrinks, so the stored record keeps its identity.
            if (isUpdate) {
                drink.drinkType = otherDrinkObj.drinkType
                drink.drinkId = otherDrinkObj.drinkId
                drink.uniqueId = otherDrinkObj.uniqueId
                drink.date = otherDrinkObj.date
                drink.orderIndex = otherDrinkObj.orderIndex
            } else {
                // A new drink uses one UUID for both drinkId and uniqueId and gets drinkType 1,
                // the type updateViews treats as deletable rather than resettable.
                val id = UUID.randomUUID().toString()
                drink.drinkType = 1
                drink.drinkId = id
                drink.uniqueId = id
                drink.date = Date()
                // Places the new drink one past the index DataSeeder.nextOrderIndex reports, e.g.
                // 7 gives orderIndex 8.
                drink.orderIndex = DataSeeder.nextOrderIndex(appData!!) + 1
            }

            var hydrationValue = hydration
            if (hydration.contains(",")) hydrationValue = hydrationValue.replace(",", ".")
            var caffeine_value = caffeine
            if (caffeine.contains(",")) caffeine_value = caffeine_value.replace(",", ".")

            drink.name = OtherDrinkModel.getDrinkNameForDatabase(name, appData!!)
            drink.lastUpdatedDate = Date()
            // Marks the record as changed and not yet synced; archived is cleared so a save never
            // leaves the drink hidden.
            drink.cloudKitUpdate = true
            drink.cloudKitSync = false
            drink.archived = false
            drink.hydrationFactor = hydrationValue.toDouble()
            drink.icon = otherDrinkObj.icon
            drink.color = otherDrinkObj.color
            drink.isActive = swActive!!.isChecked
            // The caffeine text is in display units; CaffeineModel.getDatabaseValue converts it
            // back, the reverse of the getDisplayValue call in updateViews.
            drink.caffeine_value = CaffeineModel.getDatabaseValue(caffeine_value.toDouble(), appData!!)

            val list = ArrayList<OtherDrinkModel>()
            list.add(drink)

            // The write runs inside doAsync, and setResult/finish are posted back through
            // onUiThread because they touch the activity.
            UiDispatcher.doAsync(this) {
                DataSeeder.saveDrinks(list, appData!!, isUpdate)
                UiDispatcher.onUiThread(it) {
                    if (!stayOpen) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        } else {
            showToast("Please enter name")
        }
    }

    private fun bindViews() {
        txt_add = findViewById(R.id.txt_add)
        relative_active = findViewById(R.id.relative_active)
        swActive = findViewById(R.id.swActive)
        linear_name = findViewById(R.id.linear_name)
        tvDrinkName = findViewById(R.id.tvDrinkName)
        llHydration = findViewById(R.id.llHydration)
        tvHydration = findViewById(R.id.tvHydration)
        linear_caffeine = findViewById(R.id.linear_caffeine)
        tvCaffeine = findViewById(R.id.tvCaffeine)
        linear_icon = findViewById(R.id.linear_icon)
        rlMainIcon = findViewById(R.id.rlMainIcon)
        ivDrinkIcon = findViewById(R.id.ivDrinkIcon)
        linear_color = findViewById(R.id.linear_color)
        rlMainColor = findViewById(R.id.rlMainColor)
        llDelete = findViewById(R.id.llDelete)
        llResetToDefaults = findViewById(R.id.llResetToDefaults)
        txt_title = findViewById(R.id.txt_title)
        txt_active = findViewById(R.id.txt_active)
        txt_name = findViewById(R.id.txt_name)
        txt_hydrationImpact = findViewById(R.id.txt_hydrationImpact)
        txt_caffeine = findViewById(R.id.txt_caffeine)
        txtIcon = findViewById(R.id.txtIcon)
        txt_color = findViewById(R.id.txt_color)
        txt_delete = findViewById(R.id.txt_delete)
        tvUnit = findViewById(R.id.tvUnit)
        ThemeHelper.tintSwitch(this, swActive!!)
        applyTypefaces()
        // Back presses go through finishWithResult so a reset that already saved is still reported
        // as RESULT_OK.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })
    }

    /**
     * Loads the defaults for this drinkId into otherDrinkObj, then updateViews copies them into
     * the edit fields before saveDrink reads those fields; swapping these two calls would save the
     * old text. saveDrink(true) keeps the screen open.
     */
    private fun resetToDefaults() {
        isResetToDefault = true
        val drinkId = otherDrinkObj.drinkId
        otherDrinkObj.name = OtherDrinkModel.getEnglishNameFromType(drinkId)
        otherDrinkObj.hydrationFactor = appData!!.getHydrationFactor(drinkId)
        otherDrinkObj.color = appData!!.getColorForDrinkType(drinkId)
        otherDrinkObj.icon = appData!!.getIconForDrinkType(drinkId)
        otherDrinkObj.caffeine_value = CommonUtils.caffeineForDrinkType(drinkId)
        otherDrinkObj.isActive = true
        updateViews()
        saveDrink(true)
    }

    /**
     * The same color tints both the color swatch and the icon background. Color.parseColor throws
     * IllegalArgumentException for a string it can't parse.
     */
    fun updateColorViews() {
        val color = otherDrinkObj.color
        TintHelper.tint(rlMainColor!!.background, Color.parseColor(color))
        TintHelper.tint(rlMainIcon!!.background, Color.parseColor(color))
    }

    private fun updateViews() {
        // drinkType 1 is the type saveDrink gives new drinks: these show Delete and never Reset.
        // Other types hide Delete and show Reset only while editing.
        if (otherDrinkObj.drinkType == 1) {
            llResetToDefaults!!.visibility = View.GONE
            llDelete!!.visibility = View.VISIBLE
        } else {
            llResetToDefaults!!.visibility = if (isUpdate) View.VISIBLE else View.GONE
            llDelete!!.visibility = View.GONE
        }

        if (isUpdate) {
            tvDrinkName!!.setText(OtherDrinkModel.getDrinkNameForDisplay(otherDrinkObj.name, appData!!))
            txt_add!!.text = getString(R.string.SAVE)
        } else {
            txt_add!!.text = getString(R.string.ADD)
        }

        // Text is formatted with dft, so OpenHydrationPicker and saveDrink later read back
        // whatever format dft produces.
        tvHydration!!.text = "" + dft.format(otherDrinkObj.hydrationFactor)
        val caffeine = CaffeineModel.getDisplayValue(otherDrinkObj.caffeine_value, appData!!)
        setCaffeineValue(dft.format(caffeine))
        swActive!!.isChecked = otherDrinkObj.isActive

        // Tapping anywhere on the row toggles the switch through performClick, so the switch's own
        // click handling also runs.
        relative_active!!.setOnClickListener {
            swActive!!.performClick()
        }

        // Initialize icon and color
        updateIconImage()
        updateColorViews()
    }

    private fun updateIconImage() {
        ivDrinkIcon!!.setImageDrawable(ThemeHelper.getIconDrawable(otherDrinkObj.icon, this))
    }

    private fun applyTypefaces() {
        txt_title!!.typeface = FontHelper.boldTypeface(appData!!)
        txt_add!!.typeface = FontHelper.boldTypeface(appData!!)
        txt_active!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_name!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_hydrationImpact!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_caffeine!!.typeface = FontHelper.regularTypeface(appData!!)
        txtIcon!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_color!!.typeface = FontHelper.regularTypeface(appData!!)
        txt_delete!!.typeface = FontHelper.regularTypeface(appData!!)
        tvDrinkName!!.typeface = FontHelper.regularTypeface(appData!!)
        tvHydration!!.typeface = FontHelper.regularTypeface(appData!!)
        tvCaffeine!!.typeface = FontHelper.regularTypeface(appData!!)
        tvUnit!!.typeface = FontHelper.regularTypeface(appData!!)
    }

    private fun setCaffeineValue(value: String) {
        tvCaffeine!!.text = value
    }
    /**
     * Reports RESULT_CANCELED unless a reset already saved; saves and deletes set their own
     * RESULT_OK before finishing.
     */
    fun finishWithResult() {
        if (isResetToDefault) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    fun OpenColorDialog(view: View?) {
        hapticPerform(view!!)
        tvDrinkName!!.clearFocus()
        showColorDialog(otherDrinkObj.color)
    }

    fun OpenHydrationPicker(view: View?) {
        hapticPerform(view!!)
        tvDrinkName!!.clearFocus()

        val wmApplication = getApplication() as WMApplication
        // Builds 19 labels: indexes 0 to 8 give "0.1" to "0.9", index 9 is "1", and 10 to 18 give
        // "1.1" to "1.9". initialPos defaults to 9 ("1").
        val values = arrayOfNulls<String>(19)
        var initialPos = 9
        var value = 1f

        val hydrationStr = tvHydration!!.text.toString().replace(",", ".")

        // Picker steps run from 0.1 to 1.9; preselect the one matching the current factor
        for (i in 0..18) {
            if (i == 9) {
                values[i] = "1"
            } else {
                values[i] = "" + value / 10
            }

            // Exact string match, after turning a comma into a dot: "0,5" matches index 4, but
            // text that differs from the label, such as "0.50", leaves initialPos at 9.
            if (hydrationStr == values[i]) {
                initialPos = i
            }

            value++
        }

        // Only the start position is passed; the chosen text is written straight into tvHydration
        // and saved only when saveDrink next reads it.
        showHydrationDialog(view, initialPos) { value ->
            tvHydration!!.text = value
        }
    }

    fun OpenIconDialog(view: View?) {
        hapticPerform(view!!)
        tvDrinkName!!.clearFocus()
        val iconName = otherDrinkObj.icon
        val colorName = otherDrinkObj.color

        // The current color goes along with the icon, presumably for preview; the choice comes
        // back through iconColorReceiver, not a return value.
        showIconDialog(iconName, colorName)
    }

    fun butDoneAction(view: View) {
        finishWithResult()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_other_drink)
        // appData must be set before bindViews, because applyTypefaces there dereferences it with
        // !!.
        appData = WMApplication.getInstance()

        bindViews()

        if (intent.hasExtra("otherDrinkUniqueId")) {
            isUpdate = true
            val uniqueId = intent.getStringExtra("otherDrinkUniqueId")
            // In edit mode the drink is loaded before updateViews runs at the end of onCreate, so
            // the fields show stored values rather than blank ones.
            otherDrinkObj = DataSeeder.getDrinkById(uniqueId!!)
        } else {
            isUpdate = false
            otherDrinkObj = OtherDrinkModel()
        }


        // The caffeine row is hidden when caffeine tracking is off; saveDrink still parses
        // tvCaffeine, so the field keeps the value updateViews put there.
        if (appData!!.isCaffeineEnabled()) {
            linear_caffeine!!.visibility = View.VISIBLE
        } else {
            linear_caffeine!!.visibility = View.GONE
        }

        linear_name!!.setOnClickListener {
            tvDrinkName!!.requestFocus()
            if (tvDrinkName!!.text.toString().isNotEmpty()) {
                tvDrinkName!!.setSelection(tvDrinkName!!.text!!.length)
            }
        }

        tvDrinkName!!.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                hapticPerform(view)
                // If the field still shows the Enter_Name hint text it is replaced by one space,
                // which trim in saveDrink turns back into an empty name.
                if (tvDrinkName!!.text.toString() == resources.getString(R.string.Enter_Name)) {
                    tvDrinkName!!.setText(" ")
                }
                showSoftKeyboard(tvDrinkName!!)

                tvDrinkName!!.setTextColor(ContextCompat.getColor(this, R.color.dark_grey_subheader))
            }
        }

        llHydration!!.setOnClickListener {
            tvDrinkName!!.clearFocus()
            OpenHydrationPicker(it)
        }

        linear_icon!!.setOnClickListener {
            tvDrinkName!!.clearFocus()
            OpenIconDialog(it)
        }

        linear_color!!.setOnClickListener {
            tvDrinkName!!.clearFocus()
            OpenColorDialog(it)
        }

        linear_caffeine!!.setOnClickListener {
            tvDrinkName!!.clearFocus()
            val intent = Intent(this, CaffeineContentActivity::class.java)
            // isDecimalFormat and the per-unit default amount configure CaffeineContentActivity;
            // its reply arrives in handleCaffeineResult.
            intent.putExtra("isDecimalFormat", true)
            intent.putExtra(
                "amount",
                CaffeineModel.getDefaultOtherDrinkValueAsPerUnit(appData!!)
            )
            callBackCaffeineSelection.launch(intent)
        }

        txt_add!!.setOnClickListener {
            saveDrink(false)
        }

        llDelete!!.setOnClickListener {
            // Delete does nothing for a new drink. For a stored one it archives the record
            // (archived = true) and saves it as an update instead of removing it, then returns
            // RESULT_OK.
            if (isUpdate) {
                otherDrinkObj.lastUpdatedDate = Date()
                otherDrinkObj.cloudKitUpdate = true
                otherDrinkObj.cloudKitSync = false
                otherDrinkObj.archived = true
                val list = ArrayList<OtherDrinkModel>()
                list.add(otherDrinkObj)

                UiDispatcher.doAsync(this) {
                    DataSeeder.saveDrinks(list, appData!!, true)
                    UiDispatcher.onUiThread(it) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }

        llResetToDefaults!!.setOnClickListener {
            resetToDefaults()
        }

        // Paired with the unregister in onDestroy; without it the icon and color picks would never
        // reach otherDrinkObj.
        LocalBroadcasts.getManager(this).registerReceiver(
            iconColorReceiver,
            IntentFilter("setIconFromSelection")
        )

        updateViews()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the receiver can't fire into a destroyed activity
        // or leak it.
        LocalBroadcasts.getManager(this).unregisterReceiver(iconColorReceiver)
        super.onDestroy()
    }
}
