/*
 * A factory whose supports returns false for every class and whose create always throws
 * IllegalStateException.
 */
package unnamed;

public final class ThrowingViewModelFactory implements ModelFactory {
    @Override
    public final MessageOrBuilder2 create(Class viewModelClass) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean supports(Class viewModelClass) {
        return false;
    }
}
