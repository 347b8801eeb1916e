/*
 * Abstract holder of the minimum and maximum small item sizes, with plain accessors and no check
 * that min stays below max. The strategy type defaults to CONTAINED.
 */
package unnamed;

public abstract class ItemSizeConfig {
    public float smallItemSizeMin;
    public float smallItemSizeMax;

    public ItemStrategyType getStrategyType() {
        return ItemStrategyType.CONTAINED;
    }

    public float getSmallItemSizeMax() {
        return this.smallItemSizeMax;
    }

    public float getSmallItemSizeMin() {
        return this.smallItemSizeMin;
    }

    public void setSmallItemSizeMax(float f) {
        this.smallItemSizeMax = f;
    }

    public void setSmallItemSizeMin(float f) {
        this.smallItemSizeMin = f;
    }
}
