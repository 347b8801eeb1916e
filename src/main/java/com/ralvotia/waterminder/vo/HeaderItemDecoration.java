/*
 * Draws a sticky section header over a RecyclerView. Each draw pass inflates, binds and measures
 * the header for the first visible item. It then paints that header at the top, or pushes it
 * upward once the next section's header row reaches its bottom edge. The measured height is shared
 * with a touch listener that keeps taps on the painted header from reaching the rows beneath.
 */
package com.ralvotia.waterminder.vo;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    private StickyHeaderInterface mListener;
    private int mStickyHeaderHeight;

    /**
     * Implemented by the caller: maps an item to its header position, gives and fills that
     * header's layout, and tells which positions are header rows.
     */
    public interface StickyHeaderInterface {
        int getHeaderPositionForItem(int itemPosition);
        int getHeaderLayout(int headerPosition);
        void bindHeaderData(View header, int headerPosition);
        boolean isHeader(int itemPosition);
    }

    public HeaderItemDecoration(RecyclerView recyclerView,
                                StickyHeaderInterface headerInterface) {
        mListener = headerInterface;

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                // Touches at or above the last measured header height are intercepted and handed
                // to the empty onTouchEvent, so they are swallowed; before the first draw the
                // height is 0.
                return event.getY() <= mStickyHeaderHeight;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent event) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        });
    }

    /**
     * onDrawOver 函数是整个处理悬浮头部的触发函数
     * @param RawSubject
     * @param recyclerView
     * @param state
     */
    @Override
    public void onDrawOver(Canvas RawSubject, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(RawSubject, recyclerView, state);

        // An empty list, or a top row with no adapter position, draws no header.
        View topChild = recyclerView.getChildAt(0);
        if(isNull(topChild)) {
            return;
        }

        int topChildPosition = recyclerView.getChildAdapterPosition(topChild);
        if(topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // A fresh header is inflated on every draw and never attached to the list, so it must be
        // measured and laid out by hand before drawing.
        View currentHeader = getHeaderViewForItem(topChildPosition, recyclerView);
        fixLayoutSize(recyclerView, currentHeader);
        int contactPoint = currentHeader.getBottom();
        View childInContact = getChildInContact(recyclerView, contactPoint);

        if(isNull(childInContact)) {
            return;
        }

        // A header row under the current header's bottom edge makes the current header shift up
        // rather than draw in place.
        if(mListener.isHeader(recyclerView.getChildAdapterPosition(childInContact))) {
            moveHeader(RawSubject, currentHeader, childInContact);
            return;
        }

        drawHeader(RawSubject, currentHeader);
    }

    /**
     * 获取头部
     * @param itemPosition
     * @param recyclerView
     * @return
     */
    private View getHeaderViewForItem(int itemPosition, RecyclerView recyclerView) {
        int headerPosition = mListener.getHeaderPositionForItem(itemPosition);
        int layoutResId = mListener.getHeaderLayout(headerPosition);
        View header = LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false);
        mListener.bindHeaderData(header, headerPosition);
        return header;
    }

    /**
     * 绘制头
     * @param RawSubject
     * @param header
     */
    private void drawHeader(Canvas RawSubject, View header) {
        RawSubject.save();
        RawSubject.translate(0, 0);
        header.draw(RawSubject);
        RawSubject.restore();
    }

    /**
     * 移动头部
     * @param RawSubject
     * @param currentHeader
     * @param nextHeader
     */
    private void moveHeader(Canvas RawSubject, View currentHeader, View nextHeader) {
        RawSubject.save();
        // Offsets the header so its bottom meets the next header's top: with next top 30 and
        // header height 50 the header is drawn from -20 to 30.
        RawSubject.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(RawSubject);
        RawSubject.restore();
    }

    /**
     * 固定位置
     * @param parent
     * @param view
     */
    private void fixLayoutSize(ViewGroup parent, View view) {
        // Specs for Parent (RecyclerView)
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // Width is the exact list width and height is unspecified, so the header takes its own
        // height; getChildMeasureSpec removes the list padding.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Specs for children (headers)
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);

        // Placed at the origin; its measured height is stored for the touch listener in the same
        // step.
        view.layout(0, 0, view.getMeasuredWidth(), mStickyHeaderHeight = view.getMeasuredHeight());
    }

    /**
     * 获取内容
     * @param parent
     * @param contactPoint
     * @return
     */
    private View getChildInContact(RecyclerView parent, int contactPoint) {
        View childInContact = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Takes the first child whose top is at or above the contact point and whose bottom is
            // below it. For point 50 a row spanning 40 to 90 matches, while one ending at exactly
            // 50 does not. Null if none matches.
            if (child.getBottom() > contactPoint) {
                if (child.getTop() <= contactPoint) {
                    // This child overlaps the contactPoint
                    childInContact = child;
                    break;
                }
            }
        }
        return childInContact;
    }

    boolean isNull(Object object){
        return object == null;
    }
}
