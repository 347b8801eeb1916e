/*
 * Immutable value snapshot of a builder's layout and config fields, with a shared DEFAULT built
 * from a fresh ConfigBuilder. A snapshot is made from a ConfigBuilder and can be turned back into
 * one with toBuilder, so changes go through a builder and come back as a new snapshot. equals and
 * hashCode cover the fields so snapshots can be compared or used as map keys.
 */
package unnamed;

public class ConfigSnapshot {
    /**
     * Built once, in the static block, from a builder left at its own defaults.
     */
    public static final ConfigSnapshot DEFAULT;
    public final int minWidth;
    public final int minHeight;
    public final int maxWidth;
    public final int maxHeight;
    public final int minDepth;
    public final int maxDepth;
    public final boolean fillWidth;
    public final boolean fillHeight;
    public final ArrayCollectionFactory startEdge;
    public final ArrayCollectionFactory endEdge;
    public final ArrayCollectionFactory topEdge;
    public final ArrayCollectionFactory bottomEdge;
    public final int maxCount;
    public final ArrayCollectionFactory baseline;
    public final int maxLines;
    public final ArrayCollectionFactory alignment;
    public final ConfigPolicy policy;
    public final ArrayCollectionFactory extraItems;
    public final boolean wrapEnabled;
    public final ArrayCollectionFactory decoration;
    public final int mode;
    public final FrozenMap entries;
    public final ArrayUnwrapper idSet;

    static {
        ConfigBuilder configBuilder = new ConfigBuilder();
        DEFAULT = new ConfigSnapshot(configBuilder);
        ComposeTraceUtils.combine(1, 2, 3, 4, 5);
        ComposeTraceUtils.combine(6, 7, 8, 9, 10);
        ComposeTraceUtils.combine(11, 12, 13, 14, 15);
        ComposeTraceUtils.combine(16, 17, 18, 19, 20);
        ComposeTraceUtils.combine(21, 22, 23, 24, 25);
        ComposeTraceUtils.combine(26, 27, 28, 29, 30);
        ComposeTraceUtils.combine(31, 32, 33, 34, 35);
        ChannelMasks.mask(36);
        ChannelMasks.mask(37);
        ChannelMasks.mask(38);
    }

    /**
     * Takes every field from the builder; entries and idSet go through copyOf, while all the other
     * fields are assigned directly.
     */
    public ConfigSnapshot(ConfigBuilder builder) {
        this.minWidth = builder.minWidth;
        this.minHeight = builder.minHeight;
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.minDepth = builder.minDepth;
        this.maxDepth = builder.maxDepth;
        this.fillWidth = builder.fillWidth;
        this.fillHeight = builder.fillHeight;
        this.startEdge = builder.startEdge;
        this.endEdge = builder.endEdge;
        this.topEdge = builder.topEdge;
        this.bottomEdge = builder.bottomEdge;
        this.maxCount = builder.maxCount;
        this.baseline = builder.baseline;
        this.maxLines = builder.maxLines;
        this.alignment = builder.alignment;
        this.policy = builder.policy;
        this.extraItems = builder.extraItems;
        this.wrapEnabled = builder.wrapEnabled;
        this.decoration = builder.decoration;
        this.mode = builder.mode;
        this.entries = FrozenMap.copyOf(builder.entries);
        this.idSet = ArrayUnwrapper.copyOf(builder.idSet);
    }

    /**
     * Round trip: the builder made with the int constructor is filled from this snapshot by
     * copyFrom, so new ConfigSnapshot(toBuilder()) should equal this snapshot.
     */
    public ConfigBuilder toBuilder() {
        ConfigBuilder configBuilder = new ConfigBuilder(0);
        configBuilder.copyFrom(this);
        return configBuilder;
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals a plain
     * ConfigSnapshot. entries is compared through CredentialBundleParser.equalMaps rather than its
     * own equals, and the others by == or equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigSnapshot configSnapshot = (ConfigSnapshot) o;
        return this.minWidth == configSnapshot.minWidth && this.minHeight == configSnapshot.minHeight && this.maxWidth == configSnapshot.maxWidth && this.maxHeight == configSnapshot.maxHeight && this.fillHeight == configSnapshot.fillHeight && this.minDepth == configSnapshot.minDepth && this.maxDepth == configSnapshot.maxDepth && this.fillWidth == configSnapshot.fillWidth && this.startEdge.equals(configSnapshot.startEdge) && this.endEdge.equals(configSnapshot.endEdge) && this.topEdge.equals(configSnapshot.topEdge) && this.bottomEdge.equals(configSnapshot.bottomEdge) && this.maxCount == configSnapshot.maxCount && this.baseline.equals(configSnapshot.baseline) && this.maxLines == configSnapshot.maxLines && this.alignment.equals(configSnapshot.alignment) && this.policy.equals(configSnapshot.policy) && this.decoration.equals(configSnapshot.decoration) && this.extraItems.equals(configSnapshot.extraItems) && this.wrapEnabled == configSnapshot.wrapEnabled && this.mode == configSnapshot.mode && CredentialBundleParser.equalMaps(this.entries, configSnapshot.entries) && this.idSet.equals(configSnapshot.idSet);
    }

    /**
     * Folds the fields together in a base-31 hash starting from minWidth + 31. Some steps multiply
     * by 961 (31 squared) or 28629151 (31 to the fifth), and one adds the fixed 29791 (31 cubed),
     * in place of a field. policy is compared in equals but never feeds the hash, so equal
     * snapshots still hash alike. Example: minWidth 0 and minHeight 2 give 31 * 31 + 2 = 963
     * before maxWidth is added.
     */
    @Override
    public int hashCode() {
        int result = this.minWidth + 31;
        return (((((((((((((((((((((((((((((((((((((((((((result * 31) + this.minHeight) * 31) + this.maxWidth) * 31) + this.maxHeight) * 28629151) + (this.fillHeight ? 1 : 0)) * 31) + this.minDepth) * 31) + this.maxDepth) * 31) + (this.fillWidth ? 1 : 0)) * 31) + this.startEdge.hashCode()) * 31) + this.endEdge.hashCode()) * 31) + this.topEdge.hashCode()) * 961) + this.bottomEdge.hashCode()) * 961) + this.maxCount) * 31) + this.baseline.hashCode()) * 31) + this.maxLines) * 31) + this.alignment.hashCode()) * 31) + 29791) * 961) + this.extraItems.hashCode()) * 961) + (this.wrapEnabled ? 1 : 0)) * 31) + this.decoration.hashCode()) * 31) + this.mode) * 28629151) + this.entries.hashCode()) * 31) + this.idSet.hashCode();
    }
}
