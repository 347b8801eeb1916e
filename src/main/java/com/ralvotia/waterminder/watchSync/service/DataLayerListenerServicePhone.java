package com.ralvotia.waterminder.watchSync.service;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.ConfigSupplier;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeImpl;
import unnamed.DataEventBatch;
import unnamed.DataEventItem;
import unnamed.DataEventIterator;
import unnamed.JobUtils;
import unnamed.LazyValue;
import unnamed.SwitchSupplier;
import unnamed.WearDataSyncCoroutine;
import unnamed.WearableListenerBase;

public final class DataLayerListenerServicePhone extends WearableListenerBase {
    public int counter;
    public boolean active;
    /**
     * The scope pairs its own job with the IO dispatcher, so onDestroy can cancel every sync
     * coroutine this service launched in one call.
     */
    public final CoroutineScopeImpl scope = ConfigSupplier.create(JobUtils.combine(JobUtils.newJob(), CoroutineDispatchers.getIO()));

    @Override
    public void onDataChanged(DataEventBatch dataEvents) {
        // Each event is frozen while still inside the callback, because the coroutine launched
        // below reads this list after onDataChanged has returned.
        ArrayList events = new ArrayList<>();
        DataEventIterator dataEventIterator = new DataEventIterator(dataEvents);
        while (dataEventIterator.hasNext()) {
            events.add(((DataEventItem) dataEventIterator.next()).freeze());
        }
        LazyValue sending$delegate = new LazyValue(new SwitchSupplier(11));
        AppUtils2.launch(this.scope, null, null, new WearDataSyncCoroutine(events, dataEvents, this, sending$delegate, null), 3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops any sync still running once the service is torn down.
        ConfigSupplier.cancel(this.scope, null);
    }
}
