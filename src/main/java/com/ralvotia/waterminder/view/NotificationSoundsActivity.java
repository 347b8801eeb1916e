/*
 * Offers fifteen bundled notification sounds as a single-choice list and saves the chosen sound's
 * raw resource id to WMApplication. getNotificationSounds pairs the parallel name and id arrays
 * into Sounds items with android.resource URIs. It also records which row matches the stored
 * sound, and onCreate hands that row to SoundsAdapter as the preselection. Choices come back
 * through onSoundSelectionChanged, which reads the adapter's selected position. Done and back both
 * stop any playback before finishing, Done with RESULT_OK and back with RESULT_CANCELED.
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

import app.ui.screens.lists.adapters.SoundsAdapter;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.DeviceUtils;
import com.ralvotia.waterminder.common.util.SoundSelectionListener;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.vo.Sounds;

import java.util.ArrayList;

public class NotificationSoundsActivity extends AppCompatActivity  implements SoundSelectionListener {


    RecyclerView recyclerView;
    SoundsAdapter adapter;
    DividerItemDecoration divider;
    AppCompatImageView closeButton;
    WMApplication app;
    /**
     * Parallel to soundIds: soundNames[i] is the label for soundIds[i], so both arrays must keep
     * the same length and order.
     */
    String[] soundNames;
    int[] soundIds;
    int selectedIndex = 0;

    public NotificationSoundsActivity() {
        soundNames = new String[]{"Default", "Arctic Bells", "At The Door", "Bicycle Style Bell",
        "Bubble Splash 1","Bubble Splash 2","Chiming Bells","Glockenspiel","Horn","Splash Pour",
                "Water Pour 1", "Water Pour 2", "Chime", "Tritone 1", "Tritone 2"};
        soundIds = new int[] {R.raw.wm_notification_alert,R.raw.wm_arcticbells,
        R.raw.wm_atthedoor,R.raw.wm_bicyclebell,R.raw.wm_bubblesplash1,R.raw.wm_bubblesplash2,
                R.raw.wm_chimingbells,R.raw.wm_glockenspiel,R.raw.wm_horn,R.raw.wm_splashpour,
                R.raw.wm_waterpour1,R.raw.wm_waterpour2, R.raw.wm_chime, R.raw.wm_tritone1, R.raw.wm_tritone2};
    }

    @Override
    public void onSoundSelectionChanged(boolean isChecked) {
        // Only a checked state saves anything. The adapter's selected position picks the id, so
        // row 0 stores the Default alert.
        if (isChecked)
        {
            WMApplication wmApplication = (WMApplication) getApplication();
            wmApplication.setNotificationSound(soundIds[adapter.getSelected()]);
        }
    }

    public void butDoneAction(View view) {
        // Playback is stopped first so a sound started from the list does not keep going after the
        // screen closes.
        adapter.stopPlayback();
        setResult(RESULT_OK);
        finish();
    }

    public ArrayList<Sounds> getNotificationSounds()
    {
        WMApplication wmApplication = (WMApplication) getApplication();

        ArrayList<Sounds> list = new ArrayList<>();
        // The bound is fixed at 15, the length of both arrays, so adding a sound means raising it
        // as well.
        for(int i=0; i< 15;i++)
        {
            int soundId = soundIds[i];
            // Builds an android.resource URI from the app's package name and the numeric raw
            // resource id.
            String contentUrl = "android.resource://" + this.getPackageName() + "/" + soundIds[i];
            String name = soundNames[i];

            list.add(new Sounds(soundId, contentUrl, name));
            // If no id matches the stored sound, selectedIndex stays 0, the Default entry.
            if (soundId == wmApplication.getNotificationSound()) {
                selectedIndex = i;
            }
        }

        return list;
    }

    /**
     * Reports RESULT_CANCELED, but any sound chosen earlier was already saved in
     * onSoundSelectionChanged.
     */
    public void cancel() {
        adapter.stopPlayback();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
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
        setContentView(R.layout.activity_notificationsounds);

        app = WMApplication.getInstance();

        recyclerView = (RecyclerView) findViewById(R.id.rvNotification);
        closeButton = (AppCompatImageView) findViewById(R.id.ivClose);
        closeButton.setBackground(app.getResources().getDrawable(R.drawable.composer_button));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        // Java evaluates arguments left to right, so getNotificationSounds runs and sets
        // selectedIndex before the next argument reads it; swapping the order would preselect a
        // stale row.
        adapter = new SoundsAdapter(this,
                getNotificationSounds(), this,selectedIndex);
        divider = new DividerItemDecoration(recyclerView.getContext(),
                mLayoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(this,R.drawable.custom_divider));
        this.recyclerView.addItemDecoration(divider);

        recyclerView.setAdapter(adapter);
    }
}
