/*
 * Serial descriptor whose inline flag is set to true by its constructor and reported by isInline.
 * Equality requires another w45 with the same serial name, type parameter descriptors and element
 * count. After that, every element must match in serial name and kind. The hash is the superclass
 * hash times 31.
 */
package unnamed;

import java.util.Arrays;

public final class w45 extends InlineSerialDescriptor {
    public final boolean inlineFlag;

    public w45(String str, DescriptorContext descriptorContext) {
        super(str, descriptorContext, 1);
        this.inlineFlag = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof w45) {
                // Only the other object's flag is tested here; this object's flag is always true
                // after construction.
                if (Equality.isEqual(getSerialName(), ((Descriptor) obj).getSerialName()) && ((w45) obj).inlineFlag && Arrays.equals(getTypeParameterDescriptors$kotlinx_serialization_core(), ((w45) obj).getTypeParameterDescriptors$kotlinx_serialization_core()) && getElementsCount() == ((Descriptor) obj).getElementsCount()) {
                    int elementsCount = getElementsCount();
                    // Example: two descriptors with the same name and two elements that differ
                    // only in element 1's kind return false on the second pass.
                    for (int i = 0; i < elementsCount; i++) {
                        if (!Equality.isEqual(elementAt(i).getSerialName(), ((Descriptor) obj).elementAt(i).getSerialName()) || !Equality.isEqual(elementAt(i).getKind(), ((Descriptor) obj).elementAt(i).getKind())) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31;
    }

    @Override
    public final boolean isInline() {
        return this.inlineFlag;
    }
}
