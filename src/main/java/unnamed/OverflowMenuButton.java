/*
 * An image button that opens the overflow menu through the given presenter when clicked, and
 * centres its touch hotspot on the padded content area whenever its frame is set. It reports
 * itself as never open and never showing a popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class OverflowMenuButton extends AppCompatImageView implements OverflowMenuView {
    public final androidx.appcompat.widget.b overflowMenu;

    public OverflowMenuButton(androidx.appcompat.widget.b menuPresenter, Context context) {
        // The tooltip takes the content description as it stands at construction; later
        // description changes do not update it.
        super(context, (AttributeSet) null, AttrRes.actionOverflowButtonStyle);
        this.overflowMenu = menuPresenter;
        setClickable(true);
        setFocusable(true);
        setVisibility(0);
        setEnabled(true);
        Tooltips.setTooltipText(this, getContentDescription());
        setOnTouchListener(new OverflowForwardingListener(this, this));
    }

    @Override // unnamed.OverflowMenuView
    public boolean isOverflowOpen() {
        return false;
    }

    @Override // unnamed.OverflowMenuView
    public boolean isPopupVisible() {
        return false;
    }

    @Override
    public boolean performClick() {
        // If a click listener already handled the click, the menu is not opened; otherwise a click
        // sound plays and the presenter's m() runs.
        if (super.performClick()) {
            return true;
        }
        playSoundEffect(0);
        this.overflowMenu.m();
        return true;
    }

    @Override
    public boolean setFrame(int left, int top, int right, int bottom) {
        boolean frame = super.setFrame(left, top, right, bottom);
        Drawable drawable = getDrawable();
        Drawable background = getBackground();
        if (!(drawable == null || background == null)) {
            int width = getWidth();
            int height = getHeight();
            // The hotspot is a square whose half-side is half the larger dimension, centred with
            // padding offsets; e.g. 48x40 with left padding 8 and right 0 centres at x 28,
            // spanning 4 to 52.
            int max = Math.max(width, height) / 2;
            int paddingLeft = getPaddingLeft() - getPaddingRight();
            int paddingTop = getPaddingTop() - getPaddingBottom();
            background.setHotspotBounds(((width + paddingLeft) / 2) - max, ((height + paddingTop) / 2) - max, ((width + paddingLeft) / 2) + max, ((height + paddingTop) / 2) + max);
        }
        return frame;
    }
}
