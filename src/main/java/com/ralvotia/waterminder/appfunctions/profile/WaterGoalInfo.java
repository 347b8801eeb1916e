package com.ralvotia.waterminder.appfunctions.profile;

import java.util.Objects;

/**
 * The current goal with its unit.
 */
public final class WaterGoalInfo {

    public final String unit;

    public final String coachingMessage;

    public final double goalValue;

    /**
     * The constructor takes unit before goalValue. equals, hashCode and toString follow the field
     * declarations.
     */
    public WaterGoalInfo(String unit, double goalValue, String coachingMessage) {
        this.goalValue = goalValue;
        this.unit = unit;
        this.coachingMessage = coachingMessage;
    }

    public final double getGoalValue() {
        return this.goalValue;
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
        if (!(other instanceof WaterGoalInfo)) return false;
        WaterGoalInfo that = (WaterGoalInfo) other;
        return Objects.equals(unit, that.unit)
            && Objects.equals(coachingMessage, that.coachingMessage)
            && Double.compare(goalValue, that.goalValue) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
        return Objects.hash(unit, coachingMessage, goalValue);
    }

    @Override
    public final String toString() {
        return "WaterGoalInfo(unit=" + unit + ", coachingMessage=" + coachingMessage + ", goalValue=" + goalValue + ")";
    }
}
