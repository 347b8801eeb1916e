/*
 * Converts HydrationPeriodSummary to and from AppFunctionData under the type name
 * com.ralvotia.waterminder.appfunctions.hydration.HydrationPeriodSummary. Writing stores the
 * period, the total intake, daily average and goal doubles, the two day counts, the unit and the
 * coaching message under keys named after those properties. Reading fetches the same eight keys in
 * the same order and builds the summary only when all are present. Both directions hand the same
 * type name string to a default method of AppFunctionSerializer.
 */
package com.ralvotia.waterminder.appfunctions.hydration;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;
import unnamed.MultiHandler;

public final class $HydrationPeriodSummaryFactory implements AppFunctionSerializer<HydrationPeriodSummary> {

    @Override
    public final HydrationPeriodSummary fromAppFunctionData(AppFunctionData appFunctionData) {
        // Every read below goes through the replyData returned for this type name, not through the
        // raw argument. Reading stops at the first key found absent.
        AppFunctionData replyData = AppFunctionSerializer.super.getAppFunctionDataWithSpec(appFunctionData, "com.ralvotia.waterminder.appfunctions.hydration.HydrationPeriodSummary");
        String period = replyData.getString("period");
        if (period != null) {
            // totalIntakeValue and dailyAverageValue are read as separate values. Nothing here
            // recomputes the average from the total and daysInPeriod, so the two are returned as
            // stored.
            Number it = replyData.getDouble("totalIntakeValue");
            if (it != null) {
                double totalIntakeValue = it.doubleValue();
                Number it2 = replyData.getDouble("dailyAverageValue");
                if (it2 != null) {
                    double dailyAverageValue = it2.doubleValue();
                    Number it3 = replyData.getDouble("goalValue");
                    if (it3 != null) {
                        double goalValue = it3.doubleValue();
                        // daysGoalMet and daysInPeriod are read as ints. Nothing checks that
                        // daysGoalMet stays within daysInPeriod, so a stored 9 against 7 comes
                        // back unchanged.
                        Number it4 = replyData.getInt("daysGoalMet");
                        if (it4 != null) {
                            int daysGoalMet = it4.intValue();
                            Number it5 = replyData.getInt("daysInPeriod");
                            if (it5 != null) {
                                int daysInPeriod = it5.intValue();
                                String unit = replyData.getString("unit");
                                if (unit != null) {
                                    String coachingMessage = replyData.getString("coachingMessage");
                                    if (coachingMessage != null) {
                                        return new HydrationPeriodSummary(period, totalIntakeValue, dailyAverageValue, goalValue, daysGoalMet, daysInPeriod, unit, coachingMessage);
                                    }
                                    // Any of the eight absent keys ends here or in an identical
                                    // branch with the same message, so the text does not name the
                                    // missing key.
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
    public final AppFunctionData toAppFunctionData(HydrationPeriodSummary value) {
        // putString takes the key first, while putDouble and putInt take the value first. Each key
        // must match the spelling fromAppFunctionData reads.
        AppFunctionDocumentBuilder replyData = AppFunctionSerializer.super.getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.hydration.HydrationPeriodSummary");
        replyData.putString("period", value.getPeriod());
        replyData.putDouble(value.getTotalIntakeValue(), "totalIntakeValue");
        replyData.putDouble(value.getDailyAverageValue(), "dailyAverageValue");
        replyData.putDouble(value.getGoalValue(), "goalValue");
        replyData.putInt(value.getDaysGoalMet(), "daysGoalMet");
        replyData.putInt(value.getDaysInPeriod(), "daysInPeriod");
        replyData.putString("unit", value.getUnit());
        replyData.putString("coachingMessage", value.getCoachingMessage());
        return replyData.build();
    }
}
