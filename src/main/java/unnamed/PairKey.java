/*
 * Immutable key of two ints with value equality. DEFAULT is created once, during class loading,
 * from a WaterSync built with 8.
 */
package unnamed;

public final class PairKey {
    public static final PairKey DEFAULT;
    public final int first;
    public final int second;

    static {
        WaterSync alignmentTwo = new WaterSync(8);
        DEFAULT = new PairKey(alignmentTwo);
        ChannelMasks.mask(0);
        ChannelMasks.mask(1);
        ChannelMasks.mask(2);
        ChannelMasks.mask(3);
    }

    public PairKey(WaterSync alignmentTwo) {
        this.first = 0;
        this.second = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PairKey) {
            PairKey pairKey = (PairKey) obj;
            if (this.first == pairKey.first && this.second == pairKey.second) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With first and second both zero, as the constructor sets them, this gives 16337 × 31 ×
        // 31 = 15,699,857. It reads only the fields that equals compares.
        return ((16337 + this.first) * 31 + this.second) * 31;
    }
}
