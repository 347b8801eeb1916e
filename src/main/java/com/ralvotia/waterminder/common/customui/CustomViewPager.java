/*
 * Wraps ViewPager with a pagingEnabled switch that is on by default. While the switch is off, both
 * touch entry points return false without calling the superclass. The pager then never starts a
 * drag, and touches pass on to the children of its pages.
 */
package com.ralvotia.waterminder.common.customui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's pager. With paging disabled it ignores swipes, so pages change only through
 * setCurrentItem (the bottom navigation).
 */
public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public boolean isPagingEnabled() {
        return this.pagingEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Interception must be blocked too; otherwise the pager could still take over a drag that
        // starts on a child.
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
