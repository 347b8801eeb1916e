/*
 * Converts an incoming drink amount to ounces and shows a caffeine picker with two lists. The
 * first list holds coffee, tea and soda, each with a caffeine figure computed from that amount.
 * The second holds caffeine categories. Choosing a common drink opens a confirmation dialog, and
 * confirming returns "caffeine_value" with RESULT_OK. Opening a category starts
 * CaffeineSelectionActivity, and a value it sends back is forwarded to this screen's caller the
 * same way. Back and Done both return RESULT_CANCELED. Views are looked up in initViews, so
 * onCreate must set the layout before calling it.
 */
package com.ralvotia.waterminder.view.caffeine

import adapter.CaffeineCategoryAdapter
import adapter.CommonDrinkAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.caffeine.CaffeineModel
import com.ralvotia.waterminder.vo.caffeine.CommonDrinkModel
import com.ralvotia.waterminder.vo.otherDrink.OtherDrinkModel
import font.FontHelper
import listener.CaffeineDialogListener
import math.MathUtils
import model.CaffeineCategory
import model.DecimalPrecision
import java.text.DecimalFormat

/**
 * This Activity is used to show list of drinks categories.
 */



class CaffeineContentActivity : BaseActivity(), CaffeineDialogListener {
    /**
     * Assigned in initViews from WMApplication.getInstance(); every later appData!! relies on
     * initViews having run first.
     */
    var appData     : WMApplication? = null
    /**
     * Raw amount string taken from the launching intent; it stays empty when either expected extra
     * is absent, and ozAmount then stays 0.0.
     */
    var amount             : String = ""
    private var caffeineValue                       : String = ""
    /**
     * Chooses between dft formatting and MathUtils.round for displayed figures; it is also passed
     * to CaffeineModel and forwarded to CaffeineSelectionActivity.
     */
    private var decimalFormatEnabled         : Boolean = false
    /**
     * Each common drink's figure is this value times the unit value for that drink type; for
     * example, 8.0 oz with a unit value u gives 8.0 * u.
     */
    private var ozAmount                     : Double = 0.0
    var dft : DecimalFormat = CommonUtils.decimalFormat(DecimalPrecision.THREE_DIGIT_AFTER_DECIMAL)

    private var categoryList                 : ArrayList<CaffeineCategory> = ArrayList()
    private var commonDrinkList              : ArrayList<CommonDrinkModel> = ArrayList()

    private lateinit var commonDrinkAdapter  : CommonDrinkAdapter
    private lateinit var categoryAdapter     : CaffeineCategoryAdapter

    private lateinit var commonDrinkRecycler        : RecyclerView
    private lateinit var categoryRecycler        : RecyclerView

    private lateinit var subTitleText        : AppCompatTextView
    private lateinit var titleText           : AppCompatTextView
    private lateinit var commonText          : AppCompatTextView
    private lateinit var byCategoryText      : AppCompatTextView

    // Returns the picked caffeine value from the category screen to the caller
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Only an OK result that carries caffeine_value closes this screen; any other
                // outcome leaves the user here to choose again.
                if (result.data!!.hasExtra("caffeine_value")) {
                    caffeineValue = result.data!!.getStringExtra("caffeine_value")!!
                    // The value is written into this activity's own launch intent, which is then
                    // returned, so the caller gets the same extra name as from onConfirm.
                    intent.putExtra("caffeine_value", caffeineValue)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }

    /**
     * Method used to add data in the Category List model
     */
    private fun populateCategories() {
        // Replaces the category list wholesale each time rather than appending to it.
        categoryList = CaffeineCategory.Companion.getCaffeineCategoryList()
        categoryAdapter = CaffeineCategoryAdapter(this, appData!!)
        val linearLayoutManager = LinearLayoutManager(appData)
        categoryRecycler.layoutManager = linearLayoutManager
        categoryRecycler.adapter = categoryAdapter
        categoryAdapter.updateItems(categoryList)
    }

