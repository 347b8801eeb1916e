/*
 * Builds a SharedPrefsMigration for a context and a name. Every call hands it the shared
 * migratedKeys set through a MigrationKeysLambda and a fresh migration function.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class DataStoreFactory {
    /**
     * Static and mutable, so every migration built by create shares this one set, kept in
     * insertion order.
     */
    public static final LinkedHashSet migratedKeys = new LinkedHashSet();

    public static SharedPrefsMigration create(Context context, String str) {
        LinkedHashSet set = migratedKeys;
        MigrationKeysLambda keysLambda = new MigrationKeysLambda(set, null, 1);
        TriFunction migrationFunction = getMigrationFunction();
        Set<String> migrateAllKeys = MigrationKeyDefaults.getMIGRATE_ALL_KEYS();
        return new SharedPrefsMigration(context, str, migrateAllKeys, keysLambda, migrationFunction);
    }

    public static final Set<String> getMIGRATE_ALL_KEYS() {
        return migratedKeys;
    }

    private static final TriFunction getMigrationFunction() {
        return new MigrationFunctionLambda(3, null);
    }
}
