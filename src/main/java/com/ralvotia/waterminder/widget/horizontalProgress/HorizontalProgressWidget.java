/*
 * Hands home-screen widget update broadcasts to background work. onUpdate takes the application
 * context and keeps the broadcast open with goAsync. It bundles the ids, manager and this provider
 * into a WidgetUpdateLambda, which WidgetAsync.launchWidgetUpdate then runs. Enabling and
 * disabling the widget do nothing.
 */
package com.ralvotia.waterminder.widget.horizontalProgress;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;


import unnamed.WidgetAsync;
import unnamed.WidgetUpdateLambda;

public final class HorizontalProgressWidget extends AppWidgetProvider {

    public static final int INITIAL_VALUE = 0;

    public HorizontalProgressWidget() {
    }

    @Override
    public final void onEnabled(Context context) {
    }

    @Override
    public final void onDisabled(Context context) {
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Context appContext = context.getApplicationContext();
        // goAsync has to be called here, while the broadcast is still being delivered, so the
        // receiver stays alive after onUpdate returns.
        final BroadcastReceiver.PendingResult pendingResult = goAsync();
        // The trailing 1 is the only argument that differs from the identical call in
        // CurrentHydrationWidget, which passes 0.
        final WidgetUpdateLambda onAction = new WidgetUpdateLambda(appWidgetIds, this, appContext, appWidgetManager, null, 1);
        // Finishes the pending broadcast once the background work is done
        WidgetAsync.launchWidgetUpdate(pendingResult, onAction);
    }
}
