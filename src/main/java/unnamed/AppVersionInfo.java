/*
 * Abstract holder for a build version string, a platform code and a version string.
 */
package unnamed;

public abstract class AppVersionInfo {
    public abstract String getBuildVersion();

    public abstract int getPlatform();

    public abstract String getVersion();
}
