/*
 * Interface holding one shared constant, defaultLimiter, built as a ProviderConstants with 13.
 */
package unnamed;

public interface Defaults2 {
    ProviderConstants defaultLimiter = new ProviderConstants(13);
}
