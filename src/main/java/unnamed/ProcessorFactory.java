/*
 * Implementations turn a ProcessorConfig and RequestBuilder into a SharedUtils.
 */
package unnamed;

public abstract class ProcessorFactory {
    public abstract SharedUtils create(ProcessorConfig config, RequestBuilder requestBuilder);
}
