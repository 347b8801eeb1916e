package unnamed;

import android.graphics.drawable.Drawable;

/** Interface for expandable menu items. */
public interface ExpandableMenuItem extends MenuItemView {

    /**
     * These overrides repeat MenuItemView methods unchanged; the two setters below are the only
     * members this interface adds.
     */
    @Override
    MenuItemData getItemData();

    @Override
    void setIcon(Drawable icon);

    @Override
    void setTitle(CharSequence title);

    @Override
    void setCheckable(boolean checkable);

    @Override
    void setChecked(boolean checked);

    @Override
    void setEnabled(boolean enabled);

    /**
     * Sets whether this item should only be shown when its parent is expanded.
     *
     * @param onlyWhenExpanded {@code true} if this item should be hidden while its parent is collapsed.
     */
    void setOnlyShowWhenExpanded(boolean onlyWhenExpanded);

    /**
     * Expands or collapses this item.
     *
     * @param expand {@code true} to expand this item, or {@code false} to collapse it
     */
    void setExpanded(boolean expand);
}
