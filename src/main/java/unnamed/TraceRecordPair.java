/*
 * Bundles two TraceRecord values with an untyped data object in final fields, with no logic of its
 * own.
 */
package unnamed;

public final class TraceRecordPair {
    public final TraceRecord first;

    public final TraceRecord second;

    public final Object data;

    public TraceRecordPair(TraceRecord first, TraceRecord second, Object data) {
        this.first = first;
        this.second = second;
        this.data = data;
    }
}
