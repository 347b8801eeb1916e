/*
 * Hosts a three-page tutorial in a CustomViewPager with a page transformer, paging turned off
 * through setPagingEnabled(false), and a row of three dots marking the current page. onCreate
 * builds the page adapter, tries to swap the pager's scroller for a ViewPagerScroller by
 * reflection, and then builds the dots and highlights the first. setSelection is the activity's
 * way to move pages: it animates to an index, and the page-change listener then moves the
 * highlight.
 */
package com.ralvotia.waterminder.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.customui.CustomViewPager;
import com.ralvotia.waterminder.common.helper.ViewPagerScroller;
import com.ralvotia.waterminder.common.helper.TutorialPageTransformer;
import com.ralvotia.waterminder.common.util.WMApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import fragments.TutorialPageOneFragment;
import fragments.DoneFragment;
import fragments.TutorialPageTwoFragment;
import fragments.TutorialPageThreeFragment;

import base.BaseActivity;

import adapters.FragmentPageAdapter;

public class TutorialActivity extends BaseActivity {
    private CustomViewPager viewPager;
    /**
     * Holds the three dot views in page order. It is filled by setupDots, which must run before
     * selectDot indexes into it.
     */
    private List<ImageView> dots;

    /**
     * Three pages are added in order, so page indices 0 to 2 line up with the three dots.
     */
    private void setupViewPager(ViewPager viewPager) {
        Fragment fragment = new DoneFragment();
        Bundle args = new Bundle();
        args.putBoolean("done", true);
        fragment.setArguments(args);
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager());

        TutorialPageOneFragment fragment1 = new TutorialPageOneFragment();
        adapter.addFragment(fragment1);

        TutorialPageTwoFragment fragment2 = new TutorialPageTwoFragment();
        adapter.addFragment(fragment2);

        TutorialPageThreeFragment fragment3 = new TutorialPageThreeFragment();
        adapter.addFragment(fragment3);

        viewPager.setAdapter(adapter);
    }

    /**
     * Needs viewPager to be assigned first, because the page-change listener is attached to it
     * here. The fixed count of three must match the number of pages added in setupViewPager.
     */
    public void setupDots() {
        dots = new ArrayList<>();
        LinearLayout dotsLayout = (LinearLayout)findViewById(R.id.dots);

        for (int i = 0; i < 3; i++) {
            ImageView dot = new ImageView(this);
            dot.setImageDrawable(getResources().getDrawable(R.drawable.unselected_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The margins are in pixels, 8 on each side, so the dot spacing varies with screen
            // density.
            params.setMargins(8, 0, 8, 0);
            dotsLayout.addView(dot, params);
            dots.add(dot);
        }


        // onPageSelected(position) highlights the dot for the given page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                TutorialActivity.this.selectDot(position);
            }
        });
    }

    /**
     * Rewrites every dot on each call, so exactly one is highlighted, for example 1 gives
     * unselected, selected, unselected. A number outside 0 to 2 leaves all three unselected.
     */
    public void selectDot(int number){
        Resources res = getResources();
        for(int i = 0; i < 3;i++){
            int drawableId = (i == number) ? (R.drawable.selected_dot):(R.drawable.unselected_dot);
            Drawable tempDrawable = res.getDrawable(drawableId);
            dots.get(i).setImageDrawable(tempDrawable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        WMApplication app = (WMApplication)getApplication();

        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        viewPager.setPageTransformer(true,new TutorialPageTransformer());
        // Swipe paging is turned off before the adapter is attached.
        viewPager.setPagingEnabled(false);
        setupViewPager(viewPager);
        // Replace the pager's scroller through reflection; the default one stays if that fails
        try {
            Field mScroller = ViewPager.class.getDeclaredField("q");
            mScroller.setAccessible(true);
            // Built from the pager's own context. If the reflective set fails, this scroller is
            // simply dropped.
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        }
        catch(NoSuchFieldException e) {
        }
        catch (IllegalArgumentException e) {
        }
        catch (IllegalAccessException e) {
        }
        // The listener does not fire for the page shown at start, so page 0 is highlighted
        // explicitly once the dots exist.
        setupDots();
        selectDot(0);
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Smooth-scrolls to the index, which ViewPager clamps to the valid page range. The resulting
     * page selection updates the dots through the listener.
     */
    public void setSelection(int selctionIndex)
    {
        viewPager.setCurrentItem(selctionIndex, true);
    }
}
