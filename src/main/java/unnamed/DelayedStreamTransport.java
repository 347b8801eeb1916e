/*
 * Holds new client streams while no subchannel picker can serve them, and hands them to real
 * transports once one can. newStream tries the current picker and queues a PendingStream when
 * there is no picker or the version has not moved since a failed pick. reprocess installs a new
 * picker and retries every queued stream. Listener tasks from createTask are posted with
 * executeLater and run by drain, which is called only after lock is released. The shutdown status,
 * the pending collection, the picker and its version are all read and written under lock.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class DelayedStreamTransport implements ManagedTransport {
    public final InternalLogId logId = InternalLogId.allocate(DelayedStreamTransport.class, null);
    public final Object lock = new Object();
    public final Executor executor;
    public final SerializingExecutor syncContext;
    /**
     * Insertion-ordered, so reprocess retries streams in the order they arrived. handleError may
     * swap it for an immutable empty list, but by then shutdownStatus is set and newStream returns
     * a failed stream before anything could be added.
     */
    public Collection<PendingStream> pendingStreams = new LinkedHashSet<>();
    public CodecFormat transport;
    public TransportListenerTask onFirstStream;
    public TransportListenerTask onNoStreams;
    public TransportListenerTask postShutdown;
    public EventType shutdownStatus;
    public SubchannelPicker picker;
    /**
     * Incremented on every reprocess call, even for a null picker, so a newStream loop can tell
     * whether the picker it failed with has been replaced.
     */
    public long pickerVersion;

    public DelayedStreamTransport(Executor executor, SerializingExecutor serializingExecutor) {
        this.executor = executor;
        syncContext = serializingExecutor;
    }

    @Override
    public final Runnable createTask(StreamCallback streamCallback) {
        // Wraps the callback in three tasks with codes 0, 1 and 2, stored as onFirstStream,
        // onNoStreams and postShutdown. They must exist before any stream is queued, because
        // createPendingStream posts onFirstStream.
        transport = (CodecFormat) streamCallback;
        onFirstStream = new TransportListenerTask(transport, 0);
        onNoStreams = new TransportListenerTask(transport, 1);
        postShutdown = new TransportListenerTask(transport, 2);
        return null;
    }

    @Override
    public final ClientStream newStream(MethodDescriptor methodDescriptor, RequestBuilder headerObject, CallOptions callOptions, SharedUtils[] SharedUtilss) {
        try {
            PickArgs args = new PickArgs(methodDescriptor, headerObject, callOptions);
            SubchannelPicker lastPicker = null;
            // j records the version seen at the last pick. On the first pass lastPicker is null,
            // so the version check cannot queue the stream early.
            long j = -1;
            while (true) {
                SubchannelPicker currentPicker;
                synchronized (lock) {
                    EventType status = shutdownStatus;
                    if (status != null) {
                        return new FailedTask(status, SharedUtilss);
                    }
                    currentPicker = picker;
                    if (currentPicker == null) {
                        return createPendingStream(args, SharedUtilss);
                    }
                    // Nothing changed since the last failed pick, so queue the stream
                    if (lastPicker != null && j == pickerVersion) {
                        return createPendingStream(args, SharedUtilss);
                    }
                    j = pickerVersion;
                }
                // Picking runs outside lock. When it yields no transport, the loop goes round
                // again: with version 3 unchanged the stream is queued, but if reprocess has
                // raised it to 4 the new picker is tried.
                ClientTransport client =
                    TransportUtils.transportFromPick(currentPicker.pickSubchannel(args), Boolean.TRUE.equals(callOptions.waitForReady));
                if (client != null) {
                    ClientStream stream =
                        client.newStream(args.getMethodDescriptor(), args.getHeaders(), args.getCallOptions(), SharedUtilss);
                    return stream;
                }
                lastPicker = currentPicker;
            }
        } finally {
            // drain in finally runs any tasks posted during the call, such as onFirstStream, on
            // every exit path.
            syncContext.drain();
        }
    }

    @Override
    public final void onFailure(EventType status) {
        // Only the first status is kept, and later calls return without posting or draining.
        synchronized (lock) {
            if (shutdownStatus != null) {
                return;
            }
            shutdownStatus = status;
            syncContext.executeLater(new IndexedTask(18, this, false, status));
            // postShutdown is posted now only when nothing is queued. Otherwise reprocess posts it
            // when the last pending stream leaves, and clearing the field stops it from being
            // posted twice.
            if (!hasPendingStreams() && postShutdown != null) {
                syncContext.executeLater(postShutdown);
                postShutdown = null;
            }
        }
        syncContext.drain();
    }

    @Override
    public final void handleError(EventType status) {
        Collection<PendingStream> collection;
        TransportListenerTask shutdownTask;
        // onFailure runs first, so shutdownStatus is set and newStream can no longer queue streams
        // while this method fails the queued ones.
        onFailure(status);
        synchronized (lock) {
            collection = pendingStreams;
            shutdownTask = postShutdown;
            postShutdown = null;
            if (!collection.isEmpty()) {
                // The collection is swapped under lock so the loop below can walk the old streams
                // without holding lock.
                pendingStreams = Collections.emptyList();
            }
        }
        // A null task here means onFailure already posted postShutdown because the queue was
        // empty, so there are no streams to fail. Otherwise each stream gets a REFUSED failed
        // stream before the shutdown task runs.
        if (shutdownTask != null) {
            for (PendingStream stream : collection) {
                OxActionRunnable action =
                    stream.setStream(new FailedTask(status, RpcProgress.REFUSED, stream.tracers));
                if (action != null) {
                    action.run();
                }
            }
            syncContext.execute(shutdownTask);
        }
    }

    @Override
    public InternalLogId getLogId() {
        return logId;
    }

    @Override
    public ListenableFuture getStats() {
        // Returns a future that is already completed with null.
        FalsePendingImpl future = new ListenerToken();
        future.set(null);
        return future;
    }

    public final PendingStream createPendingStream(PickArgs args, SharedUtils[] SharedUtilss) {
        PendingStream pendingStream = new PendingStream(this, args, SharedUtilss);
        pendingStreams.add(pendingStream);
        // getPendingStreamsCount takes lock again, which Java's reentrant monitors allow because
        // newStream already holds it. Only the step from zero to one stream posts onFirstStream,
        // and queueing a second stream posts nothing.
        if (getPendingStreamsCount() == 1) {
            syncContext.executeLater(onFirstStream);
        }
        for (SharedUtils tracer : SharedUtilss) {
            tracer.onPendingStream();
        }
        return pendingStream;
    }

    public final int getPendingStreamsCount() {
        int size;
        synchronized (lock) {
            size = pendingStreams.size();
        }
        return size;
    }

    public final boolean hasPendingStreams() {
        boolean isEmpty;
        synchronized (lock) {
            isEmpty = pendingStreams.isEmpty();
        }
        return !isEmpty;
    }

    public final void reprocess(SubchannelPicker newPicker) {
        ArrayList<PendingStream> arrayList;
        synchronized (lock) {
            picker = newPicker;
            pickerVersion++;
            // Returning here skips drain, so nothing posted earlier is run by this call.
            if (newPicker == null || !hasPendingStreams()) {
                return;
            }
            // Takes a snapshot under lock, so picking and stream creation can run without holding
            // it.
            arrayList = new ArrayList<>(pendingStreams);
        }
        ArrayList<PendingStream> arrayList2 = new ArrayList<>();
        for (PendingStream stream : arrayList) {
            PickResult pickResult = newPicker.pickSubchannel(stream.args);
            CallOptions callOptions = stream.args.getCallOptions();
            ClientTransport client = TransportUtils.transportFromPick(pickResult, Boolean.TRUE.equals(callOptions.waitForReady));
            if (client != null) {
                Executor executor2 = executor;
                // An executor set in the call options takes precedence over the transport's
                // executor for running the stream's pending action.
                Executor executor = callOptions.getExecutor();
                if (executor != null) {
                    executor2 = executor;
                }
                PickArgs args = stream.args;
                // The context saved with the pending stream is attached around newStream and
                // detached in finally, even if creation throws.
                ScopedContext attach = stream.context.attach();
                ClientStream realStream;
                try {
                    realStream = client.newStream(args.getMethodDescriptor(), args.getHeaders(), args.getCallOptions(), stream.tracers);
                } finally {
                    stream.context.detach(attach);
                }
                OxActionRunnable action = stream.setStream(realStream);
                if (action != null) {
                    executor2.execute(action);
                }
                // Only streams that obtained a transport are removed, and the rest stay queued for
                // the next picker.
                arrayList2.add(stream);
            }
        }
        synchronized (lock) {
            // handleError may have emptied the queue meanwhile, in which case there is nothing to
            // remove or signal.
            if (!hasPendingStreams()) {
                return;
            }
            pendingStreams.removeAll(arrayList2);
            if (pendingStreams.isEmpty()) {
                pendingStreams = new LinkedHashSet<>();
            }
            // When the queue has just emptied, onNoStreams is posted, and after a shutdown so is
            // the postShutdown task that onFailure held back.
            if (!hasPendingStreams()) {
                syncContext.executeLater(onNoStreams);
                if (shutdownStatus != null && postShutdown != null) {
                    syncContext.executeLater(postShutdown);
                    postShutdown = null;
                }
            }
        }
        syncContext.drain();
    }
}