    /**
     * Method used to add data in the Common Drink Model
     */
    private fun populateCommonDrinks() {
        commonDrinkAdapter = CommonDrinkAdapter(this, appData!!)
        val linearLayoutManager = LinearLayoutManager(appData)
        commonDrinkRecycler.layoutManager = linearLayoutManager
        commonDrinkRecycler.adapter = commonDrinkAdapter

        // Indices 0, 1 and 2 become the coffee, tea and soda rows, in that order.
        for (index in 0..2) {
            var drinkName     : String
            var finalAmount   : Double
            when (index) {
                0 -> {
                    drinkName = OtherDrinkModel.getDrinkNameForDisplay(WMApplication.COFFEE_DRINK_TYPE, appData!!)
                    finalAmount = ozAmount * CommonUtils.getUnitValue(WMApplication.COFFEE_DRINK_TYPE)
                }
                1 -> {
                    drinkName = OtherDrinkModel.getDrinkNameForDisplay(WMApplication.TEA_DRINK_TYPE, appData!!)
                    finalAmount = ozAmount * CommonUtils.getUnitValue(WMApplication.TEA_DRINK_TYPE)
                }
                2 -> {
                    drinkName = OtherDrinkModel.getDrinkNameForDisplay(WMApplication.SODA_DRINK_TYPE, appData!!)
                    finalAmount = ozAmount * CommonUtils.getUnitValue(WMApplication.SODA_DRINK_TYPE)
                }
                else -> {
                    drinkName = ""
                    finalAmount = 0.0
                }

            }
            // With decimal format on, the figure is formatted by dft to three decimal places;
            // otherwise the rounded number is turned into a string by concatenation.
            val distAmount = if (decimalFormatEnabled)
                                    dft.format(finalAmount)
                                else
                                    "" + MathUtils.round(finalAmount)
            // Rows are appended to the commonDrinkList field, which is then handed to the adapter
            // in full.
            commonDrinkList.add(CommonDrinkModel(drinkName, distAmount))
        }

        commonDrinkAdapter.updateItems(commonDrinkList)
    }

    /**
     * This Method used to bind with UI
     */
    private fun refreshContent() {
        // The subtitle is built from the raw amount string, not from the ounce conversion.
        subTitleText.text = CaffeineModel.getSubtitleText(appData!!, amount, decimalFormatEnabled)
        // Both populate methods use the recyclers found in initViews, so they cannot run before
        // it.
        populateCommonDrinks()
        populateCategories()
    }

    /**
     * This method used to set fonts to the UI Fields
     */
    private fun applyTypefaces() {
        titleText.setTypeface(FontHelper.getTypeface(appData!!))
        commonText.setTypeface(FontHelper.getTypeface(appData!!))
        byCategoryText.setTypeface(FontHelper.getTypeface(appData!!))
        subTitleText.setTypeface(FontHelper.getBoldTypeface(appData!!))
    }


    /**
     * The back gesture is registered to report a cancel, matching the Done button.
     */
    private fun registerBackPressHandler() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    cancelAndFinish()
                }
            }
        )
    }

    private fun cancelAndFinish() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Dismissing the dialog leaves caffeineValue as it is, until the next showDrinkDialog call
     * overwrites it.
     */
    override fun onDialogDismissed() {
    }

    /**
     * showDrinkDialog is used to show the caffeine selection dialog for the given drink
     */
    fun showDrinkDialog(drinkModel: CommonDrinkModel) {
        // The value is stored before the dialog opens so that onConfirm can return it later.
        caffeineValue = drinkModel.calculatedAmount.toString()
        val dialogMessage = CaffeineModel.getDialogText(appData!!, amount, decimalFormatEnabled, caffeineValue)
        CaffeineModel.caffeineSelectionDialog(this, this, dialogMessage)
    }

    override fun onConfirm() {
        // Confirmation returns a new Intent, whereas a category result reuses the launch intent.
        val returnIntent = Intent()
        returnIntent.putExtra("caffeine_value", caffeineValue.toString())
        setResult(RESULT_OK, returnIntent)
        finish()
    }


    fun openCategory(filter: String) {
        // Amount and decimal flag are passed along with the category filter, and the reply is
        // handled by activityLauncher.
        val intent = Intent(this, CaffeineSelectionActivity::class.java)
        intent.putExtra("amount", amount)
        intent.putExtra("category", filter)
        intent.putExtra("isDecimalFormat", decimalFormatEnabled)
        activityLauncher.launch(intent)
    }

    /**
     * this method initialize all the fields.
     */
    private fun initViews() {
        appData = WMApplication.getInstance()
        commonDrinkRecycler = findViewById(R.id.recycle_commonDrink)
        categoryRecycler = findViewById(R.id.recycle_categoryListing)

        subTitleText = findViewById(R.id.txt_subTitle)
        titleText = findViewById(R.id.txt_title)
        commonText = findViewById(R.id.txt_common)
        byCategoryText = findViewById(R.id.txt_byCategory)

        // Both extras must be present; if either is missing, neither is read.
        if (intent.hasExtra("amount") && intent.hasExtra("isDecimalFormat")) {
            amount = intent.getStringExtra("amount")!!
            decimalFormatEnabled = intent.getBooleanExtra("isDecimalFormat", false)
        }
        if (amount.isNotEmpty()) {
            ozAmount = CaffeineModel.getOzValueFromOther(amount.toDouble(), appData!!, decimalFormatEnabled)
        }
        // Content is filled before typefaces and the back handler are set, and all three follow
        // the view lookups above.
        refreshContent()
        applyTypefaces()
        registerBackPressHandler()
    }

    /**
     * Done button action: closes the screen without a result
     */
    fun butDoneAction(view: View) {
        // Done returns no value, the same as pressing back.
        cancelAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, because findViewById needs it.
        setContentView(R.layout.activity_caffeine_content)
        initViews()
    }
}
