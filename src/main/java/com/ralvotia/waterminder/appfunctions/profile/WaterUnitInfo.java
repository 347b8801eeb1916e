package com.ralvotia.waterminder.appfunctions.profile;

import unnamed.ComposeTraceUtils;
import unnamed.StringUtils;

/**
 * Holds unit, unitName and coachingMessage. All three must be non-null, since equals and hashCode
 * call methods on each.
 */
public final class WaterUnitInfo {

    public final String unit;

    public final String unitName;

    public final String coachingMessage;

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
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WaterUnitInfo)) {
            return false;
        }
        WaterUnitInfo other = (WaterUnitInfo) o;
        return this.unit.equals(other.unit)
                && this.unitName.equals(other.unitName)
                && this.coachingMessage.equals(other.coachingMessage);
    }

    @Override
    public final int hashCode() {
        // The hash folds unit, unitName, then coachingMessage, the same order equals checks them.
        int result = ComposeTraceUtils.combineString(this.unit.hashCode() * 31, 31, this.unitName);
        return this.coachingMessage.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Labels and values alternate here. The last label is completed with coachingMessage and
        // the closing parenthesis.
        StringBuilder builder = StringUtils.startWithStrings("WaterUnitInfo(unit=", this.unit, ", unitName=",
                this.unitName, ", coachingMessage=");
        return ComposeTraceUtils.appendAndFinish(this.coachingMessage, ")", builder);
    }
}
