/*
 * Value object for a ring display. It holds three text values and a raw slice list that setters
 * can replace, plus a fixed indicator flag, an indicator value and a color-fill flag. Equality,
 * hashing and toString cover all seven fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class RingLayoutUpdateModel {
    /**
     * These three fields are final and have no setters; only the indicator value has a getter.
     */
    public final boolean isColorFill;
    public final boolean isWaterIndicator;
    public final int waterIndicatorValue;
    public String percentage;
    public String dailyFill;
    public String remainingValue;
    /**
     * The list passed in is stored by reference, so later changes made through that list show up
     * in equals and hashCode.
     */
    public ArrayList sliceList;

    public RingLayoutUpdateModel(String percentage, String dailyFill, String remainingValue, ArrayList sliceList, boolean isWaterIndicator, int waterIndicatorValue, boolean isColorFill) {
        this.percentage = percentage;
        this.dailyFill = dailyFill;
        this.remainingValue = remainingValue;
        this.sliceList = sliceList;
        this.isWaterIndicator = isWaterIndicator;
        this.waterIndicatorValue = waterIndicatorValue;
        this.isColorFill = isColorFill;
    }

    public final String getPercentage() {
        return this.percentage;
    }

    /**
     * Setters change the hash, so an instance must not be mutated while it is a key in a
     * hash-based collection.
     */
    public final void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public final String getDailyFill() {
        return this.dailyFill;
    }

    public final void setDailyFill(String dailyFill) {
        this.dailyFill = dailyFill;
    }

    public final String getRemainingValue() {
        return this.remainingValue;
    }

    public final void setRemainingValue(String remainingValue) {
        this.remainingValue = remainingValue;
    }

    public final ArrayList getSliceList() {
        return this.sliceList;
    }

    public final void setSliceList(ArrayList sliceList) {
        this.sliceList = sliceList;
    }

    public final int getWaterIndicatorValue() {
        return this.waterIndicatorValue;
    }


    @Override
    public final int hashCode() {
        // hashCode requires percentage and sliceList to be non-null, since both are dereferenced
        // directly. dailyFill and remainingValue go through Objects.hashCode, which gives 0 for
        // null.
        int result = this.percentage.hashCode();
        // Standard 31-multiplier chain in constructor order. For example, a running result of 5
        // with a null dailyFill becomes 5*31+0=155.
        result = result * 31 + Objects.hashCode(this.dailyFill);
        result = result * 31 + Objects.hashCode(this.remainingValue);
        result = result * 31 + this.sliceList.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = result * 31 + Boolean.hashCode(this.isWaterIndicator);
        result = result * 31 + this.waterIndicatorValue;
        return result * 31 + Boolean.hashCode(this.isColorFill);
    }



    /**
     * Reference fields go through Objects.equals and primitives through ==, in
     * constructor order.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RingLayoutUpdateModel)) {
            return false;
        } else {
            // Reassigning other keeps its declared type Object, so each comparison below casts
            // again.
            other = (RingLayoutUpdateModel) other;
            if (!Objects.equals(this.percentage, ((RingLayoutUpdateModel) other).percentage)) {
                return false;
            } else if (!Objects.equals(this.dailyFill, ((RingLayoutUpdateModel) other).dailyFill)) {
                return false;
            } else if (!Objects.equals(this.remainingValue, ((RingLayoutUpdateModel) other).remainingValue)) {
                return false;
            } else if (!Objects.equals(this.sliceList, ((RingLayoutUpdateModel) other).sliceList)) {
                return false;
            } else if (this.isWaterIndicator != ((RingLayoutUpdateModel) other).isWaterIndicator) {
                return false;
            } else if (this.waterIndicatorValue != ((RingLayoutUpdateModel) other).waterIndicatorValue) {
                return false;
            } else {

                return this.isColorFill == ((RingLayoutUpdateModel) other).isColorFill;
            }
        }
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order; the slice list appears in ArrayList's bracketed
        // element format.
        String percentage = this.percentage;
        String dailyFill = this.dailyFill;
        String remainingValue = this.remainingValue;
        ArrayList sliceList = this.sliceList;
        return "RingLayoutUpdateDateModel(percentage=" + percentage + ", dailyFill=" + dailyFill
                + ", remainingValue=" + remainingValue + ", sliceList=" + sliceList
                + ", isWaterIndicator=" + this.isWaterIndicator + ", waterIndicatorValue=" + this.waterIndicatorValue
                + ", isColorFill=" + this.isColorFill + ")";
    }
}
