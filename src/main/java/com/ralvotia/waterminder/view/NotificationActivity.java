/*
 * Shows a compact intake screen with today's intake, the share of the daily goal, the amount left
 * and a horizontal list of cups, where picking a cup logs a drink and closes the screen shortly
 * after. updateProgress reads the goal and intake from the WMApplication object and renders them
 * in the chosen unit. It runs on creation, after each logged drink and whenever refreshReceiver
 * gets an intent. That receiver is passed to a_2.b(this).c with a filter for "refresh_heads_up" in
 * onCreate and to a_2.b(this).e in onDestroy.
 */
package com.ralvotia.waterminder.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.DecimalPrecision;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit;
import com.ralvotia.waterminder.vo.CustomeTextView;

import java.text.DecimalFormat;
import java.util.List;

import j0.a_2;

import helpers.NumberFormats;
import helpers.DrinkSelectionListener;

import base.BaseActivity;

import adapters.DrinkAdapter;
import model.Cup;

public class NotificationActivity extends BaseActivity implements DrinkSelectionListener {
    RecyclerView drinkList;
    DrinkAdapter drinkAdapter;
    CustomeTextView intakeText;
    CustomeTextView percentageText;
    CustomeTextView remainingText;
    ProgressBar progressBar;
    WMApplication app;
    /**
     * Starts as "Water" and is overwritten with the type of each cup the user picks.
     */
    String drinkType = "Water";

    /**
     * Ignores the intent's contents: any delivery simply redraws the figures from the application
     * state.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateProgress();
        }
    };

    /**
     * Ml values are rounded to whole numbers, oz to one decimal and L to two decimals. The
     * remaining amount is only shown while the goal is not yet reached.
     */
    private void updateProgress() {

        float totaldrink = app.getDailyGoal();
        float totalintake = app.getTotalIntake();
        // Goes negative once intake passes the goal, which selects the else branch below.
        float remaining = totaldrink - totalintake;
        DecimalFormat df = NumberFormats.getDecimalFormat(DecimalPrecision.ONE_DIGIT_AFTER_DECIMAL);
        DecimalFormat dfMl = NumberFormats.getDecimalFormat(DecimalPrecision.TWO_DIGIT_AFTER_DECIMAL);
        // The text keeps the unclamped value, so a 2000 goal with 2500 taken shows 125%, while the
        // bar below is capped: 2000 with 500 taken gives 25 for both.
        float intakePercentage = (totalintake * 100) / (totaldrink);
        float intakeProgress = intakePercentage >= 100 ? 100 : intakePercentage;
        percentageText.setText(Html.fromHtml("<big>" + Math.round(intakePercentage) + "</big>" + "%"));
        progressBar.setProgress((int)intakeProgress);

        if (remaining > 0) {
            if (app.isWaterUnit(WaterUnit.WaterUnitMl)) {
                intakeText.setText(Html.fromHtml("<big>" + Math.round(app.convertToMl(totalintake)) + "</big>" + "ml"));
                remainingText.setText(getResources().getString(R.string.Remaining_KEY) + " " + Math.round(app.convertToMl(remaining)) + "ml");
            } else if (app.isWaterUnit(WaterUnit.WaterUnitOz)) {
                intakeText.setText(Html.fromHtml("<big>" + df.format(app.convertToOz(totalintake)) + "</big>" + "oz"));
                remainingText.setText(getResources().getString(R.string.Remaining_KEY) + " " + df.format(app.convertToOz(remaining)) + "oz");
            } else if (app.isWaterUnit(WaterUnit.WaterUnitL)) {
                intakeText.setText(Html.fromHtml("<big>" + dfMl.format(app.convertToL(totalintake)) + "</big>" + "L"));
                remainingText.setText(getResources().getString(R.string.Remaining_KEY) + " " + dfMl.format(app.convertToL(remaining)) + "L");
            } else {
                intakeText.setText(Html.fromHtml("<big>" + df.format(totalintake) + "</big>" + "oz"));
                remainingText.setText(getResources().getString(R.string.Remaining_KEY) + " " + df.format(remaining) + "oz");
            }
        } else {
            if (app.isWaterUnit(WaterUnit.WaterUnitMl)) {
                intakeText.setText(Html.fromHtml("<big>" + Math.round(app.convertToMl(totalintake)) + "</big>" + "ml"));
                remainingText.setText("");
            } else if (app.isWaterUnit(WaterUnit.WaterUnitOz)) {
                intakeText.setText(Html.fromHtml("<big>" + df.format(app.convertToOz(totalintake)) + "</big>" + "oz"));
                remainingText.setText("");
            } else if (app.isWaterUnit(WaterUnit.WaterUnitL)) {
                intakeText.setText(Html.fromHtml("<big>" + dfMl.format(app.convertToL(totalintake)) + "</big>" + "L"));
                remainingText.setText("");
            } else {
                intakeText.setText(Html.fromHtml("<big>" + df.format(totalintake) + "</big>" + "oz"));
                remainingText.setText("");
            }
        }
    }

