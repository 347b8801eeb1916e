/*
 * Captures the details of a failed load and reports them as a load error to each listener it is
 * given. The window index and period id are read from the dispatcher when accept runs, not when
 * the consumer is built.
 */
package unnamed;

import java.io.IOException;

public final class LoadErrorConsumer implements CueConsumer {
    public final LoadEventDispatcher dispatcher;
    public final LoadInfo loadInfo;
    public final SampleHolder sampleHolder;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorConsumer(LoadEventDispatcher dispatcher, LoadInfo loadInfo, SampleHolder sampleHolder, IOException error, boolean wasCanceled) {
        this.dispatcher = dispatcher;
        this.loadInfo = loadInfo;
        this.sampleHolder = sampleHolder;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void accept(Object listener) {
        ((LoadEventListener) listener).onLoadError(this.dispatcher.windowIndex, this.dispatcher.periodId, this.loadInfo, this.sampleHolder, this.error, this.wasCanceled);
    }
}
