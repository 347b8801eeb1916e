package com.ralvotia.waterminder.appfunctions.hydration;

import unnamed.ComposeTraceUtils;
import unnamed.GeneratedUtils;

/**
 * Snapshot of intake measured against the goal. unit and coachingMessage must be non-null, since
 * equals and hashCode dereference them.
 */
public final class HydrationProgress {

    public final String unit;

    public final String coachingMessage;

    public final double consumedValue;
    public final double goalValue;
    public final double remainingValue;
    public final int percentage;
    public final boolean goalReached;

    /**
     * The order is consumed, goal, remaining, percentage, unit, goalReached, coachingMessage.
     * goalReached sits between the two strings, so positional callers must match it.
     */
    public HydrationProgress(double consumedValue, double goalValue, double remainingValue, int percentage, String unit, boolean goalReached, String coachingMessage) {
        this.consumedValue = consumedValue;
        this.goalValue = goalValue;
        this.remainingValue = remainingValue;
        this.percentage = percentage;
        this.unit = unit;
        this.goalReached = goalReached;
        this.coachingMessage = coachingMessage;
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
        if (!(o instanceof HydrationProgress)) {
            return false;
        }
        HydrationProgress other = (HydrationProgress) o;
        // Double.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0. A remainingValue of
        // -0.0 will not equal one of 0.0.
        return Double.compare(this.consumedValue, other.consumedValue) == 0
                && Double.compare(this.goalValue, other.goalValue) == 0
                && Double.compare(this.remainingValue, other.remainingValue) == 0
                && this.percentage == other.percentage
                && this.unit.equals(other.unit)
                && this.goalReached == other.goalReached
                && this.coachingMessage.equals(other.coachingMessage);
    }

    @Override
    public final int hashCode() {
        // The hash is seeded from consumedValue and then folds the other six fields in equals
        // order. Keep both lists in step.
        int result = GeneratedUtils.combineDouble(Double.hashCode(this.consumedValue) * 31, 31, this.goalValue);
        result = GeneratedUtils.combineDouble(result, 31, this.remainingValue);
        result = ComposeTraceUtils.combineInt(this.percentage, result, 31);
        result = ComposeTraceUtils.combineString(result, 31, this.unit);
        result = ComposeTraceUtils.combineBoolean(result, 31, this.goalReached);
        return this.coachingMessage.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "HydrationProgress(consumedValue=" + this.consumedValue + ", goalValue=" + this.goalValue
                + ", remainingValue=" + this.remainingValue + ", percentage=" + this.percentage + ", unit="
                + this.unit + ", goalReached=" + this.goalReached + ", coachingMessage=" + this.coachingMessage + ")";
    }
}
