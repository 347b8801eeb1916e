/*
 * Pairs a primary and a secondary output config, each given as an ImageInfo.
 */
package unnamed;

public abstract class DualOutConfigs {
    public abstract ImageInfo getPrimaryOutConfig();

    public abstract ImageInfo getSecondaryOutConfig();
}
