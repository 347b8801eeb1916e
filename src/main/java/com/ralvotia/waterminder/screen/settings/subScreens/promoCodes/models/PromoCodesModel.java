/*
 * Holds a single promo code record. The no-argument constructor sets the three text fields to
 * empty strings, leaves both counts at 0 and validDate null. Only usageCount can be changed after
 * construction.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models;

import java.util.Date;

public final class PromoCodesModel {
    public static final int $stable = 8;
    private final String description;
    private int limitCount;
    private final String promo;
    private final String uniqueId;
    private int usageCount;
    /**
     * Null after the no-argument constructor, and there is no setter, so callers of getValidDate
     * must handle null.
     */
    private Date validDate;

    public PromoCodesModel() {
        this.description = "";
        this.promo = "";
        this.uniqueId = "";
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

    public final void setUsageCount(int i) {
        this.usageCount = i;
    }

}
