/*
 * getStats cancels any registered window reader, calls value on the default sink, and returns a
 * new FlowControlStats. A reader is cancelled only if setFlowControlWindowReader ran before
 * getStats; with none set, the cancel steps are skipped.
 */
package unnamed;

public final class FlowControlStatsReporter {
    public final Sink statsSupplier;
    public final OtherDrinkSync unknownFields;
    public static final StatsFactory defaultFactory = new StatsFactory();
    public FlowControlWindowReader flowControlWindowReader;

    public FlowControlStatsReporter() {
        OtherDrinkSync otherDrinkSync = OtherDrinkSync.TYPE_TIDE_RING;
        this.statsSupplier = CompatHelpers.createDefaultSink();
        this.unknownFields = otherDrinkSync;
    }

    public static StatsFactory getDefaultFactory() {
        return defaultFactory;
    }

    public FlowControlStats getStats() {
        FlowControlWindowReader flowControlWindowReader = this.flowControlWindowReader;
        if (flowControlWindowReader != null) {
            ((Canceler) flowControlWindowReader).cancel();
        }
        FlowControlWindowReader flowControlWindowReader2 = this.flowControlWindowReader;
        if (flowControlWindowReader2 != null) {
            ((Canceler) flowControlWindowReader2).cancel();
        }
        // The result of value is discarded; only the call itself takes effect.
        this.statsSupplier.value();
        return new FlowControlStats();
    }

    public void setFlowControlWindowReader(FlowControlWindowReader flowControlWindowReader) {
        // A null reader fails here with NullPointerException rather than later in getStats.
        flowControlWindowReader.getClass();
        this.flowControlWindowReader = flowControlWindowReader;
    }
}
