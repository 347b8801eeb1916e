/*
 * Supplies an InstallIds value to callers through a single getter.
 */
package unnamed;

public interface InstallIdsProvider {
  InstallIds getInstallIds();
}
