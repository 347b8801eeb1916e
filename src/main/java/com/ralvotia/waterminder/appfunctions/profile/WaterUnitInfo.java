/*
 * Holds a unit, its name and a coaching message as three strings compared by content. Nothing is
 * validated, but equality, hashing and the text form all accept null fields.
 */
package com.ralvotia.waterminder.appfunctions.profile;

import java.util.Objects;

/**
 * Holds unit, unitName and coachingMessage.
 */
public final class WaterUnitInfo {

    public final String unit;

    public final String unitName;

    public final String coachingMessage;

    /**
     * The three parameters are all strings, so swapping unit and unitName compiles; they are
     * stored as passed.
     */
    public WaterUnitInfo(String unit, String unitName, String coachingMessage) {
        this.unit = unit;
        this.unitName = unitName;
        this.coachingMessage = coachingMessage;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final String getUnitName() {
        return this.unitName;
    }

    public final String getCoachingMessage() {
        return this.coachingMessage;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof WaterUnitInfo)) return false;
        WaterUnitInfo that = (WaterUnitInfo) other;
        // Objects.equals lets null fields compare equal to null, so two instances whose fields are
        // all null are equal.
        return Objects.equals(unit, that.unit)
            && Objects.equals(unitName, that.unitName)
            && Objects.equals(coachingMessage, that.coachingMessage);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
        return Objects.hash(unit, unitName, coachingMessage);
    }

    @Override
    public final String toString() {
        return "WaterUnitInfo(unit=" + unit + ", unitName=" + unitName + ", coachingMessage=" + coachingMessage + ")";
    }
}
