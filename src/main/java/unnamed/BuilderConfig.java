/*
 * Holds the settings for one builder: the application context taken from the given context, the
 * settings provider, a 15000 ms timeout, a fresh queue and the shared Constants2 strategy as
 * defaults.
 */
package unnamed;

import android.content.Context;

public final class BuilderConfig
{
    public final Context appContext;
    public boolean active;
    public FactoryRef callback;
    public final PlaybackRateSmoother queue;
    public final ConfigSource settingsProvider;
    public Constants2 strategy;
    public long timeoutMillis;
    public boolean paused;
    
    public BuilderConfig(final Context context, final ConfigSource settingsProvider) {
        this.appContext = context.getApplicationContext();
        this.settingsProvider = settingsProvider;
        this.timeoutMillis = 15000L;
        this.queue = new PlaybackRateSmoother();
        this.strategy = Constants2.INSTANCE;
    }
}
