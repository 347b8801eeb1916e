/*
 * Immutable holder of an integer result code, readable by field or getter.
 */
package unnamed;

public final class InstallResult {
    public final int resultCode;

    public InstallResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getProfileInstallResultCode() {
        return resultCode;
    }
}
