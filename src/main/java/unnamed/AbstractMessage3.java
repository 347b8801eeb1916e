/*
 * Abstract message base whose subclasses must supply their default instance.
 */
package unnamed;

public abstract class AbstractMessage3 implements MessageOrBuilder3 {
    @Override
    public abstract MessageDefault getDefaultInstanceForType();
}
