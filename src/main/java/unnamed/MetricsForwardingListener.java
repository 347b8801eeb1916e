/*
 * Wraps another listener and passes every callback to it unchanged, except that format-change
 * events are first counted as successes or failures on the metrics tracker. Counting happens only
 * when the tracker's config has a listener or a reporter, while forwarding happens in every case.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class MetricsForwardingListener extends SharedUtils {
   public final SharedUtils delegate;
   public final MetricsTracerFactory metrics;

   public MetricsForwardingListener(MetricsTracerFactory metrics, SharedUtils delegate) {
      this.metrics = metrics;
      this.delegate = delegate;
   }

   @Override
   public final void onComplete() {
      this.delegate.onComplete();
   }

   @Override
   public final void onDataReceived(Attributes attributes, RequestBuilder headers) {
      this.delegate.onDataReceived(attributes, headers);
   }

   @Override
   public final void onDelay(long value) {
      this.delegate.onDelay(value);
   }

   @Override
   public final void onDuration(long value) {
      this.delegate.onDuration(value);
   }

   @Override
   public final void onErrorCode(int code) {
      this.delegate.onErrorCode(code);
   }

   @Override
   public final void onFinish() {
      this.delegate.onFinish();
   }

   @Override
   public final void onFormatChanged(EventType event) {
      // The tracker is looked up from the factory on each event instead of being cached in this
      // object.
      MetricsTracker tracker = this.metrics.tracker;
      boolean success;
      if(event.isSuccess()) {
         success = true;
      } else {
         success = false;
      }

      ChartListenerHolder counters = tracker.counters;
      // The counters are AtomicLong, so concurrent events increment them without losing updates;
      // with neither a listener nor a reporter configured, nothing is counted.
      if(tracker.config.listener != null || tracker.config.reporter != null) {
         if(success) {
            ((AtomicLong)counters.successCounter).getAndIncrement();
         } else {
            ((AtomicLong)counters.failureCounter).getAndIncrement();
         }
      }

      // Forwarding comes after counting, so the delegate still receives the event when no metrics
      // are kept.
      this.delegate.onFormatChanged(event);
   }

   @Override
   public final void onLatency(long value) {
      this.delegate.onLatency(value);
   }

   @Override
   public final void onProgress(int index, long first, long second) {
      this.delegate.onProgress(index, first, second);
   }

   @Override
   public final void onReady(RequestBuilder headers) {
      this.delegate.onReady(headers);
   }

   @Override
   public final void onReset() {
      this.delegate.onReset();
   }

   @Override
   public final void onRetry(int index, long value) {
      this.delegate.onRetry(index, value);
   }

   @Override
   public final void onStatusChanged(int status) {
      this.delegate.onStatusChanged(status);
   }

   @Override
   public final void onTimestamp(long value) {
      this.delegate.onTimestamp(value);
   }

   @Override
   public final String toString() {
      // Only the delegate appears in the debug string; the metrics factory is left out.
      DebugStringBuilder helper = DelayKt.toStringHelper(this);
      helper.add(this.delegate, "delegate");
      return helper.toString();
   }
}
