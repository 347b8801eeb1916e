/*
 * A transition group with ordering 1 that holds a FadeTransition(2), then a bounds change that
 * does not resize its clip, then a FadeTransition(1).
 */
package unnamed;

public final class DefaultItemList extends TransitionGroup {
    public DefaultItemList() {
        setOrdering(1);
        addTransition(new FadeTransition(2));
        BoundsTransition boundsTransition = new BoundsTransition();
        boundsTransition.resizeClip = false;
        addTransition(boundsTransition);
        addTransition(new FadeTransition(1));
    }
}
