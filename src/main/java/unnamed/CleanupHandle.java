/*
 * Runs one of three cleanups when a Compose disposable effect ends, chosen by kind, reading its
 * four untyped slots as different types per kind. Kind 0 ends an active press. Kind 1 sets a
 * closed flag, runs any pending callback, shuts down an executor and closes a resource. Any other
 * kind removes a lifecycle observer and unregisters a sensor listener.
 */
package unnamed;

import android.hardware.SensorManager;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

public final class CleanupHandle implements DisposableEffectResult {
   // Selects which cleanup dispose() performs.
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public CleanupHandle(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final void dispose() {
      switch (this.kind) {
         case 0:
            MutableState pressed = (MutableState)this.second;
            if ((Boolean)pressed.getValue()) {
               MutableState interactionState = (MutableState)this.third;
               DragInteraction.Start start = (DragInteraction.Start)interactionState.getValue();
               if (start != null) {
                  CoroutineScope scope = (CoroutineScope)this.fourth;
                  // The drag start is wrapped in a DragStartSuspendFunction and launched on the
                  // scope held in fourth.
                  AppUtils2.launch(scope, null, null, new DragStartSuspendFunction(start, null), 3);
               }

               // After the launch, first is invoked only if pressed is still true; pressed is then
               // cleared whether or not it ran.
               if ((Boolean)pressed.getValue()) {
                  ((Function0)this.first).invoke();
               }

               pressed.setValue(Boolean.FALSE);
            }

            return;
         case 1:
            AtomicBoolean closed = (AtomicBoolean)this.first;
            // closed is set before the pending callback is taken, so anything checking the flag
            // afterwards sees the handle as closed.
            closed.set(true);
            AtomicReference pending = (AtomicReference)this.second;
            // getAndSet(null) gives the pending callback to a single taker, so it runs at most
            // once even if another thread also empties the slot.
            Function0 callback = (Function0)pending.getAndSet(null);
            if (callback != null) {
               callback.invoke();
            }

            ExecutorService executor = (ExecutorService)this.third;
            executor.shutdown();
            ((ExecutorResource)this.fourth).close();
            return;
         default:
            ((LifecycleOwner)this.first).getLifecycle().removeObserver((LifecycleEventObserver)this.second);
            ((SensorManager)this.third).unregisterListener((DeviceSensorListener)this.fourth);
      }
   }
}
