/*
 * Converts DatedHydrationProgress to and from AppFunctionData under the type name
 * com.ralvotia.waterminder.appfunctions.hydration.DatedHydrationProgress. Writing puts each of the
 * nine values under a key spelled like its property name. Reading fetches the same nine keys in
 * constructor order and builds the object only when every one is present. Both directions pass
 * that type name string to a default method of AppFunctionSerializer. The two strings and the key
 * spellings must stay in step for a value to come back unchanged after a round trip.
 */
package com.ralvotia.waterminder.appfunctions.hydration;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;
import unnamed.MultiHandler;

public final class $DatedHydrationProgressFactory implements AppFunctionSerializer<DatedHydrationProgress> {

    @Override
    public final DatedHydrationProgress fromAppFunctionData(AppFunctionData appFunctionData) {
        // The incoming data and the qualified type name go to getAppFunctionDataWithSpec first.
        // Every key below is read from the returned replyData, not from the argument.
        AppFunctionData replyData = AppFunctionSerializer.super.getAppFunctionDataWithSpec(appFunctionData, "com.ralvotia.waterminder.appfunctions.hydration.DatedHydrationProgress");
        // Each read is guarded by a null check, and the checks nest in constructor order. The
        // first absent value, such as a missing dateLabel, skips every later read and falls to its
        // matching branch below.
        String date = replyData.getString("date");
        if (date != null) {
            String dateLabel = replyData.getString("dateLabel");
            if (dateLabel != null) {
                // Numeric values come back as Number and are unboxed only after the null check, so
                // a missing consumedValue never reaches doubleValue().
                Number it = replyData.getDouble("consumedValue");
                if (it != null) {
                    double consumedValue = it.doubleValue();
                    Number it2 = replyData.getDouble("goalValue");
                    if (it2 != null) {
                        double goalValue = it2.doubleValue();
                        Number it3 = replyData.getDouble("remainingValue");
                        if (it3 != null) {
                            double remainingValue = it3.doubleValue();
                            Number it4 = replyData.getInt("percentage");
                            if (it4 != null) {
                                int percentage = it4.intValue();
                                String unit = replyData.getString("unit");
                                if (unit != null) {
                                    Boolean it5 = replyData.getBoolean("goalReached");
                                    if (it5 != null) {
                                        boolean goalReached = it5.booleanValue();
                                        String coachingMessage = replyData.getString("coachingMessage");
                                        if (coachingMessage != null) {
                                            return new DatedHydrationProgress(date, dateLabel, consumedValue, goalValue, remainingValue, percentage, unit, goalReached, coachingMessage);
                                        }
                                        // Every missing key reaches MultiHandler.throwIllegalState
                                        // with this same text, so the message alone does not show
                                        // which key was absent.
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
            MultiHandler.throwIllegalState("Required value was null.");
            return null;
        }
        MultiHandler.throwIllegalState("Required value was null.");
        return null;
    }

    @Override
    public final AppFunctionData toAppFunctionData(DatedHydrationProgress value) {
        // The builder's put calls differ in argument order. putString and putBoolean take the key
        // first, while putDouble and putInt take the value first, so a new field must follow the
        // order of the put method it uses. The keys written here are the exact strings
        // fromAppFunctionData reads back.
        AppFunctionDocumentBuilder replyData = AppFunctionSerializer.super.getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.hydration.DatedHydrationProgress");
        replyData.putString("date", value.getDate());
        replyData.putString("dateLabel", value.getDateLabel());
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
