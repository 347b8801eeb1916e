/*
 * Implements many callback interfaces in one object and forwards each call to the target given at
 * construction, cast to the type that call needs. execute, then, deliverData and onComplete switch
 * on kind; the other methods ignore kind and assume a single target type. The execute branches run
 * SQLite work on a local event store inside a transaction. They read dropped-event counts, delete
 * expired events, clear the dropped-event table while stamping the metrics upload time, or
 * schedule every transport context that still has events.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModel;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.core.Transaction;
import com.revenuecat.purchases.PurchasesFactory;
import com.revenuecat.purchases.common.remoteconfig.ConfigTopic;
import com.revenuecat.purchases.common.remoteconfig.RemoteConfigDiskCache;
import com.revenuecat.purchases.common.remoteconfig.RemoteConfigTopic;
import com.revenuecat.purchases.common.remoteconfig.RemoteConfigTopicStore;
import com.superwall.sdk.billing.QueryProductDetailsUseCase;
import com.superwall.sdk.paywall.view.PaywallView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class MultiTaskAdapter implements OnCompleteListener, ActivityResultListener, FunctionApplier, FutureTransform,
        RemoteConfigTopicStore, Continuation, ProductDetailsResponseListener, GuardedWork, ItemConsumer, DensityScaler,
        InsetsApplyListener, SeiPayloadConsumer, ValueSink, DbOpenHelperFactory, ImageAvailableListener {
    /**
     * Chooses the branch in the switching methods; each kind must be paired with a target of the
     * matching type, or the cast in that branch fails.
     */
    public final int kind;
    public final Object target;

    public MultiTaskAdapter(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public void accept(Object object) {
        ((ListBuilder) this.target).addItem((Event) object);
    }

    @Override
    public ListenableFuture apply(Object object) {
        return (ListenableFuture) ((MultiActionLambda) this.target).invoke(object);
    }

    @Override
    public ConfigTopic topic(RemoteConfigTopic remoteConfigTopic) {
        return PurchasesFactory.a((RemoteConfigDiskCache) this.target, remoteConfigTopic);
    }

    /**
     * Builds a LazyDatabaseOpener only when the configuration names the database. A null or empty
     * name goes to throwIllegalArgument with an explanatory message instead.
     */
    @Override
    public DbOpenHelper createDatabase(DbHelperConfiguration configuration) {
        Context context = (Context) this.target;
        String name = (String) configuration.name;
        DbHelperCallback callback = (DbHelperCallback) configuration.callback;
        // The callback must be non-null; this is checked before the name.
        Objects.requireNonNull(callback);
        if (name != null && name.length() != 0) {
            return new LazyDatabaseOpener(context, name, callback, true, true);
        }
        MultiHandler.throwIllegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }

    @Override
    public float scaleByDensity(float n) {
        // Multiplies the value by the current density; for example, 8 at density 2.5 gives 20.
        return ((DensityLayoutScope) this.target).density.getDensity() * n;
    }

    @Override
    public Object execute() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 17: {
                // Reads every dropped-event row inside one transaction. The cursor is closed
                // before the transaction ends, and the transaction is marked successful only if
                // reading returned without throwing.
                LocalEventStore store = (LocalEventStore) target;
                ClientMetricsRecord defaultMetrics = ClientMetricsRecord.DEFAULT;
                SharedBuilder builder = new SharedBuilder(3, false);
                builder.head = null;
                builder.items = new ArrayList<>();
                builder.tail = null;
                builder.label = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase db = store.getDb();
                db.beginTransaction();
                ClientMetricsRecord metrics;
                try {
                    Cursor cursor = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]);
                    try {
                        metrics = LocalEventStore.readDroppedEvents(store, map, builder, cursor);
                    } finally {
                        cursor.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return metrics;
            }
            case 18: {
                LocalEventStore store = (LocalEventStore) target;
                // Events older than the clean-up age expire. With the clock at 100000 ms and an
                // age of 30000 ms the cutoff is 70000, and rows stamped before it are removed.
                long cutoff = store.clock.getTime() - store.config.getEventCleanUpAge();
                SQLiteDatabase db = store.getDb();
                db.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Per-transport counts are recorded as MESSAGE_TOO_OLD drops in the same
                    // transaction as the delete, so the counts and the deletion commit or roll
                    // back together.
                    Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.recordDroppedEvent(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }
                    // Reuses the same cutoff argument; the returned value is the number of rows
                    // deleted.
                    deleted = db.delete("events", "timestamp_ms < ?", args);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return deleted;
            }
            case 19: {
                LocalEventStore store = ((MetricsUploader) target).eventStore;
                SQLiteDatabase db = store.getDb();
                db.beginTransaction();
                try {
                    // Clearing the dropped-event table and stamping the upload time share one
                    // transaction, so neither commits without the other.
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                            .execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
            default: {
                // Collects each transport context that has at least one event, then schedules each
                // one.
                PendingWorkScheduler pending = (PendingWorkScheduler) target;
                SQLiteDatabase db = ((LocalEventStore) pending.store).getDb();
                db.beginTransaction();
                ArrayList list;
                try {
                    // DISTINCT keeps a context with many events from appearing more than once.
                    Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]);
                    try {
                        list = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            TransportTargetBuilder builder = TransportTarget.builder();
                            builder.setBackendName(cursor.getString(1));
                            builder.priority = Priorities.fromValue(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            // A null extras column stays null; otherwise it is Base64-decoded with
                            // the default flags.
                            builder.extras = extras == null ? null : Base64.decode(extras, 0);
                            list.add(builder.build());
                        }
                    } finally {
                        cursor.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                int size = list.size();
                int i = 0;
                // Scheduling runs only after endTransaction, so the transaction is not held open
                // while each target is scheduled with 1 and false.
                while (i < size) {
                    Object o = list.get(i);
                    i++;
                    TransportTarget transportTarget = (TransportTarget) o;
                    ((WorkScheduler) pending.scheduler).schedule(transportTarget, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public Object then(Task task) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 8, 15 and 16 forward the task to static handlers on their targets. Every other
        // kind counts down a latch and returns null, which releases a thread waiting on it once
        // the count reaches zero.
        switch (kind) {
            case 8:
                return Query.c((Query) target, task);
            case 15:
                return Transaction.a((Transaction) target, task);
            case 16:
                return com.google.firebase.firestore.Transaction.a((com.google.firebase.firestore.Transaction) target, task);
            default:
                ((CountDownLatch) target).countDown();
                return null;
        }
    }

    @Override
    public void deliverData(long l, BitReader2 bitReader2) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 10 passes the payload to the reader's outputs; any other kind passes the holder's
        // outputs as a TrackSink array.
        switch (kind) {
            case 10:
                MapCapacity.consume(l, bitReader2, ((SeiPayloadReader) target).outputs);
                return;
            default:
                MapCapacity.consumeCcData(l, bitReader2, (TrackSink[]) ((TrackOutputsHolder) target).outputs);
                return;
        }
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        InsetsHolder holder = (InsetsHolder) this.target;
        ArrayList listeners = holder.listeners;
        InsetsSnapshotImpl impl = insets.impl;
        // The same two inset type masks are combined twice: once for visible insets and once for
        // insets that ignore visibility.
        InsetValues visibleInsets = InsetValues.combine(impl.getInsets(519), impl.getInsets(64));
        InsetValues ignoringVisibility = InsetValues.combine(impl.getInsetsIgnoringVisibility(519),
                impl.getInsetsIgnoringVisibility(64));
        // Listeners are updated only when either combined value differs from the stored one, so
        // repeated identical insets cause no work; listeners are visited from last to first.
        if (!visibleInsets.equals(holder.insets) || !ignoringVisibility.equals(holder.insetsIgnoringVisibility)) {
            holder.insets = visibleInsets;
            holder.insetsIgnoringVisibility = ignoringVisibility;
            for (int i = listeners.size() - 1; i >= 0; i--) {
                InsetsConsumer consumer = (InsetsConsumer) listeners.get(i);
                consumer.insets = visibleInsets;
                consumer.insetsIgnoringVisibility = ignoringVisibility;
                consumer.update();
            }
        }
        // The insets are returned exactly as received.
        return insets;
    }

    @Override
    public void onComplete(Task task) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 closes the image holder when the task completes, whatever its outcome; every
            // other kind hands the task to the promo-code view model.
            case 0: {
                ImageHolder imageHolder = (ImageHolder) target;
                // A null task throws NullPointerException before the holder is closed.
                Objects.requireNonNull(task);
                imageHolder.close();
                return;
            }
            default:
                PromoCodeViewModel.onTaskCompleted((PromoCodeViewModel) target, task);
                return;
        }
    }

    @Override
    public Object applyFunction(Object object) {
        return (MappedValue) ((Invoker) this.target).invoke(object);
    }

    @Override
    public void processImage(ImageSource source) {
        ZslController controller = (ZslController) this.target;
        Objects.requireNonNull(controller);
        // Only the latest image is taken; a null image is skipped, and an IllegalStateException
        // during acquisition is logged and not rethrown.
        try {
            ImageFrame image = source.acquireLatestImage();
            if (image != null) {
                controller.imageBuffer.enqueue(image);
            }
        } catch (IllegalStateException illegalStateException) {
            Logger3.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + illegalStateException.getMessage());
        }
    }

    @Override
    public void onActivityResult(Object object) {
        // The activity result must be an Integer, or the cast fails.
        PaywallView.c((PaywallView) this.target, (Integer) object);
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, QueryProductDetailsResult detailsResult) {
        QueryProductDetailsUseCase.e((QueryProductDetailsUseCase) this.target, result, detailsResult);
    }
}
