/*
 * Defers one of three jobs as a Runnable, chosen by the kind each constructor sets: showing text
 * for a duration, dispatching insets for a context, or reporting a rendered frame to a player.
 * Each constructor fills the shared timeout, payload and target fields, and run() casts them back
 * to the types its branch expects.
 */
package unnamed;

import android.content.Context;

public final class DeferredTask3 implements Runnable {
   public final long timeout;
   public final Object payload;
   public final Object target;
   // Selects which task run() performs
   public final int kind;

   public DeferredTask3(Context context, long timeout, InsetsSpec insetsSpec) {
      this.kind = 1;
      this.target = context;
      this.timeout = timeout;
      this.payload = insetsSpec;
   }

   public DeferredTask3(Context context, String text, long duration) {
      this.kind = 0;
      this.timeout = duration;
      this.payload = text;
      this.target = context;
   }

   public DeferredTask3(VideoRendererState frameMetadata, Object eventDispatcher, long renderTimeMs) {
      this.kind = 2;
      this.payload = frameMetadata;
      this.target = eventDispatcher;
      this.timeout = renderTimeMs;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            String text = (String)this.payload;
            Context context = (Context)this.target;
            long duration = this.timeout;
            SessionHolder.show(context, text, duration);
            break;
         }
         case 1: {
            Context context = (Context)this.target;
            long timeout = this.timeout;
            InsetsSpec insetsSpec = (InsetsSpec)this.payload;
            // Once InsetsDispatcher is recorded as crashing, the dispatch is skipped entirely;
            // otherwise any throwable it raises goes to CrashShield instead of propagating out of
            // run().
            if (CrashShield.crashingObjects.contains(InsetsDispatcher.class)) break;
            try {
               InsetsDispatcher.dispatch(InsetsDispatcher.INSTANCE, context, timeout, insetsSpec, null, 8);
            }
            catch (Throwable throwable) {
               CrashShield.handleThrowable(InsetsDispatcher.class, throwable);
            }
            break;
         }
         // Reached for kind 2; the render time and output go into a TimedEvent sent with code 26
         // on a freshly created token.
         default: {
            VideoRendererState videoRendererState = (VideoRendererState)this.payload;
            Object output = this.target;
            long renderTimeMs = this.timeout;
            SurfaceCallbackAdapter surfaceCallbackAdapter = videoRendererState.callbackAdapter;
            String tag = ChannelMasks.TAG;
            SharedExoPlayerHolder sharedExoPlayerHolder = surfaceCallbackAdapter.owner;
            ExoPlayerToken exoPlayerToken = ((PlayerHandle)sharedExoPlayerHolder.analyticsCollector).createToken();
            ((PlayerHandle)sharedExoPlayerHolder.analyticsCollector).sendEvent(exoPlayerToken, 26, new TimedEvent(exoPlayerToken, output, renderTimeMs));
            // Listeners are told only when the output passed in is still the holder's current
            // video output, compared by reference.
            if (sharedExoPlayerHolder.videoOutput != output) break;
            sharedExoPlayerHolder.listeners.send(26, new ListenerEventInvoker(29));
         }
      }
   }
}
