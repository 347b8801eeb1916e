/*
 * Process-wide entry point for event transport. initialize builds one TransportRuntimeComponent
 * from a Context, and getInstance reads it back, so initialize must run first. Each runtime keeps
 * an uptime clock, a wall clock, a scheduler and an uploader, and queues one initialisation task
 * as it is built. createTransport turns a destination into a TransportFactory of supported
 * encodings plus a backend config.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class TransportRuntime {
    public final EventScheduler scheduler;
    public final EventUploader uploader;
    public final Instance uptimeClock;
    public final Instance wallClock;

    /**
     * Volatile so a component published by one thread is seen fully built by threads reading it
     * without the lock.
     */
    public static volatile TransportRuntimeComponent instance;

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                // Checked again under the lock so two threads that both saw null build the
                // component only once.
                if (instance == null) {
                    ComponentBuilder builder = new ComponentBuilder();
                    // Fails with NullPointerException on a null context before anything is stored.
                    context.getClass();
                    builder.context = context;
                    instance = builder.build();
                }
            }
        }
    }

    public static TransportRuntime getInstance() {
        TransportRuntimeComponent component = instance;
        if (component != null) {
            return component.getTransportRuntime();
        }
        // Reached when initialize has never completed.
        MultiHandler.throwIllegalState("Not initialized!");
        return null;
    }

    public TransportRuntime(Instance clock,
                            Instance clock2,
                            EventScheduler scheduler,
                            EventUploader uploader,
                            WorkInitializer workInitializer) {
        this.uptimeClock = clock;
        this.wallClock = clock2;
        this.scheduler = scheduler;
        this.uploader = uploader;
        // Runs an InitializerTask built with 2 on the work initializer's executor, so it may
        // finish after this constructor returns.
        workInitializer.executor.execute(new InitializerTask(workInitializer, 2));
    }

    public final TransportFactory createTransport(TransportDestination event) {
        // Destinations that declare encodings are passed on as a read-only view; all others get
        // only the proto encoding.
        Set<Encoding> encodings = event instanceof EncodedDestination
                ? Collections.unmodifiableSet(((NamedDestination) ((EncodedDestination) event)).getSupportedEncodings())
                : Collections.singleton(new Encoding("proto"));

        TaggedHolder builder = TransportContext.createDefaultBuilder();
        // Every destination, encoded or not, must be a NamedDestination, or this cast throws
        // ClassCastException.
        NamedDestination destination = (NamedDestination) event;
        builder.setBackendName(destination.getName());

        // The destination's extras go into the builder's value field before the config is built
        // from it.
        builder.value = destination.getExtras();
        TransportSettings config = builder.buildTransportConfig();
        return new TransportFactory(encodings, config, this);
    }

    public EventUploader getUploader() {
        return this.uploader;
    }
}
