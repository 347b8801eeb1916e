/*
 * Shows a list of caffeinated drinks read from a bundled CSV asset, scaled to a drink amount
 * passed in the launching intent and narrowed to one category. onCreate binds views first, then
 * setupContent reads the extras, converts the amount to ounces and wires the search box. After a
 * 50 ms delay, loadCaffeineList parses the asset, so the scaling sees the converted amount. Typing
 * in the search box filters the loaded list by name. showCaffeineDialog formats a drink's caffeine
 * value into selectedAmount and opens a confirmation dialog, and confirmSelection returns that
 * string as the result; back or the done button ends with a cancelled result.
 */
package com.ralvotia.waterminder.view.caffeine

import adapters.CaffeineAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.caffeine.CaffeineModel
import enums.CaffeineCategory
import enums.DecimalPrecision
import fonts.FontHelper
import listeners.CaffeineDialogListener
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.DecimalFormat

class CaffeineSelectionActivity : BaseActivity(), CaffeineDialogListener {
    // Constants
    private object Keys {
        /**
         * Intent extra keys; setupContent reads them only when all three are present, otherwise
         * amount and category stay empty.
         */
        const val AMOUNT = "amount"
        const val CATEGORY = "category"
        const val IS_DECIMAL = "isDecimalFormat"
    }

    private object Assets {
        /**
         * loadCaffeineList skips this file's first line as a header and reads name, caffeine and
         * category from columns 0, 3 and 4.
         */
        const val FILE_NAME = "caffeineSources.csv"
        /**
         * Used as a regex by split; double quotes are stripped from each token after splitting.
         */
        const val DELIMITER = ","
    }

    // Data Properties
    var amountInOzValue: Double = 0.0

    var appData: WMApplication? = null
    /**
     * When true, selected values are shown with the three-decimal format in dft; when false, they
     * are truncated to whole numbers.
     */
    var decimalValue: Boolean = false
    /**
     * Entries for the current category only; search results are always computed from this list,
     * never from a previous result.
     */
    var caffeineList: ArrayList<CaffeineModel> = ArrayList()

    var amount: String = ""
    var category: String = ""
    /**
     * Written by showCaffeineDialog and sent back unchanged by confirmSelection.
     */
    var selectedAmount: String = ""

    // View Properties
    var txt_subTitle: AppCompatTextView? = null
    var txt_title: AppCompatTextView? = null
    var recycle_caffeineListing: RecyclerView? = null
    var edt_search: AppCompatEditText? = null
    var adapter: CaffeineAdapter? = null

    var dft: DecimalFormat = CommonUtils.decimalFormatFor(DecimalPrecision.THREE_DIGIT_AFTER_DECIMAL)

    // ==========================================
    // Data Loading
    // ==========================================

    private fun loadCaffeineList() {
        val inputStream = assets.open(Assets.FILE_NAME)
        val reader = BufferedReader(InputStreamReader(inputStream))
        // Skip the CSV header line
        reader.readLine()

        val tempList = ArrayList<CaffeineModel>()

        while (true) {
            val line = reader.readLine() ?: break
            val tokens = line.split(Assets.DELIMITER.toRegex())

            val model = CaffeineModel().apply {
                name = tokens[0].replace("\"", "")
                // For example, a column value of 12 with amountInOzValue 8.0 gives 96.0; with no
                // amount extra, amountInOzValue stays 0.0 and every drink shows 0.
                caffeineValue = tokens[3].replace("\"", "").toDouble() * amountInOzValue
                this.category = tokens[4].replace("\"", "")
            }

            tempList.add(model)
        }

        // For the "all" category the parsed list replaces caffeineList; otherwise matches are
        // appended to it, which relies on this method running once per activity instance.
        if (category == CaffeineCategory.all.rawValue) {
            caffeineList = tempList
        } else {
            for (model in tempList) {
                if (model.category == category) {
                    caffeineList.add(model)
                }
            }
        }

        // With no matching rows, the adapter keeps the state it was constructed with.
        if (caffeineList.size > 0) {
            adapter?.updateList(caffeineList)
        }
    }

    /**
     * Case-insensitive substring match that keeps list order and returns a new list; e.g. "COF"
     * matches "Iced Coffee".
     */
    private fun filterByName(query: String): ArrayList<CaffeineModel> {
        return caffeineList.filter {
            it.name.lowercase().contains(query.lowercase())
        }.toCollection(ArrayList())
    }

    // ==========================================
    // Initialization
    // ==========================================

