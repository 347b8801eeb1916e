package unnamed;

/**
 * A single shared instance of a Behavior subclass that adds no members of its own.
 */
public final class SharedInstance extends Behavior {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
