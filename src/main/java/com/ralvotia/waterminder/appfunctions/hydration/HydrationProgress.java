/*
 * Captures one reading of intake against the goal: amount consumed, goal, amount still remaining,
 * a whole-number percentage and a goal-reached flag, plus unit and coaching message. Every value
 * comes from the caller. Nothing here derives remainingValue, percentage or goalReached from
 * consumedValue and goalValue, so they agree only if the caller computes them together. Equality,
 * hashing and the text form cover all seven fields.
 */
package com.ralvotia.waterminder.appfunctions.hydration;

import java.util.Objects;

/**
 * Snapshot of intake measured against the goal.
 */
public final class HydrationProgress {

    public final String unit;

    public final String coachingMessage;

    public final double consumedValue;
    public final double goalValue;
    public final double remainingValue;
    /**
     * An int, so whoever builds the object decides how fractions are dropped or rounded; no cap at
     * 100 is applied here.
     */
    public final int percentage;
    public final boolean goalReached;

    /**
     * consumedValue, goalValue and remainingValue are adjacent doubles, so swapping any two still
     * compiles and is stored silently.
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

    /**
     * Named with a get prefix rather than is, so callers looking for isGoalReached will not find
     * it.
     */
    public final boolean getGoalReached() {
        return this.goalReached;
    }

    public final String getCoachingMessage() {
        return this.coachingMessage;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof HydrationProgress)) return false;
        HydrationProgress that = (HydrationProgress) other;
        // Double.compare makes NaN equal NaN and separates 0.0 from -0.0, matching the boxed
        // Double hashing below.
        return Objects.equals(unit, that.unit)
            && Objects.equals(coachingMessage, that.coachingMessage)
            && Double.compare(consumedValue, that.consumedValue) == 0
            && Double.compare(goalValue, that.goalValue) == 0
            && Double.compare(remainingValue, that.remainingValue) == 0
            && percentage == that.percentage
            && goalReached == that.goalReached;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
        return Objects.hash(unit, coachingMessage, consumedValue, goalValue, remainingValue, percentage, goalReached);
    }

    @Override
    public final String toString() {
        return "HydrationProgress(unit=" + unit + ", coachingMessage=" + coachingMessage + ", consumedValue=" + consumedValue + ", goalValue=" + goalValue + ", remainingValue=" + remainingValue + ", percentage=" + percentage + ", goalReached=" + goalReached + ")";
    }
}
