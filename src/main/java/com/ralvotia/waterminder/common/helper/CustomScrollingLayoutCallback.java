/*
 * After the curved Wear layout is applied, each child is faded and shrunk by how far its center
 * sits from the parent's vertical middle.
 */
package com.ralvotia.waterminder.common.helper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.wear.widget.CurvingLayoutCallback;

public class CustomScrollingLayoutCallback extends CurvingLayoutCallback {
    private float mProgressToCenter;
    private static final float MAX_CHILD_SCALE = 0.65f;


    public CustomScrollingLayoutCallback(Context context) {
        super(context);
    }

    @Override
    public void onLayoutFinished(View child, RecyclerView parent) {
        super.onLayoutFinished(child, parent);

        // Figure out % progress from top of screen to bottom
        float childHeight = child.getHeight();
        // Child center as a fraction of parent height; y=150, height 100, parent 400 gives 0.375 +
        // 0.125 = 0.5, the exact middle.
        float childLocationPercentage = ((child.getY() / parent.getHeight()) +
                (childHeight / 2 / parent.getHeight()));

        // Normalize for center
        mProgressToCenter = Math.abs(0.5f - childLocationPercentage);

        // Adjust the height based on current location
        mProgressToCenter = Math.min(mProgressToCenter, MAX_CHILD_SCALE);
        // The cap of 0.65 keeps alpha and scale at 0.35 or more; a child centered at the top edge
        // gets 0.5 and is drawn at half size.
        child.setAlpha(1.0f - mProgressToCenter);
        child.setScaleX(1.0f - mProgressToCenter);
        child.setScaleY(1.0f - mProgressToCenter);
    }
}
