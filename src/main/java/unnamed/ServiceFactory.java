/*
 * Builds a new EventUploader on each get call. Each provider is read again on every call, and each
 * result is cast to the type the uploader expects. Two arguments come from static providers,
 * ListUtils2.CLOCK_PROVIDER and y1b.f, rather than from the constructor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements ValueProvider4 {
    public final ValueProvider contextProvider;
    public final ValueProvider tokenProvider;
    public final ValueProvider clientProvider;
    public final LazyProvider schedulerProvider;
    public final ValueProvider executorProvider;
    public final ValueProvider repositoryProvider;
    public final ValueProvider secondaryRepositoryProvider;

    public ServiceFactory(ValueProvider contextProvider, ValueProvider tokenProvider, ValueProvider clientProvider, LazyProvider schedulerProvider, ValueProvider executorProvider, ValueProvider repositoryProvider, ValueProvider secondaryRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.tokenProvider = tokenProvider;
        this.clientProvider = clientProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.secondaryRepositoryProvider = secondaryRepositoryProvider;
    }

    @Override
    public EventUploader get() {
        // A provider that returns the wrong type makes its cast throw ClassCastException here,
        // before any uploader is built.
        Context context = (Context) contextProvider.get();
        to6 registry = (to6) tokenProvider.get();
        EventStorage storage = (EventStorage) clientProvider.get();
        TaskScheduler scheduler = (TaskScheduler) schedulerProvider.get();
        Executor executor = (Executor) executorProvider.get();
        // Both repository providers yield StoreGuard, at the sixth and ninth positions, so
        // swapping them still compiles but passes each value where the other is expected.
        return new EventUploader(context, registry, storage, scheduler, executor, (StoreGuard) repositoryProvider.get(), (Instance) ListUtils2.CLOCK_PROVIDER.get(), (Instance) y1b.f.get(), (StoreGuard) secondaryRepositoryProvider.get());
    }
}
