/*
 * Declares three abstract String getters: arch, build ID and library name.
 */
package unnamed;

public abstract class NativeLibraryInfo {
    public abstract String getArch();

    public abstract String getBuildId();

    public abstract String getLibraryName();
}
