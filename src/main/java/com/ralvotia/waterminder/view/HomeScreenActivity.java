/*
 * Shows the watch's home list of three settings rows and opens SelectionActivity for the layout or
 * cup-style choice. onCreate sets the content view and then builds the list. Building the list
 * also fetches the application that the launch methods and result callbacks use. Both result
 * launchers are created in the constructor. When a selection screen returns RESULT_OK the adapter
 * is redrawn, and the cup-style result also sends a local refresh broadcast.
 */
package com.ralvotia.waterminder.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.wear.widget.WearableLinearLayoutManager;
import androidx.wear.widget.WearableRecyclerView;

import adapters.HomeScreenAdapter;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.vo.HomeScreenModel;

import java.util.ArrayList;

public final class HomeScreenActivity extends BaseActivity{
    private WearableRecyclerView homeRecycler;
    private ArrayList<HomeScreenModel> items = new ArrayList<>();
    private WMApplication application2;
    private HomeScreenAdapter adapter;

    private final void setupRecyclerView() {
        application2 = WMApplication.Companion.getInstance();
        homeRecycler = findViewById(R.id.recycle_homelisting);
        // The list is rebuilt from scratch, so calling this again does not duplicate rows; the
        // last constructor argument runs 0 to 2 in row order.
        items = new ArrayList<>();
        ArrayList<HomeScreenModel> list = items;
        String title = this.getResources().getString(R.string.str_layout);
        list.add(new HomeScreenModel(title, true, false, 0));
        list = items;
        title = this.getResources().getString(R.string.str_cups_style);
        list.add(new HomeScreenModel(title, true, false, 1));
        list = items;
        title = this.getResources().getString(R.string.str_cupIcons);
        list.add(new HomeScreenModel(title, false, true, 2));
        WearableRecyclerView recycler = homeRecycler;
        // On round screens, this lets the first and last rows scroll to the center.
        recycler.setEdgeItemsCenteringEnabled(this.getConfiguration2().isScreenRound());
        recycler = homeRecycler;
        recycler.requestFocus();
        recycler = homeRecycler;
        recycler.setCircularScrollingGestureEnabled(false);
        WearableLinearLayoutManager.LayoutCallback itemScaler;
        Configuration screenConfiguration = this.getConfiguration2();
        // Both scalers use the same curve; the choice follows the screen shape in the stored
        // configuration.
        if (screenConfiguration.isScreenRound()) {
            itemScaler = new RoundItemScaler();
        } else {
            itemScaler = new RectItemScaler();
        }

        recycler = homeRecycler;
        recycler.setLayoutManager(new WearableLinearLayoutManager(this, itemScaler));
        this.adapter = new HomeScreenAdapter(this, this.items);
        recycler = this.homeRecycler;
        recycler.setAdapter(this.adapter);
        // Back only closes the activity, without setting a result.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                HomeScreenActivity.this.finish();
            }
        });
    }

    private final ActivityResultLauncher<Intent> layoutLauncher;
    private final ActivityResultLauncher<Intent> cupsStyleLauncher;

    /**
     * Launchers are registered in the constructor, before the activity is created, as the result
     * API requires. Their callbacks read application2 and adapter, which are set later in
     * onCreate.
     */
    public HomeScreenActivity() {
        ActivityResultLauncher<Intent> layoutLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                // Records the layout change on the shared application object before the rows are
                // redrawn.
                application2.setLayoutChanged(true);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        layoutLauncher = layoutLaunch;
        ActivityResultLauncher<Intent> cupsLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    // The refresh_watch_data broadcast is sent only when the adapter exists, which
                    // is the case once onCreate has run.
                    LocalBroadcastManager.getInstance(application2).sendBroadcast(new Intent("refresh_watch_data"));
                }
            }
        });
        cupsStyleLauncher = cupsLaunch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        this.setupRecyclerView();
    }

    /**
     * Passes the selection index and the current layout style; an OK result comes back through
     * layoutLauncher.
     */
    public final void openLayoutSelectionScreen(View it) {
        this.hapticPerform(it);
        Intent intent = new Intent(this,SelectionActivity.class);
        intent.putExtra("index",7);
        intent.putExtra("selected_value",application2.getLayoutStyle());
        layoutLauncher.launch(intent);
    }

    /**
     * Works like the layout screen, with index 8 and the current cup style; results go to
     * cupsStyleLauncher.
     */
    public final void openCupsStyleScreen(View it) {
        this.hapticPerform(it);
        Intent intent = new Intent(this,SelectionActivity.class);
        intent.putExtra("index",8);
        intent.putExtra("selected_value",application2.getCupsStyle());
        cupsStyleLauncher.launch(intent);
    }
}
