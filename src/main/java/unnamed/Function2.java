package unnamed;

/**
 * A function of one argument.
 */
public interface Function2 {

    /**
     * Evaluates `object` for equality with this function.
     */
    @Override
    boolean equals(Object object);

    /**
     * Applies the function to the given input and returns the result.
     */
    Object apply(Object input);

}
