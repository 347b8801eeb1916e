/*
 * Reports how much of the goal is left, without the consumed amount: remaining value, goal,
 * whole-number percentage and goal-reached flag, plus unit and message. It has the same fields as
 * HydrationProgress minus consumedValue. A RemainingIntake and a HydrationProgress are never equal
 * even when the shared fields match, because equals requires a RemainingIntake.
 */
package com.ralvotia.waterminder.appfunctions.hydration;

import java.util.Objects;

/**
 * Goal progress without a consumed amount.
 */
public final class RemainingIntake {

    public final String unit;

    public final String coachingMessage;

    public final double remainingValue;
    public final double goalValue;
    public final int percentage;
    /**
     * Set by the caller, not derived from remainingValue; for example, remainingValue 0 with
     * goalReached false is accepted.
     */
    public final boolean goalReached;

    /**
     * remainingValue and goalValue are adjacent doubles, so swapping them compiles; nothing is
     * validated on the way in.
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
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof RemainingIntake)) return false;
        RemainingIntake that = (RemainingIntake) other;
        // Null strings compare safely through Objects.equals; doubles use Double.compare, so NaN
        // matches NaN but 0.0 and -0.0 differ.
        return Objects.equals(unit, that.unit)
            && Objects.equals(coachingMessage, that.coachingMessage)
            && Double.compare(remainingValue, that.remainingValue) == 0
            && Double.compare(goalValue, that.goalValue) == 0
            && percentage == that.percentage
            && goalReached == that.goalReached;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
        return Objects.hash(unit, coachingMessage, remainingValue, goalValue, percentage, goalReached);
    }

    @Override
    public final String toString() {
        return "RemainingIntake(unit=" + unit + ", coachingMessage=" + coachingMessage + ", remainingValue=" + remainingValue + ", goalValue=" + goalValue + ", percentage=" + percentage + ", goalReached=" + goalReached + ")";
    }
}
