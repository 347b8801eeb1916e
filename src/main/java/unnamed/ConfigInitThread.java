/*
 * Runs initialize with the keyword on a ConfigInitializer built from the given Context, on its own
 * thread once start() is called.
 */
package unnamed;

import android.content.Context;

public final class ConfigInitThread extends Thread {
    public final Context $context;
    public final String $keyword;

    public ConfigInitThread(ConfigOwner configOwner, Context context, String keyword) {
        this.$context = context;
        this.$keyword = keyword;
    }

    @Override
    public final void run() {
        new ConfigInitializer(this.$context, null).initialize(this.$keyword, null);
    }
}
