package com.ralvotia.waterminder.appfunctions.hydration;

import unnamed.ComposeTraceUtils;
import unnamed.GeneratedUtils;

/**
 * Immutable progress for one date, with a date string and a label alongside the progress values.
 * Fields are declared in a different order from the constructor. Equality, hashing and toString
 * follow the constructor order.
 */
public final class DatedHydrationProgress {
    public final double consumedValue;
    public final String coachingMessage;
    public final String date;
    public final String dateLabel;
    public final boolean goalReached;
    public final double goalValue;
    public final int percentage;
    public final double remainingValue;
    public final String unit;

    /**
     * The constructor order is the order the serializer passes arguments. Swapping two same-typed
     * parameters would silently mix up values.
     */
    public DatedHydrationProgress(String date, String dateLabel, double consumedValue, double goalValue, double remainingValue, int percentage, String unit, boolean goalReached, String coachingMessage) {
        this.date = date;
        this.dateLabel = dateLabel;
        this.consumedValue = consumedValue;
        this.goalValue = goalValue;
        this.remainingValue = remainingValue;
        this.percentage = percentage;
        this.unit = unit;
        this.goalReached = goalReached;
        this.coachingMessage = coachingMessage;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDateLabel() {
        return this.dateLabel;
    }

    public final double getConsumedValue() {
        return this.consumedValue;
    }

    public final double getGoalValue() {
        return this.goalValue;
    }

    public final double getRemainingValue() {
        return this.remainingValue;
    }

    public final int getPercentage() {
        return this.percentage;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final boolean getGoalReached() {
        return this.goalReached;
    }

    public final String getCoachingMessage() {
        return this.coachingMessage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DatedHydrationProgress)) {
            return false;
        }
        DatedHydrationProgress datedHydrationProgress = (DatedHydrationProgress) o;
        // Double.compare makes NaN equal to itself and tells 0.0 from -0.0, consistent with the
        // hash. All four strings in this object are dereferenced directly, so a null one throws.
        if (!this.date.equals(datedHydrationProgress.date) || !this.dateLabel.equals(datedHydrationProgress.dateLabel) || Double.compare(this.consumedValue, datedHydrationProgress.consumedValue) != 0 || Double.compare(this.goalValue, datedHydrationProgress.goalValue) != 0 || Double.compare(this.remainingValue, datedHydrationProgress.remainingValue) != 0 || this.percentage != datedHydrationProgress.percentage || !this.unit.equals(datedHydrationProgress.unit) || this.goalReached != datedHydrationProgress.goalReached || !this.coachingMessage.equals(datedHydrationProgress.coachingMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded from date, then folds dateLabel and the other fields with 31 in
        // equals order. coachingMessage is added last. A null date or coachingMessage throws here.
        return ComposeTraceUtils.hashBoolean(ComposeTraceUtils.hashString(ComposeTraceUtils.hashInt(this.percentage, GeneratedUtils.hashDouble(GeneratedUtils.hashDouble(GeneratedUtils.hashDouble(ComposeTraceUtils.hashString(this.date.hashCode() * 31, 31, this.dateLabel), 31, this.consumedValue), 31, this.goalValue), 31, this.remainingValue), 31), 31, this.unit), 31, this.goalReached) + this.coachingMessage.hashCode();
    }

    @Override
    public final String toString() {
        return "DatedHydrationProgress(date=" + this.date + ", dateLabel=" + this.dateLabel + ", consumedValue=" + this.consumedValue + ", goalValue=" + this.goalValue + ", remainingValue=" + this.remainingValue + ", percentage=" + this.percentage + ", unit=" + this.unit + ", goalReached=" + this.goalReached + ", coachingMessage=" + this.coachingMessage + ")";
    }
}
