/*
 * Supplies the installation id asynchronously, as a Task that completes with the id string.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface InstallationIdProvider {
    Task<String> getId();
}
