/*
 * Abstract pair of accessors for a library's name and version string.
 */
package unnamed;

public abstract class LibraryInfo {
    public abstract String getLibraryName();
    public abstract String getVersion();
}
