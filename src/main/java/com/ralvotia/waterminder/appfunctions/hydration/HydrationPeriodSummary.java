/*
 * Holds one period's intake figures (total, daily average, goal, and days the goal was met out of
 * the days counted) with their unit and a coaching message, as a value compared by content. Fields
 * are set once by the constructor and read back unchanged by the getters. Nothing here ties the
 * numbers to one another: daysGoalMet may exceed daysInPeriod, and dailyAverageValue need not
 * equal totalIntakeValue divided by daysInPeriod, unless the caller keeps them consistent.
 */
package com.ralvotia.waterminder.appfunctions.hydration;

import java.util.Objects;

/**
 * Immutable summary of intake over one period.
 */
public final class HydrationPeriodSummary {

    /**
     * Free-form label for the period; its format is decided by whoever builds the summary.
     */
    public final String period;

    public final String unit;

    public final String coachingMessage;

    public final double totalIntakeValue;
    public final double dailyAverageValue;
    public final double goalValue;
    public final int daysGoalMet;
    public final int daysInPeriod;

    /**
     * Arguments are stored as given, with no null or range checks; unit and coachingMessage come
     * last here although they are declared first, so positional callers must follow this order.
     */
    public HydrationPeriodSummary(String period, double totalIntakeValue, double dailyAverageValue, double goalValue, int daysGoalMet, int daysInPeriod, String unit, String coachingMessage) {
        this.period = period;
        this.totalIntakeValue = totalIntakeValue;
        this.dailyAverageValue = dailyAverageValue;
        this.goalValue = goalValue;
        this.daysGoalMet = daysGoalMet;
        this.daysInPeriod = daysInPeriod;
        this.unit = unit;
        this.coachingMessage = coachingMessage;
    }

    public final String getPeriod() {
        return this.period;
    }

    public final double getTotalIntakeValue() {
        return this.totalIntakeValue;
    }

    public final double getDailyAverageValue() {
        return this.dailyAverageValue;
    }

    public final double getGoalValue() {
        return this.goalValue;
    }

    public final int getDaysGoalMet() {
        return this.daysGoalMet;
    }

    public final int getDaysInPeriod() {
        return this.daysInPeriod;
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
        if (!(other instanceof HydrationPeriodSummary)) return false;
        HydrationPeriodSummary that = (HydrationPeriodSummary) other;
        // Doubles go through Double.compare, so two NaN values count as equal while 0.0 and -0.0
        // do not; hashCode boxes the same doubles, which keeps equal objects at equal hashes.
        return Objects.equals(period, that.period)
            && Objects.equals(unit, that.unit)
            && Objects.equals(coachingMessage, that.coachingMessage)
            && Double.compare(totalIntakeValue, that.totalIntakeValue) == 0
            && Double.compare(dailyAverageValue, that.dailyAverageValue) == 0
            && Double.compare(goalValue, that.goalValue) == 0
            && daysGoalMet == that.daysGoalMet
            && daysInPeriod == that.daysInPeriod;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
        return Objects.hash(period, unit, coachingMessage, totalIntakeValue, dailyAverageValue, goalValue, daysGoalMet, daysInPeriod);
    }

    @Override
    public final String toString() {
        // A null string field prints as "null" because concatenation converts it; fields appear in
        // declaration order, not constructor order.
        return "HydrationPeriodSummary(period=" + period + ", unit=" + unit + ", coachingMessage=" + coachingMessage + ", totalIntakeValue=" + totalIntakeValue + ", dailyAverageValue=" + dailyAverageValue + ", goalValue=" + goalValue + ", daysGoalMet=" + daysGoalMet + ", daysInPeriod=" + daysInPeriod + ")";
    }
}
