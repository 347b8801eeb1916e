/*
 * Handles update broadcasts for this widget by running them in the background. It takes the
 * application context, calls goAsync and passes the ids, manager and this provider to a
 * WidgetUpdateLambda, which WidgetAsync.launchWidgetUpdate runs. Enable and disable do nothing.
 */
package com.ralvotia.waterminder.widget.hydration;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;


import unnamed.WidgetAsync;
import unnamed.WidgetUpdateLambda;

public final class CurrentHydrationWidget extends AppWidgetProvider {

    public CurrentHydrationWidget() {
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
        final BroadcastReceiver.PendingResult pendingResult = goAsync();
        // The last argument is 0, where HorizontalProgressWidget passes 1; the rest of the call is
        // the same.
        final WidgetUpdateLambda onAction = new WidgetUpdateLambda(appWidgetIds, this, appContext, appWidgetManager, null, 0);
        // Finishes the pending broadcast once the background work is done
        WidgetAsync.launchWidgetUpdate(pendingResult, onAction);
    }
}
