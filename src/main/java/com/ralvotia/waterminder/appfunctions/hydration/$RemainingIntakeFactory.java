/*
 * Converts RemainingIntake to and from AppFunctionData under the type name
 * com.ralvotia.waterminder.appfunctions.hydration.RemainingIntake. It carries the remaining and
 * goal values, percentage, unit, goal flag and coaching message, but no consumed value. Writing
 * puts each value under a key named after its property. Reading fetches the same six keys in the
 * same order and builds the object only when all are present.
 */
package com.ralvotia.waterminder.appfunctions.hydration;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;
import unnamed.MultiHandler;

public final class $RemainingIntakeFactory implements AppFunctionSerializer<RemainingIntake> {

    @Override
    public final RemainingIntake fromAppFunctionData(AppFunctionData appFunctionData) {
        AppFunctionData replyData = AppFunctionSerializer.super.getAppFunctionDataWithSpec(appFunctionData, "com.ralvotia.waterminder.appfunctions.hydration.RemainingIntake");
        // Reading starts with remainingValue, matching the constructor's first parameter. Each
        // read is null-checked, and the first absent key skips every later one.
        Number it = replyData.getDouble("remainingValue");
        if (it != null) {
            double remainingValue = it.doubleValue();
            Number it2 = replyData.getDouble("goalValue");
            if (it2 != null) {
                double goalValue = it2.doubleValue();
                Number it3 = replyData.getInt("percentage");
                if (it3 != null) {
                    // percentage is stored as read. Nothing here relates it to remainingValue and
                    // goalValue, so a percentage of 100 with a positive remainingValue is returned
                    // unchanged.
                    int percentage = it3.intValue();
                    String unit = replyData.getString("unit");
                    if (unit != null) {
                        Boolean it4 = replyData.getBoolean("goalReached");
                        if (it4 != null) {
                            boolean goalReached = it4.booleanValue();
                            String coachingMessage = replyData.getString("coachingMessage");
                            if (coachingMessage != null) {
                                return new RemainingIntake(remainingValue, goalValue, percentage, unit, goalReached, coachingMessage);
                            }
                            // Any missing key ends in MultiHandler.throwIllegalState with the same
                            // message as the other branches.
                            MultiHandler.throwIllegalState("Required value was null.");
                            return null;
                        }
                        MultiHandler.throwIllegalState("Required value was null.");
                        return null;
                    }
                    MultiHandler.throwIllegalState("Required value was null.");
                    return null;
                }
                MultiHandler.throwIllegalState("Required value was null.");
                return null;
            }
            MultiHandler.throwIllegalState("Required value was null.");
            return null;
        }
        MultiHandler.throwIllegalState("Required value was null.");
        return null;
    }

    @Override
    public final AppFunctionData toAppFunctionData(RemainingIntake value) {
        // The keys written here are the exact strings fromAppFunctionData reads. putDouble and
        // putInt take the value before the key, while putString and putBoolean take the key first.
        AppFunctionDocumentBuilder replyData = AppFunctionSerializer.super.getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.hydration.RemainingIntake");
        replyData.putDouble(value.getRemainingValue(), "remainingValue");
        replyData.putDouble(value.getGoalValue(), "goalValue");
        replyData.putInt(value.getPercentage(), "percentage");
        replyData.putString("unit", value.getUnit());
        replyData.putBoolean("goalReached", value.getGoalReached());
        replyData.putString("coachingMessage", value.getCoachingMessage());
        return replyData.build();
    }
}
