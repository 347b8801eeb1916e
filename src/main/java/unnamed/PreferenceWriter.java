/*
 * A Runnable that carries a key and a value and acts according to kind. Kind 0 stores the value as
 * a string in PreferenceStore's SharedPreferences. Any other kind logs a suggested event with the
 * key, the value and an empty float array.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;

public final class PreferenceWriter implements Runnable {
    public final int kind;
    public final String key;
    public final String value;

    public PreferenceWriter(int i, String str, String str2) {
        this.kind = i;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.value;
        String str2 = this.key;
        switch (i) {
            case 0:
                // Skipped while CrashShield lists PreferenceStore; any throwable in this block is
                // handed to CrashShield instead of escaping run.
                if (!CrashShield.crashingClasses.contains(PreferenceStore.class)) {
                    try {
                        // Initializes the store on first use, before its static preferences are
                        // read.
                        if (!PreferenceStore.initialized.get()) {
                            PreferenceStore.instance.initialize();
                        }
                        SharedPreferences sharedPreferences = PreferenceStore.sharedPreferences;
                        if (sharedPreferences != null) {
                            // apply queues the disk write, so run can return before the value is
                            // persisted.
                            sharedPreferences.edit().putString(str2, str).apply();
                        } else {
                            // If the preferences are still null, this helper raises an exception,
                            // which the catch below passes to CrashShield. The throw null only
                            // satisfies the compiler's flow checks.
                            DateUtils3.throwUninitializedProperty("sharedPreferences");
                            throw null;
                        }
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(PreferenceStore.class, th);
                    }
                }
                return;
            default:
                HashSet hashSet = EventRegistry.events;
                FeatureDispatcher.logSuggestedEvent(str2, str, new float[0]);
                return;
        }
    }
}