    private fun setupContent() {
        if (intent.hasExtra(Keys.AMOUNT) && intent.hasExtra(Keys.CATEGORY) && intent.hasExtra(Keys.IS_DECIMAL)) {
            amount = intent.getStringExtra(Keys.AMOUNT)!!
            category = intent.getStringExtra(Keys.CATEGORY)!!
            decimalValue = intent.getBooleanExtra(Keys.IS_DECIMAL, false)
        }

        if (amount.isNotEmpty()) {
            amountInOzValue = CaffeineModel.getOzValueFromOther(amount.toDouble(), appData!!, decimalValue)
        }

        val all = CaffeineCategory.all
        val tea = CaffeineCategory.tea
        val coffee = CaffeineCategory.coffee
        val softDrinks = CaffeineCategory.softDrinks
        val energyDrinks = CaffeineCategory.energyDrinks
        val water = CaffeineCategory.water

        // Maps the raw category string to its display title; an unknown category leaves the title
        // blank.
        txt_title!!.text = when (category) {
            all.rawValue -> all.title
            tea.rawValue -> tea.title
            coffee.rawValue -> coffee.title
            softDrinks.rawValue -> softDrinks.title
            energyDrinks.rawValue -> energyDrinks.title
            water.rawValue -> water.title
            else -> ""
        }

        txt_subTitle!!.text = CaffeineModel.getSubtitleText(appData!!, amount, decimalValue)

        edt_search!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // An empty box restores the full category list instead of filtering by an empty
            // string.
            override fun afterTextChanged(s: Editable) {
                edt_search!!.text.toString().let {
                    if (it.isNotEmpty()) {
                        adapter?.updateList(filterByName(it))
                    } else {
                        adapter?.updateList(caffeineList)
                    }
                }
            }
        })

        edt_search!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(tv: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                edt_search!!.text.toString()
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs.
                return false
            }
        })
    }

    private fun applyFonts() {
        txt_title!!.typeface = FontHelper.primaryTypeface(appData!!)
        txt_subTitle!!.typeface = FontHelper.primaryTypeface(appData!!)
        edt_search!!.typeface = FontHelper.secondaryTypeface(appData!!)
    }

    // ==========================================
    // Core Navigation & Actions (Callbacks)
    // ==========================================

    private fun registerBackCallback() {
        // Tied to this activity's lifecycle and enabled from the start, so back always ends with a
        // cancelled result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancelSelection()
            }
        })
    }

    /**
     * Shared by the back callback and the done button; neither returns a value.
     */
    private fun cancelSelection() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    // ==========================================
    // View Binding & Adapters
    // ==========================================

    private fun bindViews() {
        // Must run before any appData!! access, which is why onCreate calls bindViews first.
        appData = WMApplication.getInstance()

        recycle_caffeineListing = findViewById(R.id.recycle_caffeineListing)
        txt_subTitle = findViewById(R.id.txt_subTitle)
        txt_title = findViewById(R.id.txt_title)
        edt_search = findViewById(R.id.edt_search)

        adapter = CaffeineAdapter(this, appData!!)

        val layoutManager = LinearLayoutManager(appData)
        recycle_caffeineListing!!.layoutManager = layoutManager
        recycle_caffeineListing!!.adapter = adapter

        applyFonts()
    }

    // ==========================================
    // Interactive Actions (Buttons & Clicks)
    // ==========================================

    fun showCaffeineDialog(drinkModel: CaffeineModel) {
        // Example: 95.5 becomes "95.500" in decimal mode (three digits after the point) and "95"
        // otherwise, since toInt truncates.
        selectedAmount = if (decimalValue) {
            dft.format(drinkModel.caffeineValue)
        } else {
            drinkModel.caffeineValue.toInt().toString()
        }

        // The activity implements CaffeineDialogListener, whose confirmSelection and
        // onDialogDismissed it overrides below.
        CaffeineModel.caffeineSelectionDialog(
            this,
            this,
            CaffeineModel.getDialogText(appData!!, amount, decimalValue, "$selectedAmount")
        )
    }

    override fun confirmSelection() {
        Intent().apply {
            // The result is the formatted string, not a number, so the caller must parse it.
            putExtra("caffeine_value", "$selectedAmount")
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    /**
     * Dismissing keeps the activity open; selectedAmount keeps its last value until another drink
     * is chosen.
     */
    override fun onDialogDismissed() {
    }

    fun butDoneAction(view: View) {
        cancelSelection()
    }

    // ==========================================
    // Lifecycle Methods
    // ==========================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_caffeine_selection)

        bindViews()
        // setupContent dereferences the views and appData, so it must follow bindViews.
        setupContent()

        // Posted to the main looper so the asset is parsed after setupContent has set category and
        // amountInOzValue; the read still happens on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            loadCaffeineList()
        }, 50)

        registerBackCallback()
    }
}
