/*
 * Runs the onboarding pages in a ViewPager2 that moves forward only when code tells it to, and
 * leaves for the home screen when a skip_profile_wizard broadcast arrives while the activity is
 * resumed. onCreate records the screen shape, creates the ProfileModel that pages can read through
 * getProfile, and hands the skip receiver to a_2. onDestroy hands the same receiver to a_2 again
 * and calls addDataListener, pairing the removeDataListener call made in onCreate.
 */
package com.ralvotia.waterminder.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.vo.HomeScreenModel;
import com.ralvotia.waterminder.vo.ProfileModel;

import e9.o_2;

import o3.a_2;

import adapters.OnboardingAdapter;

public final class WelcomeActivity extends BaseActivity {

    private ViewPager2 viewPager;

    private FrameLayout container;

    /**
     * True from onCreate and onResume until onPause; the skip receiver acts only while it is true.
     */
    private boolean resumed;
    private final BroadcastReceiver skipWizardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            o_2.g(context, "context");
            o_2.g(intent, "intent");

            // A broadcast that arrives while the activity is paused is ignored, not queued.
            if (isResumed()) {
                Intent intent2 = HomeScreenModel.Companion.isDefaultLayout() ? new Intent(WelcomeActivity.this, MainActivity.class) :
                        new Intent(WelcomeActivity.this, CharacterActivity.class);

                startActivity(intent2);
                finish();
            }
        }
    };
    private boolean screenRound;

    private ProfileModel profile;

    private void setupPager(ViewPager2 viewPager) {
        viewPager.setAdapter(new OnboardingAdapter(this));
    }

    public final boolean isScreenRound() {
        return this.screenRound;
    }

    /**
     * Ignores i and always moves one page past the current one, with animation.
     */
    public final void goToNextPage(int i) {
        ViewPager2 viewPager = this.viewPager;
        o_2.d(viewPager);
        ViewPager2 viewPager2 = this.viewPager;
        o_2.d(viewPager2);
        viewPager.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        this.resumed = true;

        Configuration configuration = getConfiguration2();


        o_2.d(configuration);

        if(configuration.isScreenRound()){
            this.screenRound = true;
        }

        this.profile = new ProfileModel();
        removeDataListener();
        this.viewPager = (ViewPager2) findViewById(R.id.pager);
        this.container = (FrameLayout) findViewById(R.id.frame_layout);
        readScreenSize();
        ViewPager2 viewPager = this.viewPager;
        o_2.d(viewPager);
        setupPager(viewPager);
        ViewPager2 viewPager2 = this.viewPager;
        o_2.d(viewPager2);
        // Swiping is off, so pages change only through goToNextPage.
        viewPager2.setUserInputEnabled(false);
        a_2 broadcastManager = a_2.b(this);

        broadcastManager.c(this.skipWizardReceiver, new IntentFilter("skip_profile_wizard"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addDataListener();
        a_2 broadcastManager = a_2.b(this);
        broadcastManager.e(this.skipWizardReceiver);
    }

    @Override
    protected void onPause() {
        this.resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
    }

    public final ProfileModel getProfile() {
        return this.profile;
    }

    public final boolean isResumed() {
        return this.resumed;
    }
}
