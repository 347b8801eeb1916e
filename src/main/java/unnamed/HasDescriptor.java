/*
 * Combines DescriptorProvider and FieldsHolder and narrows getDescriptor to return a Descriptor.
 */
package unnamed;

public interface HasDescriptor extends DescriptorProvider, FieldsHolder {
    @Override
    Descriptor getDescriptor();
}
