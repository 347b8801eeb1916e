package unnamed;

/**
 * Resolves a name string from a SearchFilter and an input string.
 */
public interface StringResolver {
    String resolveName(SearchFilter searchFilter, String str);
}
