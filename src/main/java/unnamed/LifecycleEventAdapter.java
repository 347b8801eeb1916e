/*
 * Adapts lifecycle events to four behaviors chosen by constructor. Kind 0 forwards each event to a
 * DefaultLifecycleObserver and then to an optional next listener; kind 1 waits for ON_START,
 * unregisters itself and tells a SavedStateRegistry the lifecycle started; kind 2 marks a
 * component active on start and inactive on stop, and on destroy notifies it and unregisters; kind
 * 3 invokes observer methods looked up per class in an ObserverRegistry. target and next hold a
 * different type for each kind and are cast back in onStateChanged.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.HashMap;
import java.util.List;

public final class LifecycleEventAdapter implements StateChangeListener {
    public final int kind;

    public final Object target;

    public final Object next;

    public LifecycleEventAdapter(Lifecycle target, SavedStateRegistry inner) {
        this.kind = 1;
        this.target = target;
        this.next = inner;
    }

    public LifecycleEventAdapter(DefaultLifecycleObserver defaultLifecycleObserver, StateChangeListener nextAdapter) {
        this.kind = 0;
        // A null observer fails here with NullPointerException.
        defaultLifecycleObserver.getClass();
        this.target = defaultLifecycleObserver;
        this.next = nextAdapter;
    }

    /**
     * The eventCallback argument is not stored; next holds the lifecycle to unregister from on
     * destroy.
     */
    public LifecycleEventAdapter(LifecycleAwareComponent component, ObserverHolder eventCallback, Lifecycle finalLifecycle) {
        this.kind = 2;
        this.target = component;
        this.next = finalLifecycle;
    }

    public LifecycleEventAdapter(LifecycleObserver observer) {
        this.kind = 3;
        this.target = observer;
        // Reads the registry for this observer's class from the shared cache and builds one
        // through create when the cache has no entry.
        ObserverRegistryCache cache = ObserverRegistryCache.shared;
        Class observerClass = observer.getClass();
        ObserverRegistry resInfo = (ObserverRegistry) cache.registries.get(observerClass);
        if (resInfo == null) {
            resInfo = cache.create(observerClass, null);
        }
        this.next = resInfo;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
    switch (this.kind) {
        case 0:
            Object target1 = this.target;
            DefaultLifecycleObserver observer = (DefaultLifecycleObserver) target1;
            switch (event) {
                case ON_CREATE:
                    observer.onCreate(owner);
                    break;

                case ON_START:
                    observer.onStart(owner);
                    break;

                case ON_RESUME:
                    observer.onResume(owner);
                    break;

                case ON_PAUSE:
                    observer.onPause(owner);
                    break;

                case ON_STOP:
                    observer.onStop(owner);
                    break;

                case ON_DESTROY:
                    observer.onDestroy(owner);
                    break;

                case ON_ANY:
                    // ON_ANY is rejected, and so is any unexpected event; both return before the
                    // next listener runs.
                    MultiHandler.throwIllegalArgument("ON_ANY must not been send by anybody");
                    return;

                default:
                    FeatureInitializer.throwProtocolException();
                    return;
            }
            // The next listener runs only after the observer handled a real event, and a null next
            // ends the chain.
            target1 = this.next;
            if (target1 != null) {
                ((StateChangeListener) target1).onStateChanged(owner, event);
            }
            return;

        case 1:
            target1 = this.target;
            // Every event other than ON_START is ignored; the adapter removes itself before
            // notifying the registry so later starts do not reach it.
            if (event == LifecycleEvent.ON_START) {
                ((Lifecycle) target1).removeObserver(this);
                ((SavedStateRegistry) this.next).onLifecycleStarted();
            }
            return;

        case 2:
            target1 = this.target;
            LifecycleAwareComponent component = (LifecycleAwareComponent) target1;
            switch (event) {
                case ON_START:
                case ON_STOP:
                    // ON_START passes true and ON_STOP passes false; events other than these and
                    // ON_DESTROY are ignored.
                    component.setLifecycleActive(event == LifecycleEvent.ON_START);
                    break;

                case ON_DESTROY:
                    // The component is told of the destroy before this adapter unregisters from
                    // the lifecycle held in next.
                    component.onLifecycleDestroyed();
                    ((Lifecycle) this.next).removeObserver(this);
                    break;

                default:
                    break;
            }
            return;

        default:
            target1 = this.next;
            // Calls the methods registered for this event first, then those registered for ON_ANY,
            // passing the actual event to both.
            HashMap methodsByEvent = ((ObserverRegistry) target1).methodsByEvent;
            Object target = this.target;
            List eventObservers = (List) methodsByEvent.get(event);
            ObserverRegistry.invokeObservers(eventObservers, owner, event, target);
            List anyObservers = (List) methodsByEvent.get(LifecycleEvent.ON_ANY);
            ObserverRegistry.invokeObservers(anyObservers, owner, event, target);
            return;
    }
}
}
