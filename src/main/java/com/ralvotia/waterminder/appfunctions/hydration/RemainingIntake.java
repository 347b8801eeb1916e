package com.ralvotia.waterminder.appfunctions.hydration;

import unnamed.ComposeTraceUtils;
import unnamed.GeneratedUtils;
import unnamed.StringFormatter;

/**
 * Goal progress without a consumed amount. unit and coachingMessage must be non-null, since equals
 * and hashCode call methods on them.
 */
public final class RemainingIntake {

    public final String unit;

    public final String coachingMessage;

    public final double remainingValue;
    public final double goalValue;
    public final int percentage;
    public final boolean goalReached;

    /**
     * The order is remaining, goal, percentage, unit, goalReached, coachingMessage. Unlike
     * HydrationProgress, there is no consumed value in first place.
     */
    public RemainingIntake(double remainingValue, double goalValue, int percentage, String unit, boolean goalReached, String coachingMessage) {
        this.remainingValue = remainingValue;
        this.goalValue = goalValue;
        this.percentage = percentage;
        this.unit = unit;
        this.goalReached = goalReached;
        this.coachingMessage = coachingMessage;
    }

    public final double getRemainingValue() {
        return this.remainingValue;
    }

    public final double getGoalValue() {
        return this.goalValue;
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
        if (!(o instanceof RemainingIntake)) {
            return false;
        }
        RemainingIntake other = (RemainingIntake) o;
        // The doubles use Double.compare, so NaN equals NaN and 0.0 differs from -0.0. percentage
        // and goalReached must match exactly.
        return Double.compare(this.remainingValue, other.remainingValue) == 0
                && Double.compare(this.goalValue, other.goalValue) == 0
                && this.percentage == other.percentage
                && this.unit.equals(other.unit)
                && this.goalReached == other.goalReached
                && this.coachingMessage.equals(other.coachingMessage);
    }

    @Override
    public final int hashCode() {
        // The hash covers the same six fields as equals, in the same order, starting from
        // remainingValue.
        int result = GeneratedUtils.combineDouble(Double.hashCode(this.remainingValue) * 31, 31, this.goalValue);
        result = ComposeTraceUtils.combineInt(this.percentage, result, 31);
        result = ComposeTraceUtils.combineString(result, 31, this.unit);
        result = ComposeTraceUtils.combineBoolean(result, 31, this.goalReached);
        return this.coachingMessage.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RemainingIntake(remainingValue=").append(this.remainingValue)
                .append(", goalValue=").append(this.goalValue)
                .append(", percentage=").append(this.percentage)
                .append(", unit=").append(this.unit)
                .append(", goalReached=").append(this.goalReached);
        return StringFormatter.appendAndFinish(", coachingMessage=", this.coachingMessage, ")", builder);
    }
}
