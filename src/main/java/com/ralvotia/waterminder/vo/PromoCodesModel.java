/*
 * Read-only promo code record whose values are filled in from outside the constructor; only the
 * usage count has a setter.
 */
package com.ralvotia.waterminder.vo;

import java.util.Date;

public final class PromoCodesModel {
    public static final int $stable = 8;
    private final String description;
    private int limitCount;
    private final String promo;
    private final String uniqueId;
    private int usageCount;
    private Date validDate;

    /**
     * Fixes description, promo and uniqueId to the empty string in final fields, while limitCount
     * and usageCount start at 0 and validDate at null.
     */
    public PromoCodesModel() {
        String str = "";
        this.description = str;
        this.promo = str;
        this.uniqueId = str;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getLimitCount() {
        return this.limitCount;
    }

    public final String getPromo() {
        return this.promo;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final int getUsageCount() {
        return this.usageCount;
    }

    public final Date getValidDate() {
        return this.validDate;
    }

    /**
     * The only setter here, so usage can be updated while the limit stays as loaded.
     */
    public final void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }
}
