package unnamed;

/**
 * Both fields are assigned from outside. bandwidthMeter must be set before getBandwidthMeter is
 * called.
 */
public abstract class MediaRenderer {
    public PlaybackRunner stateHolder;
    public BandwidthMeter bandwidthMeter;

    public abstract void reset();

    /** Gets the {@link BandwidthMeter} this renderer can use. */
    public final BandwidthMeter getBandwidthMeter() {
        // Throws NullPointerException while bandwidthMeter is unset instead of returning null.
        bandwidthMeter.getClass();
        return this.bandwidthMeter;
    }

    /** Returns {@link ConfigSnapshot#DEFAULT}. */
    public ConfigSnapshot getParameters() {
        return ConfigSnapshot.DEFAULT;
    }

    /**
     * The default ignores its argument, so getParameters keeps returning DEFAULT unless both
     * methods are overridden.
     */
    public void setParameters(ConfigSnapshot parameters) {}

    public RendererCapabilitiesListener getRendererCapabilitiesListener() {
        return null;
    }

    /**
     * Notification that the audio attributes have changed.
     *
     * @param audioAttributes The audio attributes.
     */
    public void setAudioAttributes(AudioAttributes audioAttributes) {}
}
