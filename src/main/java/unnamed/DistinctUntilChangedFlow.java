/*
 * Collects the upstream through a CollectorWrapper that receives this flow, carrying keySelector
 * and areEquivalent, plus a box for the previous key.
 */
package unnamed;

public final class DistinctUntilChangedFlow implements ow3 {
  public final ow3 upstream;
  public final c44 keySelector;
  public final f44 areEquivalent;

  public DistinctUntilChangedFlow(ow3 flow, c44 keySelector, f44 areEquivalent) {
    this.upstream = flow;
    this.keySelector = keySelector;
    this.areEquivalent = areEquivalent;
  }

  @Override
  public final Object collect(FlowCollector3 collector, l62 continuation) {
    // Previous key starts at the null marker so the first value is always emitted
    BorderSpec obj = new BorderSpec();
    obj.value = ViewDragCallbackUtils.NULL_MARKER;
    CollectorWrapper distinctFlowCollector = new CollectorWrapper(this, obj, collector);
    Object collect = upstream.collect(distinctFlowCollector, continuation);
    // The suspended marker is passed back as is so the caller suspends; otherwise vxa.a is
    // returned.
    return collect == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? collect : vxa.a;
  }
}
