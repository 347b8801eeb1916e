/*
 * When the class loads, the descriptors from owa.a, twa.a, jwa.a and ywa.a are collected into one
 * set. isInlineDescriptor reports true only when the given descriptor flags itself inline and is
 * also in that set.
 */
package unnamed;

import java.util.Set;

public abstract class InlineDescriptorChecker {
    public static final Set inlineDescriptors;

    static {
        Descriptor elementDescriptor;
        Descriptor elementDescriptor2;
        Descriptor elementDescriptor3;
        Descriptor elementDescriptor4;
        elementDescriptor = owa.a.getDescriptor();
        elementDescriptor2 = twa.a.getDescriptor();
        elementDescriptor3 = jwa.a.getDescriptor();
        elementDescriptor4 = ywa.a.getDescriptor();
        inlineDescriptors = ArrayUtils.toSet(new Descriptor[]{elementDescriptor, elementDescriptor2, elementDescriptor3, elementDescriptor4});
    }

    // True only for inline descriptors contained in the known set.
    public static final boolean isInlineDescriptor(Descriptor descriptor) {
        // getClass() throws NullPointerException on a null descriptor, so null input fails instead
        // of returning false.
        descriptor.getClass();
        // isInline is checked first and short-circuits, so the set lookup runs only for inline
        // descriptors, and membership depends on the descriptors' equals.
        return descriptor.isInline() && inlineDescriptors.contains(descriptor);
    }
}
