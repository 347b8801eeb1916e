/*
 * Supplies a wearable navigation drawer with one entry, a settings icon labelled "Settings".
 */
package com.ralvotia.waterminder.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.wear.widget.drawer.WearableNavigationDrawerView;

import com.ralvotia.waterminder.R;

public class NavigationAdapter extends
        WearableNavigationDrawerView.WearableNavigationDrawerAdapter {

    private final Context mContext;

    public NavigationAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public Drawable getItemDrawable(int itemPosition) {
        return mContext.getDrawable(R.drawable.ic_baseline_settings);

    }

    @Override
    public int getCount() {
        // With a count of 1, both getters ignore their position argument and describe the same
        // single item.
        return 1;
    }

    @Override
    public String getItemText(int pos) {
        return "Settings";
    }
}
