/*
 * Records a goal before and after a change, both in one unit, with a coaching message, as a value
 * compared by content. Values are stored as given; nothing requires newGoalValue to differ from
 * previousGoalValue or either to be positive.
 */
package com.ralvotia.waterminder.appfunctions.profile;

import java.util.Objects;

/**
 * Goal value before and after a change, in one unit.
 */
public final class GoalUpdateResult {

    public final String unit;

    public final String coachingMessage;

    public final double previousGoalValue;
    public final double newGoalValue;

    /**
     * previousGoalValue comes before newGoalValue; both are doubles, so reversing them compiles
     * and is not detected.
     */
    public GoalUpdateResult(double previousGoalValue, double newGoalValue, String unit, String coachingMessage) {
        this.previousGoalValue = previousGoalValue;
        this.newGoalValue = newGoalValue;
        this.unit = unit;
        this.coachingMessage = coachingMessage;
    }

    public final double getPreviousGoalValue() {
        return this.previousGoalValue;
    }

    public final double getNewGoalValue() {
        return this.newGoalValue;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final String getCoachingMessage() {
        return this.coachingMessage;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof GoalUpdateResult)) return false;
        GoalUpdateResult that = (GoalUpdateResult) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0; strings compare
        // null-safely.
        return Objects.equals(unit, that.unit)
            && Objects.equals(coachingMessage, that.coachingMessage)
            && Double.compare(previousGoalValue, that.previousGoalValue) == 0
            && Double.compare(newGoalValue, that.newGoalValue) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
        return Objects.hash(unit, coachingMessage, previousGoalValue, newGoalValue);
    }

    @Override
    public final String toString() {
        return "GoalUpdateResult(unit=" + unit + ", coachingMessage=" + coachingMessage + ", previousGoalValue=" + previousGoalValue + ", newGoalValue=" + newGoalValue + ")";
    }
}
