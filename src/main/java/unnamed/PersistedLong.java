/*
 * Long preference with a lazy cache: the first get reads the key from the shared preferences,
 * falling back to the default when the key is absent, and later gets return the cached field. set
 * writes through with apply, which is asynchronous, and updates the cache at once.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

public final class PersistedLong {
    public boolean loaded;
    public final String key;
    public final MeasurementPrefs prefs;
    public long value;
    public final long defaultValue;

    public PersistedLong(MeasurementPrefs prefs2, String key2, long defaultValue2) {
        Objects.requireNonNull(prefs2);
        this.prefs = prefs2;
        Checks.checkNotNull(key2);
        this.key = key2;
        this.defaultValue = defaultValue2;
    }

    public final long get() {
        // loaded guards that single read, so repeated gets never touch the preferences again.
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.prefs.getSharedPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void set(long value2) {
        SharedPreferences.Editor editor = this.prefs.getSharedPreferences().edit();
        editor.putLong(this.key, value2);
        editor.apply();
        this.value = value2;
    }
}
