package com.ralvotia.waterminder.watchSync.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.WearableListenerService;
import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import unnamed.SwitchSupplier;
import unnamed.WearDataSyncCoroutine;
import unnamed.WidgetRefresher;

public final class DataLayerListenerServicePhone extends WearableListenerService {
    /** Number of water logs the last base data from the watch carried. */
    public int counter;
    /** Whether the last base data from the watch changed the profile. */
    public boolean active;
    /**
     * The scope pairs its own job with the IO dispatcher, so onDestroy can cancel every sync
     * coroutine this service launched in one call.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        // Each event is frozen while still inside the callback, because the coroutine launched
        // below reads this list after onDataChanged has returned.
        ArrayList<DataEvent> events = new ArrayList<>();
        for (DataEvent event : dataEvents) {
            events.add(event.freeze());
        }
        Lazy<WMApplication> sending$delegate = LazyKt.lazy(new SwitchSupplier(11));
        new WearDataSyncCoroutine(events, dataEvents, this, sending$delegate).launchIn(this.scope);
    }

    /**
     * The watch has sent everything: the history and profile screens reload, the data goes on
     * to the cloud sync, and the home-screen widgets are redrawn.
     */
    public void onSyncComplete(WMApplication application) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(application);
        broadcastManager.sendBroadcast(new Intent("refresh_history_data"));
        if (this.active) {
            broadcastManager.sendBroadcast(new Intent("refresh_profileData"));
        }
        broadcastManager.sendBroadcast(new Intent("syncDataWithFirestore"));
        WidgetRefresher.INSTANCE.scheduleRefresh();
        this.counter = 0;
        this.active = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops any sync still running once the service is torn down.
        CoroutineScopeKt.cancel(this.scope, null);
    }
}
