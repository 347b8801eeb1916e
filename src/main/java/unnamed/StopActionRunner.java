package unnamed;

import java.util.ArrayList;

public final class StopActionRunner extends LifecycleComponent {
    public ArrayList pendingActions;

    public StopActionRunner(ActivityResultHost activityResultHost) {
        super(activityResultHost);
    }

    @Override
    public final void onStop() {
        ArrayList pending;
        // Swap the list under the lock so the actions run outside of it.
        synchronized (this) {
            pending = this.pendingActions;
            this.pendingActions = new ArrayList<>();
        }
        int size = pending.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) pending.get(i)).run();
        }
    }
}
