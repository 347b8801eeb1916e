/*
 * Lets the user choose a water volume unit from four options and a body-weight unit from two,
 * saving each choice to WMApplication as soon as it is picked. The volume list uses
 * UnitChoiceAdapter, which reports the chosen label to onUnitSelected, where the label maps back
 * to a WaterUnit. The weight list uses SingleChoiceAdapter, which reports a position to
 * onItemSelected. First selections come from getUnitpos and isWeightUnitKg, and both lists share
 * one divider decoration.
 */
package com.ralvotia.waterminder.view;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.screens.lists.adapters.SingleChoiceAdapter;
import app.ui.screens.lists.adapters.UnitChoiceAdapter;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.DeviceUtils;
import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.ArrayList;
import java.util.Arrays;

public class UnitsActivity extends AppCompatActivity implements UnitChoiceAdapter.OnUnitSelectedListener, SingleChoiceAdapter.OnItemSelectedListener {

    RecyclerView unitsList;
    RecyclerView weightList;
    UnitChoiceAdapter unitsAdapter;
    SingleChoiceAdapter weightAdapter;
    DividerItemDecoration divider;
    AppCompatImageView closeButton;
    /**
     * The labels also act as keys: onUnitSelected switches on these exact strings, so a renamed
     * label must be renamed there too.
     */
    String[] unitNames;
    /**
     * Position 1, "kg", means kilograms in both onItemSelected and the first selection set in
     * onCreate.
     */
    String[] weightNames;
    int unitPosition = 0;
    public UnitsActivity()
    {
        unitNames = new String[]{"US Oz","UK Oz","ml","L"};
        weightNames = new String[]{"lbs","kg"};
    }

    /**
     * Maps the stored unit to a row in unitNames by checking US oz, UK oz and ml in turn. Anything
     * else falls to 3, the L row; for example, a stored ml unit gives 2.
     */
    private void getUnitpos()
    {
        WMApplication wmApplication =  (WMApplication)getApplication();

        if (wmApplication.isWaterUnit(WMApplication.WaterUnit.WaterUnitUSOz))
            unitPosition = 0;
        else if (wmApplication.isWaterUnit(WMApplication.WaterUnit.WaterUnitOz))
            unitPosition = 1;
        else if (wmApplication.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl))
            unitPosition = 2;
        else
            unitPosition = 3;
    }

    @Override
    public void onUnitSelected(String name) {
        WMApplication wmApplication = (WMApplication) getApplication();
        // A label that matches no case leaves the stored unit unchanged.
        switch (name) {
            case "US Oz" : wmApplication.setWaterUnit(WMApplication.WaterUnit.WaterUnitUSOz); break;
            case "UK Oz" : wmApplication.setWaterUnit(WMApplication.WaterUnit.WaterUnitOz); break;
            case "ml" : wmApplication.setWaterUnit(WMApplication.WaterUnit.WaterUnitMl); break;
            case "L" : wmApplication.setWaterUnit(WMApplication.WaterUnit.WaterUnitL); break;
        }
    }


    @Override
    public void onItemSelected(int id) {

        WMApplication wmApplication = (WMApplication) getApplication();
        // Position 1 stores true for kilograms; any other position stores false, meaning pounds.
        wmApplication.setWeightUnitKg(id == 1);
    }

    public void butDoneAction(View view) {
        setResult(RESULT_OK);
        finish();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!DeviceUtils.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!DeviceUtils.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_units);

        WMApplication wmApplication = (WMApplication)getApplication();
        // Must run before the units adapter is built, because that adapter takes unitPosition as
        // its first selection.
        getUnitpos();

        unitsList = (RecyclerView) findViewById(R.id.rvUnits);
        closeButton = (AppCompatImageView) findViewById(R.id.ivClose);
        closeButton.setBackground(wmApplication.getResources().getDrawable(R.drawable.composer_button));

        weightList = (RecyclerView) findViewById(R.id.rvWeight);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        // Each list gets its own LinearLayoutManager, since RecyclerView rejects a layout manager
        // that is already attached to another list.
        unitsList.setLayoutManager(mLayoutManager);
        weightList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        unitsAdapter = new UnitChoiceAdapter(this,new ArrayList<String>(Arrays.asList(unitNames)),this,unitPosition);
        weightAdapter = new SingleChoiceAdapter(this,new ArrayList<String>(Arrays.asList(weightNames)),this,
                wmApplication.isWeightUnitKg() ? 1 : 0 );

        divider = new DividerItemDecoration(unitsList.getContext(),mLayoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(this,R.drawable.custom_divider));

        unitsList.addItemDecoration(divider);
        unitsList.setAdapter(unitsAdapter);

        // The same divider instance decorates both lists, using the vertical orientation taken
        // from the units list's layout manager.
        weightList.addItemDecoration(divider);
        weightList.setAdapter(weightAdapter);

    }
}
