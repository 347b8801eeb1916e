/*
 * Shows the stored cups plus an extra Other entry in a snapping, centred Wear list and records the
 * tapped drink. A normal cup has its size converted with WaterVolumes.toFluidOunces and passed to
 * CupUpdater.update before the screen closes with RESULT_OK. The Other entry opens
 * OtherDrinkActivity, and this screen closes only when that one returns RESULT_OK.
 */
package com.ralvotia.waterminder.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.wear.widget.WearableLinearLayoutManager
import androidx.wear.widget.WearableRecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.Cup
import unnamed.WaterVolumes
import adapter.CupAdapter
import repository.CupRepository
import repository.CupUpdater

class AddDrinkActivity:BaseActivity() {
    private lateinit var recyclerView: WearableRecyclerView
    private lateinit var adapter: CupAdapter
    /**
     * Registered as a field initializer so that it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // Close this screen too once the other drink screen reports success
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
    fun onCupClick(cup: Cup, app: WMApplication, it: View){
        hapticPerform(it)
        // Matches the icon of the Other entry built in onCreate, so the two strings must stay
        // equal.
        if (cup.getcupIcon()=="other_drink"){
            val intent = Intent(this, OtherDrinkActivity::class.java)
            resultLauncher.launch(intent)
        }else {
            // Overwrites cupSize on the list item itself before the update.
            cup.cupSize = WaterVolumes.toFluidOunces(cup.getdrinkType(), cup.cupSize)
            CupUpdater.update(cup)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_drink)
        val app = WMApplication.getInstance()

        recyclerView = findViewById<View>(R.id.drink_recyclerview) as WearableRecyclerView
        recyclerView.setHasFixedSize(true)
        // Lets the first and last items scroll to the centre of a round screen.
        recyclerView.setEdgeItemsCenteringEnabled(true)
        recyclerView.requestFocus()
        recyclerView.isCircularScrollingGestureEnabled = false

        val scaleListener = BaseActivity.RoundItemScaler()
        recyclerView.layoutManager = WearableLinearLayoutManager(this, scaleListener)

        val cupRepository = CupRepository
        val dataList = cupRepository.getCups(app, true)

        // The "Other" entry takes the key after the last stored cup
        val nextKey = cupRepository.getLastCupKey(app) + 1
        // Add "Other" option to the list
        dataList.add(
            Cup(
                nextKey,
                0f,
                1f,
                "Other",
                "Other",
                "other_drink",
                "#3498db",
                0
            )
        )

        adapter = CupAdapter(this, dataList,this)
        recyclerView.adapter = adapter

        LinearSnapHelper().attachToRecyclerView(recyclerView)

        // Closes without calling setResult, so the caller sees RESULT_CANCELED and no cup is
        // updated.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

}
