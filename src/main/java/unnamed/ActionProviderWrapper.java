/*
 * Wraps a platform ActionProvider as a SupportActionProvider and forwards its visibility changes
 * to a ProviderVisibilityListener. setVisibilityListener registers this object with the wrapped
 * provider only while a listener is set. Each later visibility callback marks the owning menu's
 * items stale and tells the menu they changed.
 */
package unnamed;

import android.content.Context;
import android.view.ActionProvider;

public final class ActionProviderWrapper extends SupportActionProvider implements ActionProvider.VisibilityListener {
    public final ActionProvider actionProvider;
    public ProviderVisibilityListener listener;

    /**
     * The MenuItemAdapter argument is accepted but not stored.
     */
    public ActionProviderWrapper(MenuItemAdapter menuItemAdapter, Context context, ActionProvider actionProvider) {
        super(context);
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean z) {
        ProviderVisibilityListener visibilityListener = this.listener;
        if (visibilityListener != null) {
            // The listener is cast to CodecFormat and its target to MenuEntry, so any other
            // listener type throws ClassCastException here.
            MenuEntry menuEntry = (MenuEntry) ((CodecFormat) visibilityListener).target;
            MenuModel menu = menuEntry.menu;
            menu.itemsStale = true;
            menu.onItemsChanged(true);
        }
    }

    @Override
    public void setVisibilityListener(ProviderVisibilityListener visibilityListener) {
        this.listener = visibilityListener;
        ActionProvider.VisibilityListener platformListener = null;
        if (visibilityListener != null) {
            platformListener = this;
        }
        // A null listener passes null, which detaches this wrapper from the platform provider.
        this.actionProvider.setVisibilityListener(platformListener);
    }
}
