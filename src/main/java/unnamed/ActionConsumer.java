/*
 * Callback with two modes fixed by the constructor used: mode 0 only checks that the argument is
 * an ActionItem, and mode 1 passes the stored list to a ListReceiver through submitList.
 */
package unnamed;

import java.util.List;

public final class ActionConsumer implements ValueCallback {
    public final int type;
    public final List items;

    public ActionConsumer(TrackedList trackedList) {
        this.type = 1;
        this.items = trackedList;
    }

    @Override
    public final void invoke(Object obj) {
        // The TrackedList constructor sets type 1 and the ActionSource constructor sets type 0,
        // and any value other than 0 takes the default branch.
        switch (this.type) {
            case 0:
                ((ActionItem) obj).getClass();
                return;
            default:
                List list = this.items;
                ((ListReceiver) obj).submitList(list);
                return;
        }
    }

    public ActionConsumer(ActionSource actionSource, List list) {
        this.type = 0;
        this.items = list;
    }
}
