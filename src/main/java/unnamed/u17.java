/*
 * Abstract input bound to a dispatcher through setDispatcher$navigationevent and finished through
 * complete, which calls z40.p when no dispatcher is bound. When the dispatcher's b is set and its
 * state names this input in i with h at -1, complete takes the pending g, or state.c(-1) when g is
 * null. It then clears g, h and i and sets the state value to w17.a.
 */
package unnamed;

public abstract class u17 {

  public p17 dispatcher;
  public boolean enabled;

  public final void complete() {
    p17 dispatcher = this.dispatcher;
    if (dispatcher != null) {
      if (!enabled) {
        dispatcher.d(this, null);
      }
      if (dispatcher.b) {
        v17 state = dispatcher.c;
        na7 holder = dispatcher.a;
        // only the input owning the pending event may finish it
        if (equals(state.i) && -1 == state.h) {
          r17 pending = state.g;
          if (pending == null) {
            pending = state.c(-1);
          }
          state.g = null;
          state.h = 0;
          state.i = null;
          w17 newState = w17.a;
          if (pending == null) {
            ((ue7) holder.b).a.run();
          } else {
            pending.d = newState;
            pending.d();
          }
          state.a.setValue(newState);
        }
      }
      // enabled is cleared on every call with a bound dispatcher, whether or not an event was
      // finished.
      enabled = false;
      return;
    }
    z40.p("This input is not added to any dispatcher.");
  }

  public void onEnabledChanged(boolean enabled) {}

  public final p17 getDispatcher$navigationevent() {
    return dispatcher;
  }

  public final void setDispatcher$navigationevent(p17 dispatcher) {
    this.dispatcher = dispatcher;
  }
}
