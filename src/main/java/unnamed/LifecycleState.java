/*
 * Three named lifecycle constants, compared by identity; toString returns the name.
 */
package unnamed;

public final class LifecycleState {
    public static final LifecycleState DESTROYED = new LifecycleState("DESTROYED");
    public static final LifecycleState DISABLED = new LifecycleState("DISABLED");
    public static final LifecycleState ENABLED = new LifecycleState("ENABLED");
    public final String name;

    /**
     * The constructor is public, so a new instance is a distinct object from the constants even
     * when it has the same name.
     */
    public LifecycleState(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
