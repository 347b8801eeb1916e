/*
 * Shows the user's other drinks in two lists, active and inactive, along with a caffeine-tracking
 * switch and an add-drink row that are gated by premium features. onCreate loads the profile,
 * wires up the views, fills both lists from DataSeeder and registers a local broadcast receiver so
 * the lock icons update after a purchase. onDestroy unregisters that receiver. Adding and editing
 * a drink both go through one result launcher, and only an OK result reloads the lists and
 * notifies the application. The caffeine switch writes straight to the profile model and saves it
 * through ProfileSaver.
 */
package com.ralvotia.waterminder.view.otherdrink

import adapter.OtherDrinkAdapter
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import broadcast.LocalBroadcasts
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.otherDrink.OtherDrinkModel
import com.ralvotia.waterminder.vo.profile.ProfileModel
import com.google.android.material.materialswitch.MaterialSwitch
import data.DataSeeder
import data.ProfileSaver
import premium.PremiumFeature
import ui.FontHelper
import ui.ThemeHelper

class OtherDrinkListingActivity : BaseActivity() {

    var appData: WMApplication? = null
    var swCaffeine: MaterialSwitch? = null
    var txt_title: AppCompatTextView? = null
    var tv_lable_caffeineTracking: AppCompatTextView? = null
    var txt_add: AppCompatTextView? = null
    var txt_caffeineInfo: AppCompatTextView? = null
    var txt_label_active: AppCompatTextView? = null
    var txt_label_inActive: AppCompatTextView? = null
    var adapterActiveDrink: OtherDrinkAdapter? = null
    var adapterInActiveDrink: OtherDrinkAdapter? = null
    var recycle_activeDrink: RecyclerView? = null
    var recycle_inActiveDrink: RecyclerView? = null
    var linear_inActive: LinearLayout? = null
    var relative_caffeineTracking: RelativeLayout? = null
    var relative_addDrink: RelativeLayout? = null
    var imgAddLock: AppCompatImageView? = null
    var imgCaffeineLock: AppCompatImageView? = null
    /**
     * Starts as a blank model and is replaced in initViews by the loaded profile.
     * handleCaffeineToggle changes this same instance and then saves it.
     */
    var profileobj = ProfileModel()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. The add-drink row and openOtherDrinkEditor share this one launcher,
     * so both outcomes arrive at onDrinkResult.
     */
    var callBackAddDrinkActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result -> onDrinkResult(result) }

    // Re-applies the premium locks when a purchase is broadcast.
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateLockVisibility()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_drink_listing)
        initViews()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        // The action string must match the one broadcast when a purchase completes. This
        // registration is paired with the unregister call in onDestroy.
        LocalBroadcasts.getInstance(this).registerReceiver(refreshReceiver, IntentFilter("refreshFromPremium"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcasts.getInstance(this).unregisterReceiver(refreshReceiver)
    }

    private fun initViews() {
        appData = WMApplication.getInstance()

        swCaffeine = findViewById(R.id.swCaffeine)
        recycle_activeDrink = findViewById(R.id.recycle_activeDrink)
        recycle_inActiveDrink = findViewById(R.id.recycle_inActiveDrink)
        linear_inActive = findViewById(R.id.linear_inActive)
        txt_add = findViewById(R.id.txt_add)
        relative_caffeineTracking = findViewById(R.id.relative_caffeineTracking)
        relative_addDrink = findViewById(R.id.relative_addDrink)
        imgAddLock = findViewById(R.id.imgAddLock)
        imgCaffeineLock = findViewById(R.id.imgCaffeineLock)
        txt_caffeineInfo = findViewById(R.id.txt_caffeineInfo)
        txt_title = findViewById(R.id.txt_title)
        tv_lable_caffeineTracking = findViewById(R.id.tv_lable_caffeineTracking)
        txt_label_inActive = findViewById(R.id.txt_label_inActive)
        txt_label_active = findViewById(R.id.txt_label_active)

        // The profile has to be loaded before getProfileData is read on the next line, or
        // profileobj would not hold the stored caffeine setting.
        appData!!.loadProfileData()
        profileobj = appData!!.getProfileData()
        updateLockVisibility()
        ThemeHelper.applySwitchTheme(this, swCaffeine!!)
        if (profileobj.isCaffeineTracking) {
            txt_caffeineInfo!!.visibility = View.VISIBLE
        } else {
            txt_caffeineInfo!!.visibility = View.GONE
        }

        // The checked state is set before the listener is attached, so restoring the saved value
        // does not trigger a save.
        swCaffeine!!.isChecked = profileobj.isCaffeineTracking
        swCaffeine!!.setOnCheckedChangeListener { buttonView, isChecked ->
            handleCaffeineToggle(buttonView, isChecked)
        }

        // Tapping the row calls performClick on the switch when the feature is unlocked. That
        // flips the switch and fires handleCaffeineToggle, which saves the change. When the
        // feature is locked, the switch is hidden and the row shows the premium prompt instead.
        relative_caffeineTracking!!.setOnClickListener { view -> onCaffeineRowClick(view) }

        relative_addDrink!!.setOnClickListener { view -> onAddDrinkClick(view) }

        adapterActiveDrink = OtherDrinkAdapter(this, appData!!)
        recycle_activeDrink!!.layoutManager = LinearLayoutManager(appData)
        recycle_activeDrink!!.adapter = adapterActiveDrink

        adapterInActiveDrink = OtherDrinkAdapter(this, appData!!)
        recycle_inActiveDrink!!.layoutManager = LinearLayoutManager(appData)
        recycle_inActiveDrink!!.adapter = adapterInActiveDrink

        // Litre and millilitre units fill the guideline string with "250 ml". Every other unit
        // gets "8 oz".
        val suggestionText = when {
            appData!!.isWaterUnit(WMApplication.WaterUnit.WaterUnitL) || appData!!.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl) -> {
                String.format(appData!!.resources.getString(R.string.str_caffeine_guideline), "250 ml")
            }
            else -> {
                String.format(appData!!.resources.getString(R.string.str_caffeine_guideline), "8 oz")
            }
        }
        txt_caffeineInfo!!.text = suggestionText

        // The adapters are already attached at this point, so updateItems has a RecyclerView to
        // refresh.
        refreshDrinkLists()
        applyTypefaces()
    }

    private fun handleCaffeineToggle(buttonView: CompoundButton?, isChecked: Boolean) {
        profileobj.isCaffeineTracking = isChecked
        if (isChecked) {
            txt_caffeineInfo!!.visibility = View.VISIBLE
        } else {
            txt_caffeineInfo!!.visibility = View.GONE
        }
        // The UPDATE_IS_CAFFEINE_ENABLED key tells ProfileSaver which field changed.
        ProfileSaver.save(appData!!, ProfileModel.UPDATE_IS_CAFFEINE_ENABLED, profileobj, this)
    }

    private fun onCaffeineRowClick(view: View?) {
        if (appData!!.isFeatureUnlocked(PremiumFeature.CAFFEINE_TRACKING)) {
            swCaffeine!!.performClick()
        } else {
            showPremiumPrompt()
        }
    }

    private fun onAddDrinkClick(view: View?) {
        if (appData!!.isFeatureUnlocked(PremiumFeature.OTHER_DRINK_TYPE)) {
            val intent = Intent(this, AddOtherDrinkActivity::class.java)
            callBackAddDrinkActivity.launch(intent)
        } else {
            showPremiumPrompt()
        }
    }

    /**
     * Both lock icons and the switch follow the CAFFEINE_TRACKING unlock alone. Safe calls are
     * used because the purchase receiver can call this as well as initViews.
     */
    private fun updateLockVisibility() {
        if (appData!!.isFeatureUnlocked(PremiumFeature.CAFFEINE_TRACKING)) {
            imgAddLock?.visibility = View.GONE
            imgCaffeineLock?.visibility = View.GONE
            swCaffeine?.visibility = View.VISIBLE
        } else {
            imgAddLock?.visibility = View.VISIBLE
            imgCaffeineLock?.visibility = View.VISIBLE
            swCaffeine?.visibility = View.GONE
        }
    }

    /**
     * Launches the shared editor for an existing drink, passing its uniqueId under the extra key
     * "otherDrinkUniqueId". The result comes back through onDrinkResult like an add.
     */
    fun openOtherDrinkEditor(otherDrink: OtherDrinkModel) {
        val intent = Intent(this, AddOtherDrinkActivity::class.java)
        intent.putExtra("otherDrinkUniqueId", otherDrink.uniqueId)
        callBackAddDrinkActivity.launch(intent)
    }

    /**
     * An empty inactive list hides the whole inactive section, label included, while an empty
     * active list hides only its RecyclerView. An empty list is not passed to its adapter, so the
     * adapter keeps its old rows, which stay hidden. For example, 3 active and 0 inactive drinks
     * show the active list and remove the inactive section.
     */
    fun refreshDrinkLists() {
        val activeDrinks = DataSeeder.activeDrinks()
        val inactiveDrinks = DataSeeder.inactiveDrinks()

        if (inactiveDrinks.size > 0) {
            linear_inActive!!.visibility = View.VISIBLE
            adapterInActiveDrink!!.updateItems(inactiveDrinks)
        } else {
            linear_inActive!!.visibility = View.GONE
        }

        if (activeDrinks.size > 0) {
            recycle_activeDrink!!.visibility = View.VISIBLE
            adapterActiveDrink!!.updateItems(activeDrinks)
        } else {
            recycle_activeDrink!!.visibility = View.GONE
        }
    }

    private fun onDrinkResult(result: ActivityResult) {
        // Cancelled results are ignored, and the adapter null checks skip the refresh if a result
        // arrives before initViews has built them. The order is: refresh the drink data, rebuild
        // both lists from it, then tell the application the drinks changed.
        if (result.resultCode == Activity.RESULT_OK && adapterInActiveDrink != null && adapterActiveDrink != null) {
            refreshDrinkData()
            refreshDrinkLists()
            appData!!.onOtherDrinksChanged()
        }
    }

    /**
     * It is public with a single View parameter, the form Android requires for a handler bound
     * through a layout's onClick attribute.
     */
    fun butDoneAction(view: View) {
        finish()
    }

    /**
     * Fonts come from FontHelper using the application context. This runs last in initViews, after
     * every text view has been found.
     */
    private fun applyTypefaces() {
        txt_title!!.setTypeface(FontHelper.regular(appData!!))
        tv_lable_caffeineTracking!!.setTypeface(FontHelper.medium(appData!!))
        txt_label_active!!.setTypeface(FontHelper.regular(appData!!))
        txt_label_inActive!!.setTypeface(FontHelper.regular(appData!!))
        txt_add!!.setTypeface(FontHelper.bold(appData!!))
        txt_caffeineInfo!!.setTypeface(FontHelper.medium(appData!!))
    }
}
