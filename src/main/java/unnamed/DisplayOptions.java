/*
 * Option holder that keeps the application context of the given Context, starts in
 * DEFAULT_PROVIDER mode with a radius of 8.0f, and leaves loader unset.
 */
package unnamed;

import android.content.Context;

public final class DisplayOptions {
    public AchievementsHolder loader;
    public final Context appContext;
    public WaterSync mode;
    public BroadcastEventFactory style;
    public final float radius;

    public DisplayOptions(Context appContext) {
        this.appContext = appContext != null ? appContext.getApplicationContext() : null;
        this.mode = WaterSync.DEFAULT_PROVIDER;
        // style is set to FALLBACK only for a null context; otherwise it stays null.
        if (appContext == null) {
            this.style = BroadcastEventFactory.FALLBACK;
        }
        this.radius = 8.0f;
    }
}
