/*
 * A serial descriptor of enum kind whose element descriptors are built lazily on first lookup by
 * index. Equality checks the kind, serial name and element names. Hashing combines only the serial
 * name and element names, so two equal descriptors hash alike.
 */
package unnamed;

public final class EnumDescriptorImpl extends InlineSerialDescriptor {
    public final EnumKind kind = EnumKind.INSTANCE;
    public final LazyValue elementDescriptorsLazy;

    public EnumDescriptorImpl(String str, int i) {
        super(str, null, i);
        ElementDescriptorsInitializer initializer = new ElementDescriptorsInitializer(i, str, this);
        // The initializer receives the element count, the name and this descriptor, and it runs
        // only when getElementDescriptors is first called.
        this.elementDescriptorsLazy = new LazyValue(initializer);
    }

    private final Descriptor[] getElementDescriptors() {
        return (Descriptor[]) this.elementDescriptorsLazy.getValue();
    }

    @Override
    public final Descriptor elementDescriptorAt(int i) {
        // An index outside the element count fails on the array access.
        return getElementDescriptors()[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Descriptor)) {
            return false;
        }
        Descriptor descriptor = (Descriptor) obj;
        // The other object needs the same enum kind instance as well as matching names, so a
        // descriptor of a different kind with the same names is not equal.
        return descriptor.getKind() == this.kind && ObjectChecks.areEqual(getSerialName(), descriptor.getSerialName()) && ObjectChecks.areEqual(DescriptorUtils.elementNames(this), DescriptorUtils.elementNames(descriptor));
    }

    @Override
    public Behavior getKind() {
        return this.kind;
    }

    @Override
    public final int hashCode() {
        int iHashCode = getSerialName().hashCode();
        int i = 1;
        // Walks the indices 0 to count-1 in order. For the names "A" and "B", i becomes
        // 31*1+65=96, then 96*31+66=3042, and the result is the serial name's hash times 31 plus
        // 3042.
        for (int elementsCount = getElementsCount(); elementsCount > 0; elementsCount--) {
            String elementName = elementNameAt(getElementsCount() - elementsCount);
            i = (i * 31) + (elementName == null ? 0 : elementName.hashCode());
        }
        return iHashCode * 31 + i;
    }

    @Override
    public final String toString() {
        // Wraps the element list in the serial name and parentheses, with ", " between items.
        return ListUtils.joinToString(new ArrayIterableWrapper(this, 7), ", ", getSerialName() + '(', ")", null, 56);
    }
}
