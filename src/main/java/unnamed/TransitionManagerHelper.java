/*
 * Begins a deferred transition on a laid-out scene root that is not already pending. It pauses
 * transitions already running on that root and captures start values on a clone of the given or
 * default transition. It then registers an AnimationCompat as attach-state and pre-draw listener
 * to carry the transition on. Running transitions are kept per thread, in a map held through a
 * weak reference.
 */
package unnamed;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManagerHelper {
    public static final DefaultItemList defaultTransition = new DefaultItemList();
    public static final ThreadLocal runningTransitionsHolder = new ThreadLocal();
    public static final ArrayList sceneRoots = new ArrayList();

    public static void beginTransition(ViewGroup sceneRoot, Event2 event2) {
        ArrayList arrayList = sceneRoots;
        // A root still listed in sceneRoots cannot begin again, and a root not yet laid out is
        // skipped.
        if (!arrayList.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            arrayList.add(sceneRoot);
            if (event2 == null) {
                event2 = defaultTransition;
            }
            // Values are captured on the clone, not on the passed or shared default transition.
            Event2 eventClone = event2.clone();
            ArrayList arrayList2 = (ArrayList) getRunningTransitions().get(sceneRoot);
            if (arrayList2 != null && arrayList2.size() > 0) {
                int size = arrayList2.size();
                int i = 0;
                while (i < size) {
                    Object running = arrayList2.get(i);
                    i++;
                    ((Event2) running).pause(sceneRoot);
                }
            }
            eventClone.captureValues(sceneRoot, true);
            // Only a root without a current-scene tag gets the listener; otherwise
            // handleExistingScene is called.
            if (sceneRoot.getTag(TransitionViewIds.transition_current_scene) == null) {
                sceneRoot.setTag(TransitionViewIds.transition_current_scene, null);
                AnimationCompat animationCompat = new AnimationCompat();
                animationCompat.transition = eventClone;
                animationCompat.sceneRoot = sceneRoot;
                sceneRoot.addOnAttachStateChangeListener(animationCompat);
                sceneRoot.getViewTreeObserver().addOnPreDrawListener(animationCompat);
                return;
            }
            RuntimeChecks.handleExistingScene();
        }
    }

    /**
     * Returns this thread's map, creating an empty one when none exists or the weak reference was
     * cleared, so the map can be collected when nothing else holds it.
     */
    public static IndexedMap getRunningTransitions() {
        WeakReference weakReference = (WeakReference) runningTransitionsHolder.get();
        if (weakReference != null) {
            IndexedMap indexedMap = (IndexedMap) weakReference.get();
            if (indexedMap != null) {
                return indexedMap;
            }
        }
        IndexedMap indexedMap2 = new IndexedMap(0);
        runningTransitionsHolder.set(new WeakReference(indexedMap2));
        return indexedMap2;
    }
}
