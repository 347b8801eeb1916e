package com.ralvotia.waterminder.widget.hydration;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionTask;
import unnamed.AppUtils2;
import unnamed.ConfigSupplier;
import unnamed.CoroutineDispatchers;
import unnamed.SuspendTask;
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
        // Application context, because the work below outlives this receiver call.
        Context appContext = context.getApplicationContext();
        // The PendingResult from goAsync keeps the broadcast open past onUpdate, and it must be
        // finished later.
        final BroadcastReceiver.PendingResult pendingResult = goAsync();
        // The trailing 0 is the only difference from HorizontalProgressWidget's update call, which
        // passes 1.
        final WidgetUpdateLambda onAction = new WidgetUpdateLambda(appWidgetIds, this, appContext, appWidgetManager, null, 0);
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // Finishes the pending broadcast once the background work is done
        final ActionTask finishAction = new ActionTask(1, atomicBoolean, pendingResult);
        AppUtils2.launch(ConfigSupplier.createScope(CoroutineDispatchers.getIO()), null, null, new SuspendTask(pendingResult, onAction, finishAction, null), 3);
    }
}
