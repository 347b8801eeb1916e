/*
 * Overrides the inherited getDefaultInstanceForType so that implementers must return bn6.
 */
package unnamed;

public interface DefaultInstanceProvider2 extends gn6 {
    @Override
    bn6 getDefaultInstanceForType();
}
