/*
 * Collection descriptor for arrays, reporting the serial name "kotlin.Array" around a single
 * element descriptor.
 */
package unnamed;

public final class ArraySerialDescriptor extends CollectionDescriptorBase {
    @Override
    public String getSerialName() {
        return "kotlin.Array";
    }

    public ArraySerialDescriptor(Descriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
