/*
 * Runs one step of app-locale startup, chosen by kind. Kind 0 hands stored locales to the platform
 * on API 33 and later. Kind 1 calls syncStoredLocales, kind 2 starts kind 3 on a pool thread, and
 * any other value calls Range2.size with the context.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleInitTask implements Runnable {
    public final int kind;
    public final Context context;

    public LocaleInitTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // A state other than 1, COMPONENT_ENABLED_STATE_ENABLED, means the hand-over
                    // has not run yet. Enabling the component afterwards marks it done, so later
                    // runs skip it.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        // Stored ids go to the system locale service only when no app locales are
                        // set, so locales the platform already holds are kept.
                        if (AppCompatDelegate.getApplicationLocales().impl.localeList.isEmpty()) {
                            String idsFromPreferences = CursorListHelper.getIdsFromPreferences(context);
                            Object objSystemService = context.getSystemService("locale");
                            if (objSystemService != null) {
                                AppLocalesHelper.setAppLocales(objSystemService, LocaleListParser.parse(idsFromPreferences));
                            }
                        }
                        // Flag value 1 is DONT_KILL_APP, so enabling the component does not stop
                        // the running app.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path, including older API levels and an already enabled component.
                AppCompatDelegate.localesInitialized = true;
                return;
            case 1:
                AppCompatDelegate.syncStoredLocales(context);
                return;
            case 2: {
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                TimeUnit unit = TimeUnit.MILLISECONDS;
                new ThreadPoolExecutor(0, 1, 0L, unit, queue).execute(new LocaleInitTask(context, 3));
                return;
            }
            default:
                Range2.size(context, new BoxedInt(0), Range2.DEFAULT, false);
                return;
        }
    }
}
