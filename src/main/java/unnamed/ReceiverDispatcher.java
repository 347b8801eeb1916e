/*
 * Acts as a one-argument function reference whose behavior is picked by kind and applied to the
 * bound receiver. Its constructor fixes kind at 2: a set of changed ids is matched against each
 * subscription of an InvalidationTracker, whose subscriptions are read under its lock, and each
 * subscription with matches gets them. The other cases look up a device by seed, wrap a number in
 * a VolumeValue, or convert a number through DoubleMath.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class ReceiverDispatcher extends FunctionReference implements UnaryFunction {
    public final int kind;

    public ReceiverDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        // kind is set to 2 whatever the other arguments are.
        kind = 2;
    }

    @Override
    public final Object invoke(Object arg) {
    switch (this.kind) {
        case 0:
            String str = (String) arg;
            str.getClass();
            // A null seed fails here before the repository is queried.
            return ((DeviceRepository) this.receiver).getDeviceBySeedAsync(str);

        case 1:
            double temp = ((Number) arg).doubleValue();
            ((VolumeConverter) this.receiver).getClass();
            return new VolumeValue(temp);

        case 2:
            Set ids = (Set) arg;
            ids.getClass();
            var tracker = (InvalidationTracker) this.receiver;
            ReentrantLock lock = tracker.lock;
            Iterable cloned;
            // Only reading the subscriptions happens under the lock; the listeners below are
            // called after it is released.
            lock.lock();
            try {
                cloned = ListUtils.toList((Iterable) tracker.subscriptions.values());
            } finally {
                lock.unlock();
            }
            // Notify each subscription with the items whose ids are in the changed set
            for (Subscription subscription : (Iterable<Subscription>) cloned) {
                subscription.getClass();
                int[] dispatchedTables = subscription.ids;
                int n = dispatchedTables.length;
                // A subscription with no ids keeps the empty set and is not notified.
                Set resolvedTables = EmptySet.INSTANCE;
                if (n != 0) {
                    // With several ids, each item whose position matches an id in the changed set
                    // is collected, e.g. ids [3,5,7] with changed set {5} pick items[1].
                    if (n != 1) {
                        ItemList3 pairs = new ItemList3();
                        int i = 0;
                        for (int tableId : dispatchedTables) {
                            int itemPosition = i++;
                            if (ids.contains(tableId)) {
                                pairs.add(subscription.items[itemPosition]);
                            }
                        }
                        resolvedTables = AppUtils2.nonEmptyOrDefault(pairs);
                    } else if (ids.contains(dispatchedTables[0])) {
                        resolvedTables = subscription.allItems;
                    }
                }
                // Listeners are called only for non-empty results.
                if (!((Collection) resolvedTables).isEmpty()) {
                    subscription.listener.onChanged(resolvedTables);
                }
            }
            return UnitSingleton.INSTANCE;

        case 3:
            double val1 = ((Number) arg).doubleValue();
            ((DoubleMath) this.receiver).getClass();
            // Cases 3, 4 and 5 all go through fromPrimary; only the default case uses
            // fromSecondary.
            return DoubleMath.fromPrimary(val1);

        case 4:
            double val2 = ((Number) arg).doubleValue();
            ((DoubleMath) this.receiver).getClass();
            return DoubleMath.fromPrimary(val2);

        case 5:
            double val3 = ((Number) arg).doubleValue();
            ((DoubleMath) this.receiver).getClass();
            return DoubleMath.fromPrimary(val3);

        default:
            double val4 = ((Number) arg).doubleValue();
            ((DoubleMath) this.receiver).getClass();
            return DoubleMath.fromSecondary(val4);
    }
}
}
