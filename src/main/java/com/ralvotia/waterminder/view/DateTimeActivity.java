/*
 * Lets the user pick one of three date format patterns and turn 24-hour time on or off, writing
 * each choice to WMApplication as soon as it is made. onCreate finds the index of the stored
 * pattern and gives it to a SingleChoiceAdapter as the first selection. Taps come back through
 * onItemSelected as a position into formats. The 24-hour switch starts from the stored flag and is
 * watched by TimeFormatSwitchListener, and switch24hActionAction also saves the switch's state.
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

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.DeviceUtils;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Arrays;

public class DateTimeActivity extends AppCompatActivity implements SingleChoiceAdapter.OnItemSelectedListener {

    RecyclerView recyclerView;
    SingleChoiceAdapter adapter;
    DividerItemDecoration divider;
    AppCompatImageView closeButton;
    /**
     * Adapter positions index this array, so changing its order changes which pattern a given row
     * saves.
     */
    String[] formats;
    /**
     * Stays 0, the first pattern, when the stored format matches no entry.
     */
    int selectedIndex = 0;
    public DateTimeActivity() {
        formats = new String[]{"mm/dd/yyyy", "dd/mm/yyyy", "yyyy/mm/dd"};
    }

    public void butDoneAction(View view) {
        finish();
    }
    /**
     * Phones are pinned to portrait again on each configuration change, repeating the rule applied
     * in onCreate.
     */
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
        setContentView(R.layout.activity_date_time);

        WMApplication wmApplication = (WMApplication)getApplication();

        recyclerView = (RecyclerView) findViewById(R.id.rvDateTime);
        closeButton = (AppCompatImageView) findViewById(R.id.ivClose);
        closeButton.setBackground(wmApplication.getResources().getDrawable(R.drawable.composer_button));

        // Compares ignoring case, so a stored "DD/MM/YYYY" still selects index 1.
        for(int i = 0; i < formats.length;i++) {
            if (wmApplication.getDateFormatString().equalsIgnoreCase(formats[i])) {
                selectedIndex = i;
            }
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        // The list is built from formats so the adapter's positions line up with the array read in
        // onItemSelected.
        ArrayList<String> list = new ArrayList<String>(Arrays.asList(formats));
        adapter = new SingleChoiceAdapter(this, list,this,selectedIndex);
        divider = new DividerItemDecoration(recyclerView.getContext(),
                mLayoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(this,R.drawable.custom_divider));
        this.recyclerView.addItemDecoration(divider);

        recyclerView.setAdapter(adapter);

        SwitchButton swipeButton = (SwitchButton)findViewById(R.id.sw24Hours);
        swipeButton.setChecked(wmApplication.is24HourFormatEnabled());
        swipeButton.setOnCheckedChangeListener(new TimeFormatSwitchListener(this,wmApplication));
    }

    @Override
    public void onItemSelected(int id) {
        WMApplication wmApplication = (WMApplication) getApplication();
        wmApplication.setDateFormatString(formats[id]);
    }

    public void switch24hActionAction(View view) {
        // The view must be a SwitchButton for this cast; its checked state after the toggle is
        // what gets saved.
        SwitchButton swipeButton = (SwitchButton)view;
        WMApplication wmApplication = (WMApplication) getApplication();
        wmApplication.set24HourFormatEnabled(swipeButton.isChecked());
    }
}
