/*
 * Checked exception raised when a call's version requirement fails. It keeps the remote and
 * minimum versions as fields and builds its message from both through
 * GeneratedUtils.formatIntPair.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class VersionMismatchException extends ExecutionException {
    public final int minVersion;
    public final int remoteVersion;

    /**
     * The remote version comes first and the minimum second; swapping them at a call site
     * mislabels both the message and the getters.
     */
    public VersionMismatchException(int remoteVersion, int minVersion) {
        super(GeneratedUtils.formatIntPair(remoteVersion, minVersion, "Version requirements for calling the method was not met, remoteVersion: ", ", minVersion: "));
        this.remoteVersion = remoteVersion;
        this.minVersion = minVersion;
    }

    public int getMinVersion() {
        return this.minVersion;
    }

    public int getRemoteVersion() {
        return this.remoteVersion;
    }
}
