/*
 * Holds the current goal with its unit and a coaching message. Unlike the other value types,
 * equals and hashCode call methods on unit and coachingMessage directly, so both must be non-null.
 */
package com.ralvotia.waterminder.appfunctions.profile;


/**
 * The current goal with its unit.
 */
public final class WaterGoalInfo {

    public final String unit;

    public final String coachingMessage;

    /**
     * Declared after unit and coachingMessage but placed first in equals, hashCode and toString.
     */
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
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WaterGoalInfo)) {
            return false;
        }
        WaterGoalInfo other = (WaterGoalInfo) o;
        // A null unit or coachingMessage on this object throws NullPointerException;
        // Double.compare is checked first, so differing goals return false before the strings are
        // reached.
        return Double.compare(this.goalValue, other.goalValue) == 0
                && this.unit.equals(other.unit)
                && this.coachingMessage.equals(other.coachingMessage);
    }

    @Override
    public final int hashCode() {
        // Computes (h(goalValue) * 31 + h(unit)) * 31 + h(coachingMessage); with goalValue 0.0,
        // Double.hashCode gives 0, so the result is h(unit) * 31 + h(coachingMessage).
        int result = (Double.hashCode(this.goalValue) * 31 + this.unit.hashCode()) * 31;
        return this.coachingMessage.hashCode() + result;
    }

    @Override
    public final String toString() {
        // A null coachingMessage appends as "null" here, even though equals and hashCode would
        // throw on it.
        StringBuilder builder = new StringBuilder("WaterGoalInfo(goalValue=").append(this.goalValue)
                .append(", unit=").append(this.unit);
        return builder.append(", coachingMessage=").append(this.coachingMessage).append(")").toString();
    }
}
