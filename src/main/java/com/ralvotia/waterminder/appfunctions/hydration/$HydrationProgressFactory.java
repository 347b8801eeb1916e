/*
 * Converts HydrationProgress to and from AppFunctionData under the type name
 * com.ralvotia.waterminder.appfunctions.hydration.HydrationProgress. It handles the same seven
 * progress values as the dated converter, but without date or dateLabel: the consumed, goal and
 * remaining values, percentage, unit, goal flag and coaching message. Each value is written under
 * a key named after its property and read back in the same order. An object is built only when all
 * seven are present.
 */
package com.ralvotia.waterminder.appfunctions.hydration;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;
import unnamed.MultiHandler;

public final class $HydrationProgressFactory implements AppFunctionSerializer<HydrationProgress> {

    @Override
    public final HydrationProgress fromAppFunctionData(AppFunctionData appFunctionData) {
        AppFunctionData replyData = AppFunctionSerializer.super.getAppFunctionDataWithSpec(appFunctionData, "com.ralvotia.waterminder.appfunctions.hydration.HydrationProgress");
        // Each read is null-checked before use, and the checks nest in constructor order. The
        // first missing key, such as goalValue, skips every later read.
        Number it = replyData.getDouble("consumedValue");
        if (it != null) {
            double consumedValue = it.doubleValue();
            Number it2 = replyData.getDouble("goalValue");
            if (it2 != null) {
                double goalValue = it2.doubleValue();
                Number it3 = replyData.getDouble("remainingValue");
                if (it3 != null) {
                    double remainingValue = it3.doubleValue();
                    // percentage is read with getInt, matching the putInt used when writing.
                    // Nothing here checks its range or its agreement with the three doubles.
                    Number it4 = replyData.getInt("percentage");
                    if (it4 != null) {
                        int percentage = it4.intValue();
                        String unit = replyData.getString("unit");
                        if (unit != null) {
                            // goalReached arrives as a boxed Boolean and is unboxed only after its
                            // null check.
                            Boolean it5 = replyData.getBoolean("goalReached");
                            if (it5 != null) {
                                boolean goalReached = it5.booleanValue();
                                String coachingMessage = replyData.getString("coachingMessage");
                                if (coachingMessage != null) {
                                    return new HydrationProgress(consumedValue, goalValue, remainingValue, percentage, unit, goalReached, coachingMessage);
                                }
                                // Every absent key leads to MultiHandler.throwIllegalState with
                                // this one shared message.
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
        MultiHandler.throwIllegalState("Required value was null.");
        return null;
    }

    @Override
    public final AppFunctionData toAppFunctionData(HydrationProgress value) {
        // putDouble and putInt take the value before the key, unlike putString and putBoolean. The
        // keys written here are the same strings fromAppFunctionData reads.
        AppFunctionDocumentBuilder replyData = AppFunctionSerializer.super.getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.hydration.HydrationProgress");
        replyData.putDouble(value.getConsumedValue(), "consumedValue");
        replyData.putDouble(value.getGoalValue(), "goalValue");
        replyData.putDouble(value.getRemainingValue(), "remainingValue");
        replyData.putInt(value.getPercentage(), "percentage");
        replyData.putString("unit", value.getUnit());
        replyData.putBoolean("goalReached", value.getGoalReached());
        replyData.putString("coachingMessage", value.getCoachingMessage());
        return replyData.build();
    }
}
