/*
 * Supplies Settings either as a Play services Task or synchronously.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface SettingsProvider {
    Task<Settings> getSettingsAsync();

    Settings getSettingsSync();
}
