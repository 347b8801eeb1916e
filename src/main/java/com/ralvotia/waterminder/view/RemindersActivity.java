/*
 * Manages the list of daily reminder times and two switches, one for reminders on or off and one
 * for stopping at goal. A time is added through a TimePickerFragment. Its onTimeSet callback
 * stores the hour and minute in WMApplication, reloads the adapter, and reschedules only when
 * reminders are enabled. Deletions come from the adapter through onReminderDelete, which removes
 * by id and reloads. GoalReachSwitchListener and RemindersSwitchListener handle switch changes and
 * are attached only after the stored states are shown.
 */
package com.ralvotia.waterminder.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.screens.dialogs.TimePickerFragment;
import app.ui.screens.lists.adapters.RemindersAdapter;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.helper.SwipeOpenItemTouchHelper;
import com.ralvotia.waterminder.common.util.DeviceUtils;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.vo.Reminder;
import com.suke.widget.SwitchButton;

public class RemindersActivity extends Activity implements RemindersAdapter.OnReminderDeleteListener, TimePickerFragment.OnTimeSetListener {

    public NestedScrollView scrollView;
    RecyclerView remindersList;
    private SwipeOpenItemTouchHelper swipeHelper;
    DividerItemDecoration divider;
    RemindersAdapter adapter;
    SwitchButton reminderSwitch;
    SwitchButton stopWhen100Switch;
    AppCompatImageView closeButton;
    public void butCRAddAction(View view) {
        // Uses getFragmentManager because this class extends the framework Activity, not an
        // AppCompat one; "timePicker" is the tag of the shown dialog.
        TimePickerFragment newFragment = new TimePickerFragment();
        newFragment.show(getFragmentManager(), "timePicker");
    }

    public void butDoneAction(View view) {
        setResult(RESULT_OK);
        finish();
    }

    public void switchDisableOn100PAction(View view) {
        // The view passed in must be an android.widget.Switch for the cast to work; its checked
        // state becomes the stop-at-goal flag.
        Switch swipeButton = (Switch)view;
        WMApplication wmApplication = (WMApplication) getApplication();
        wmApplication.setNotificationDisabledOnGoalReach(swipeButton.isChecked());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100 the list is refreshed whether the launched screen ended with OK or
        // cancel; other codes are ignored.
        if (requestCode == 100 && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            adapter.refreshReminders();
        }
    }

    @Override
    public void onTimeSet(int hourOfDay, int minute) {
        WMApplication wmApplication = (WMApplication) getApplication();
        // The time is stored first and the adapter reloaded so the new row shows. Scheduling only
        // runs when reminders are on, so adding a time while they are off arms nothing.
        wmApplication.addReminder(hourOfDay , minute );
        adapter.reloadReminders();
        if (wmApplication.isRemindersEnabled())
            wmApplication.scheduleReminders();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before super.onBackPressed so the caller receives it when this activity
        // finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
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
        setContentView(R.layout.activity_reminders_new);

        WMApplication wmApplication = WMApplication.getInstance();

        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        scrollView.b(0, 0);

        remindersList = (RecyclerView) findViewById(R.id.rvReminders);
        stopWhen100Switch = (SwitchButton) findViewById(R.id.swstopwhen100);
        reminderSwitch = (SwitchButton) findViewById(R.id.swReminders);
        closeButton = (AppCompatImageView) findViewById(R.id.ivClose);
        closeButton.setBackground(wmApplication.getResources().getDrawable(R.drawable.composer_button));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        remindersList.setLayoutManager(mLayoutManager);
        // The helper is built here but only attached to the list after the adapter and divider are
        // in place.
        swipeHelper = new SwipeOpenItemTouchHelper(new SwipeOpenItemTouchHelper.SwipeCallback(16));
        adapter = new RemindersAdapter(this, this);
        remindersList.setAdapter(adapter);
        divider = new DividerItemDecoration(remindersList.getContext(),
                mLayoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(this,R.drawable.custom_divider));
        this.remindersList.addItemDecoration(divider);

        // Swiped rows close again once one of their actions is used.
        swipeHelper.setCloseOnAction(true);
        swipeHelper.attachToRecyclerView(remindersList);
        // Nested scrolling is turned off so the list moves with the enclosing NestedScrollView
        // instead of scrolling on its own.
        remindersList.setNestedScrollingEnabled(false);
        stopWhen100Switch.setChecked(wmApplication.isNotificationDisabledOnGoalReach());

        // The switch is only ever set to checked here, so it keeps its layout default when
        // reminders are disabled.
        if (wmApplication.isRemindersEnabled())
            reminderSwitch.setChecked(true);

        // Listeners are attached after the setChecked calls above, so restoring the stored states
        // does not trigger them and write the values back.
        stopWhen100Switch.setOnCheckedChangeListener(new GoalReachSwitchListener(this,wmApplication));
        reminderSwitch.setOnCheckedChangeListener(new RemindersSwitchListener(this,wmApplication));

    }

    @Override
    public void onReminderDelete(Reminder reminder)
    {
        WMApplication wmApplication = (WMApplication) getApplication();

        // Removes the reminder by its id, then reloads the adapter so the row disappears.
        wmApplication.deleteReminder((reminder.getID()));
        adapter.reloadReminders();
    }



}
