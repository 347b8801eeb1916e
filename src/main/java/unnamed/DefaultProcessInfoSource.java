/*
 * Stateless ProcessInfoSource exposed as one shared instance that is created when the class loads.
 */
package unnamed;

public final class DefaultProcessInfoSource implements ProcessInfoSource {

    public static final DefaultProcessInfoSource INSTANCE;

    static {
        DefaultProcessInfoSource defaultProcessInfoSource = new DefaultProcessInfoSource();
        INSTANCE = defaultProcessInfoSource;
    }
}
