/*
 * Holds the hydration progress for one date: a date string and a label, the consumed, goal and
 * remaining values, a percentage, a unit, a goal flag and a coaching message. The constructor sets
 * each value once, and the getters return the public final fields. $DatedHydrationProgressFactory
 * reads these getters when writing AppFunctionData and calls this constructor when reading it
 * back.
 */
package com.ralvotia.waterminder.appfunctions.hydration;

import java.util.Objects;

/**
 * Immutable progress for one date, with a date string and a label alongside the progress values.
 * Fields are declared in a different order from the constructor. Equality, hashing and toString
 * follow the field declarations.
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
     * Arguments are stored without checks, so a null dateLabel or a percentage out of step with
     * consumedValue and goalValue is kept. Null strings are refused only when the factory reads
     * data.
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
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof DatedHydrationProgress)) return false;
        DatedHydrationProgress that = (DatedHydrationProgress) other;
        // Comparison starts with consumedValue, following field order. Double.compare makes NaN
        // equal to NaN and 0.0 unequal to -0.0, and Objects.equals lets two null strings match.
        return Double.compare(consumedValue, that.consumedValue) == 0
            && Objects.equals(coachingMessage, that.coachingMessage)
            && Objects.equals(date, that.date)
            && Objects.equals(dateLabel, that.dateLabel)
            && goalReached == that.goalReached
            && Double.compare(goalValue, that.goalValue) == 0
            && percentage == that.percentage
            && Double.compare(remainingValue, that.remainingValue) == 0
            && Objects.equals(unit, that.unit);
    }

    /**
     * The boxed Double hashes agree with the Double.compare checks in equals, so equal objects
     * hash alike even though the order differs from the constructor's.
     */
    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
        return Objects.hash(consumedValue, coachingMessage, date, dateLabel, goalReached, goalValue, percentage, remainingValue, unit);
    }

    @Override
    public final String toString() {
        // Output starts with consumedValue and coachingMessage, not date, because it follows field
        // order. Doubles print in default form, so a goalValue of 2000 shows as 2000.0.
        return "DatedHydrationProgress(consumedValue=" + consumedValue + ", coachingMessage=" + coachingMessage + ", date=" + date + ", dateLabel=" + dateLabel + ", goalReached=" + goalReached + ", goalValue=" + goalValue + ", percentage=" + percentage + ", remainingValue=" + remainingValue + ", unit=" + unit + ")";
    }
}