    /**
     * Takes a View so it can serve as a layout click handler. It only finishes the activity.
     */
    public void CloseActivity(View v) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.big_content);
        app = (WMApplication) getApplication();

        intakeText = (CustomeTextView) findViewById(R.id.tvInTake);
        percentageText = (CustomeTextView) findViewById(R.id.tvPercentage);
        remainingText = (CustomeTextView) findViewById(R.id.tvRemaining);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        drinkList = (RecyclerView) findViewById(R.id.rvDrinks);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        drinkList.setLayoutManager(linearLayoutManager1);

        List<Cup> cups1 = Cup.Companion.getCupList(app);
        drinkAdapter = new DrinkAdapter(this, cups1, this, cups1.size() + 2, this);
        drinkList.setAdapter(this.drinkAdapter);
        a_2.b(this).c(refreshReceiver, new IntentFilter("refresh_heads_up"));
        updateProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        a_2.b(this).e(refreshReceiver);
    }

    /**
     * A false result does nothing. The cup is looked up again by the adapter's selected index, so
     * getSelected must return a valid index into the list from Cup.Companion.getCupList(app), in
     * the same order the adapter was given.
     */
    @Override
    public void onDrinkSelected(boolean success) {
        if (success) {
            int pos = drinkAdapter.getSelected();
            Cup drinkCup = Cup.Companion.getCupList(app).get(pos);
            drinkType = drinkCup.getDrinkType();
            app.setSelectedDrinkType(drinkType);

            // Cup sizes 8, 14 and 17 are swapped for unit-specific presets, for example 8 becomes
            // 250 * mlFactor in ml. Any other size, or a unit outside these three, passes through
            // unchanged.
            float selectedCupSize = drinkCup.getCupsize();
            if (app.isWaterUnit(WaterUnit.WaterUnitMl)) {
                if (selectedCupSize == 8) {
                    selectedCupSize = 250 * WMApplication.mlFactor;
                } else if (selectedCupSize == 14) {
                    selectedCupSize = 350 * WMApplication.mlFactor;
                } else if (selectedCupSize == 17) {
                    selectedCupSize = 500 * WMApplication.mlFactor;
                }
            } else if (app.isWaterUnit(WaterUnit.WaterUnitL)) {
                if (selectedCupSize == 8) {
                    selectedCupSize = 0.25F * WMApplication.literFactor;
                } else if (selectedCupSize == 14) {
                    selectedCupSize = 0.35F * WMApplication.literFactor;
                } else if (selectedCupSize == 17) {
                    selectedCupSize = 0.5F * WMApplication.literFactor;
                }
            } else if (app.isWaterUnit(WaterUnit.WaterUnitOz)) {
                if (selectedCupSize == 8) {
                    selectedCupSize = 7.68608f;
                } else if (selectedCupSize == 14) {
                    selectedCupSize = 13.4506f;
                } else if (selectedCupSize == 17) {
                    selectedCupSize = 16.3329f;
                }
            }
            // Logs the adjusted amount together with the cup's type, hydration factor, name, icon
            // and colour.
            app.addDrink(selectedCupSize, drinkCup.getDrinkType(), drinkCup.getHydrationFactor(), drinkCup.getCupName(),
                    drinkCup.getCupIcon(), drinkCup.getCupColor());
            // Listeners are notified before this screen redraws its own figures from the new
            // total.
            app.notifyIntakeChanged();
            updateProgress();

            // Waits 1200 ms before closing so the updated intake stays visible briefly. The
            // no-argument Handler posts to the current thread's looper, which is the main thread
            // here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NotificationActivity.this.finish();
                }
            }, 1200);
        }
    }
}
