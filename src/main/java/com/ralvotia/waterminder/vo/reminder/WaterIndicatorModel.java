/*
 * Pairs a minute count with a percentage as two mutable ints, with no range checks on either
 * value.
 */
package com.ralvotia.waterminder.vo.reminder;

public final class WaterIndicatorModel {
    public static final int $stable = 8;
    private int min;
    private int percentage;

    public WaterIndicatorModel(int min, int percentage) {
        this.min = min;
        this.percentage = percentage;
    }

    public final int getMin() {
        return this.min;
    }

    public final int getPercentage() {
        return this.percentage;
    }

    public final void setMin(int min) {
        this.min = min;
    }

    public final void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
