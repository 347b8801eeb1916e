/*
 * Contract for objects that report a public feature name as a string.
 */
package unnamed;

public interface FeatureNameProvider {
    String getPublicFeatureName();
}
