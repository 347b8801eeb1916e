package com.ralvotia.waterminder.appfunctions.profile;

import unnamed.ComposeTraceUtils;
import unnamed.GeneratedUtils;
import unnamed.StringFormatter;

/**
 * Goal value before and after a change, in one unit. unit and coachingMessage must be non-null,
 * because equals and hashCode call methods on them.
 */
public final class GoalUpdateResult {

    public final String unit;

    public final String coachingMessage;

    public final double previousGoalValue;
    public final double newGoalValue;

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
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoalUpdateResult)) {
            return false;
        }
        GoalUpdateResult other = (GoalUpdateResult) o;
        // Double.compare treats NaN as equal to itself and separates 0.0 from -0.0. A change to
        // -0.0 is not equal to a change to 0.0.
        return Double.compare(this.previousGoalValue, other.previousGoalValue) == 0
                && Double.compare(this.newGoalValue, other.newGoalValue) == 0
                && this.unit.equals(other.unit)
                && this.coachingMessage.equals(other.coachingMessage);
    }

    @Override
    public final int hashCode() {
        // The hash is seeded from previousGoalValue, then folds newGoalValue, unit and
        // coachingMessage, matching the order in equals.
        int result = GeneratedUtils.combineDouble(Double.hashCode(this.previousGoalValue) * 31, 31, this.newGoalValue);
        result = ComposeTraceUtils.combineString(result, 31, this.unit);
        return this.coachingMessage.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GoalUpdateResult(previousGoalValue=").append(this.previousGoalValue)
                .append(", newGoalValue=").append(this.newGoalValue)
                .append(", unit=").append(this.unit);
        return StringFormatter.appendAndFinish(", coachingMessage=", this.coachingMessage, ")", builder);
    }
}
