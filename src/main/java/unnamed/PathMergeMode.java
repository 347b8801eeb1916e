/*
 * Single-constant enum that pairs MergePathsApi19 with a minimum SDK version of 19.
 */
package unnamed;

public enum PathMergeMode {
    MergePathsApi19(19);

    public final int minRequiredSdkVersion;

    private PathMergeMode(int minRequiredSdkVersion2) {
        this.minRequiredSdkVersion = minRequiredSdkVersion2;
    }
}
