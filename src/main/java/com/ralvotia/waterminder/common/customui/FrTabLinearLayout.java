/*
 * Draws a segmented tab strip behind its child views. Each of the first tabChildCount children
 * gets a rounded background in progressBackgroundColor, and the selected tab gets a rounded
 * highlight in progressColor drawn on top. Colors come from styled attributes in the constructor,
 * with resource colors as fallbacks. The highlight's horizontal bounds are taken from the selected
 * child only on a draw while populate is false, and are then kept in leftSelection and
 * rightSelection, so later draws use those fields rather than the child. Nothing is drawn until
 * setTabChildCount sets a positive count.
 */
package com.ralvotia.waterminder.common.customui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvotia.waterminder.R;

/**
 * Horizontal linear layout that draws rounded tab backgrounds and highlights the selected tab.
 */
public final class FrTabLinearLayout extends LinearLayout {

    private int linecolor;
    private final TypedArray typedArray;
    private int tabChildCount;
    private boolean showLine;
    /**
     * Index of the highlighted child; it starts at 1, so the second child is highlighted by
     * default.
     */
    private int selectedPosition;
    private int progressColor;
    private int progressBackgroundColor;
    private float leftSelection;
    private float rightSelection;
    private float cornerRadius;
    /**
     * Once true, onDraw stops recomputing the highlight bounds from the selected child and reuses
     * leftSelection and rightSelection.
     */
    private boolean populate;
    public TabClickListener tabClickListener;

    public FrTabLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrTabLinearLayout(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The colors below are read by styleable index, 0 and 1, rather than by attribute name.
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.FrTabLinearLayout, defStyleAttr, defStyleAttr);

        typedArray = attrArray;

        progressBackgroundColor = typedArray.getColor(0, context.getResources().getColor(R.color.tab_back_color));
        progressColor = typedArray.getColor(1, context.getResources().getColor(R.color.colorPrimary));
        linecolor = typedArray.getColor(1, context.getResources().getColor(R.color.swich_shadow_color));


        selectedPosition = 1;
        cornerRadius = 20;
        if (typedArray != null) {
            typedArray.recycle();
        }
        // A LinearLayout skips onDraw by default, so without this call neither the tab backgrounds
        // nor the highlight would be painted.
        setWillNotDraw(false);
        // Replaces the placeholder radius of 20 with the dimension resource, so that is the radius
        // actually used unless setCornerRadius is called.
        cornerRadius = context.getResources().getDimension(R.dimen._5sdp);
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final void setCornerRadius(float value) {
        this.cornerRadius = value;
    }

    public final void setFrequencyActivity(boolean value) {}

    public final float getLeftSelection() {
        return this.leftSelection;
    }

    public final void setLeftSelection(float value) {
        this.leftSelection = value;
    }

    public final int getLinecolor() {
        return this.linecolor;
    }

    public final void setLinecolor(int value) {
        this.linecolor = value;
    }

    public final int getProgressBackgroundColor() {
        return this.progressBackgroundColor;
    }

    public final void setProgressBackgroundColor(int value) {
        this.progressBackgroundColor = value;
    }

    public final int getProgressColor() {
        return this.progressColor;
    }

    public final void setProgressColor(int value) {
        this.progressColor = value;
    }

    public final float getRightSelection() {
        return this.rightSelection;
    }

    public final void setRightSelection(float value) {
        this.rightSelection = value;
    }

    public final int getSelPosition() {
        return this.selectedPosition;
    }

    /**
     * Only affects the highlight while populate is false; once it is true, the highlight stays at
     * the stored bounds until setPopulate(false) or new selection bounds are set.
     */
    public final void setSelPosition(int value) {
        this.selectedPosition = value;
    }

    public final int getTabChildCount() {
        return this.tabChildCount;
    }

    public final void setTabChildCount(int value) {
        this.tabChildCount = value;
    }

    public final TabClickListener getTabClickListener() {
        return tabClickListener;
    }

    public final void setTabClickListener(TabClickListener value) {
        this.tabClickListener = value;
    }

    public final void setPopulate(boolean value) {
        this.populate = value;
    }

    public final void setShowLine(boolean value) {
        this.showLine = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Every index below tabChildCount, and selectedPosition, must name an existing child,
        // because getChildAt results are used without a null check.
        if (tabChildCount > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(progressBackgroundColor);

            Paint linePaint = new Paint();
            linePaint.setAntiAlias(true);
            linePaint.setDither(true);
            linePaint.setColor(linecolor);
            linePaint.setStrokeWidth(2.0F);

            int childCount = tabChildCount;
            if (tabChildCount > 0) {
                int i = 0;

                do {
                    // j is the index of the child being drawn; i is advanced here so the loop
                    // condition tests the next index.
                    int j = i++;


                    View view = getChildAt(j);
                    int left = view.getLeft();
                    int right = view.getRight();
                    paint.setColor(progressBackgroundColor);


                    if (showLine) {
                        // A separator sits 2px past the right edge of every tab except the last,
                        // inset 15px from top and bottom; with 3 tabs, lines follow tabs 0 and 1
                        // only.
                        if (j != tabChildCount - 1) {
                            canvas.drawLine((float) right + 2, 15.0F, (float) right + 2, (float) getChildAt(j).getHeight() - 15, linePaint);
                        }
                    }

                    canvas.drawRoundRect((float) left, 0.0F, (float) right, (float) getChildAt(j).getHeight(), cornerRadius, cornerRadius, paint);
                    // Latches the selected child's left and right edges the first time it is
                    // reached, then sets populate so this happens once.
                    if (!populate && selectedPosition == j) {
                        populate = true;
                        leftSelection = (float) left;
                        rightSelection = (float) right;
                    }

                } while (i < childCount);
            }

            // The highlight is painted after all backgrounds so it covers the selected tab's
            // background.
            paint.setColor(progressColor);
            // Lines are now painted in the background color, so the two lines at the highlight's
            // edges, 4px left and 2px right, paint over the separators beside the selected tab.
            linePaint.setColor(progressBackgroundColor);
            canvas.drawRoundRect(leftSelection, 0.0F, rightSelection, (float) getChildAt(selectedPosition).getHeight(), cornerRadius, cornerRadius, paint);
            if (showLine) {
                canvas.drawLine(leftSelection - (float) 4, 15.0F, leftSelection - (float) 4, (float) getChildAt(selectedPosition).getHeight() - 15, linePaint);
                canvas.drawLine(rightSelection + (float) 2, 15.0F, rightSelection + (float) 2, (float) getChildAt(selectedPosition).getHeight() - 15, linePaint);
            }

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These default sizes are set first, but the LinearLayout measurement that follows decides
        // the final measured size.
        int height = getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
        this.setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface TabClickListener {

    }

}
