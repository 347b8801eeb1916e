/*
 * Abstract builder base whose subclasses must supply the default message instance.
 */
package unnamed;

public abstract class AbstractProtoBuilder implements MessageBuilderView {
    @Override
    public abstract DefaultMessage getDefaultInstanceForType();
}
