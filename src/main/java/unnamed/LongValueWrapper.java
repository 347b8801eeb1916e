/*
 * Builder-side view that reads the long value from its wrapped message.
 */
package unnamed;

public final class LongValueWrapper extends GeneratedBuilder implements LongValueProvider {
    public LongValueWrapper(BuilderParent2 builderParent2) {
        super(builderParent2);
    }

    @Override
    public long getValue() {
        // Casts instance, so it must hold a LongValueMessage.
        return ((LongValueMessage) this.instance).getValue();
    }
}
