package com.ralvotia.waterminder.appfunctions.hydration;

import unnamed.ComposeTraceUtils;
import unnamed.GeneratedUtils;
import unnamed.StringFormatter;

/**
 * Immutable summary of intake over one period. period, unit and coachingMessage must be non-null,
 * because equals and hashCode call methods on them without a check.
 */
public final class HydrationPeriodSummary {

    public final String period;

    public final String unit;

    public final String coachingMessage;

    public final double totalIntakeValue;
    public final double dailyAverageValue;
    public final double goalValue;
    public final int daysGoalMet;
    public final int daysInPeriod;

    /**
     * The parameter order is not the field order: the two ints come before unit and
     * coachingMessage. Positional callers must follow this signature.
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
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HydrationPeriodSummary)) {
            return false;
        }
        HydrationPeriodSummary other = (HydrationPeriodSummary) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. A summary with
        // goalValue -0.0 is therefore not equal to one with 0.0.
        return this.period.equals(other.period)
                && Double.compare(this.totalIntakeValue, other.totalIntakeValue) == 0
                && Double.compare(this.dailyAverageValue, other.dailyAverageValue) == 0
                && Double.compare(this.goalValue, other.goalValue) == 0
                && this.daysGoalMet == other.daysGoalMet
                && this.daysInPeriod == other.daysInPeriod
                && this.unit.equals(other.unit)
                && this.coachingMessage.equals(other.coachingMessage);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals checks them. A field added to equals must
        // also be added here, or equal objects may hash differently.
        int result = GeneratedUtils.combineDouble(this.period.hashCode() * 31, 31, this.totalIntakeValue);
        result = GeneratedUtils.combineDouble(result, 31, this.dailyAverageValue);
        result = GeneratedUtils.combineDouble(result, 31, this.goalValue);
        result = ComposeTraceUtils.combineInt(this.daysGoalMet, result, 31);
        result = ComposeTraceUtils.combineInt(this.daysInPeriod, result, 31);
        result = ComposeTraceUtils.combineString(result, 31, this.unit);
        return this.coachingMessage.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HydrationPeriodSummary(period=").append(this.period)
                .append(", totalIntakeValue=").append(this.totalIntakeValue)
                .append(", dailyAverageValue=").append(this.dailyAverageValue)
                .append(", goalValue=").append(this.goalValue)
                .append(", daysGoalMet=").append(this.daysGoalMet)
                .append(", daysInPeriod=").append(this.daysInPeriod)
                .append(", unit=").append(this.unit);
        // Here the label and value come before the builder. The WaterUnitInfo helper instead takes
        // the value, the closing text, then the builder.
        return StringFormatter.appendAndFinish(", coachingMessage=", this.coachingMessage, ")", builder);
    }
}
