/*
 * An observer that hands each received value to the source TaskQueue, wrapped in a
 * ShutdownRunnable in mode 4 that holds this dispatcher and the value, so the value is handled by
 * the queue rather than on the caller's thread.
 */
package unnamed;

public final class ValueDispatcher implements ValueObserver {
    public final TaskQueue source;
    public final Object value;
    public final ValueMapper transform;
    public final MergedLiveValue scheduler;
    /**
     * Starts as null and is never set in this class.
     */
    public Object lastValue;

    public ValueDispatcher(TaskQueue taskQueue, Object obj, ValueMapper valueMapper, MergedLiveValue mergedLiveValue) {
        this.source = taskQueue;
        this.value = obj;
        this.transform = valueMapper;
        this.scheduler = mergedLiveValue;
        this.lastValue = null;
    }

    @Override
    public final void onValue(Object obj) {
        this.source.execute(new ShutdownRunnable(4, this, obj));
    }
}
