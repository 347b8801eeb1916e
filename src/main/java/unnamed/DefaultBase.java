/*
 * Abstract base that builds its ServiceStub parent with a null argument.
 */
package unnamed;

public abstract class DefaultBase extends ServiceStub implements HealthStub {
    public static final int DEFAULT_VALUE;

    protected DefaultBase() {
        super(null);
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
