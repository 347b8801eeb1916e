/*
 * Converts HydrationStreak to and from AppFunctionData under the type name
 * com.ralvotia.waterminder.appfunctions.hydration.HydrationStreak. Writing puts the three int
 * counts and the coaching message under keys named after those properties. Reading fetches the
 * same four keys in the same order and builds the streak only when all four are present.
 */
package com.ralvotia.waterminder.appfunctions.hydration;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;
import unnamed.MultiHandler;

public final class $HydrationStreakFactory implements AppFunctionSerializer<HydrationStreak> {

    @Override
    public final HydrationStreak fromAppFunctionData(AppFunctionData appFunctionData) {
        AppFunctionData replyData = AppFunctionSerializer.super.getAppFunctionDataWithSpec(appFunctionData, "com.ralvotia.waterminder.appfunctions.hydration.HydrationStreak");
        // The three counts are read as ints. Nothing here checks that currentStreak is at most
        // longestStreak, so stored values of 5 and 3 come back as 5 and 3.
        Number it = replyData.getInt("currentStreak");
        if (it != null) {
            int currentStreak = it.intValue();
            Number it2 = replyData.getInt("longestStreak");
            if (it2 != null) {
                int longestStreak = it2.intValue();
                Number it3 = replyData.getInt("totalGoalDays");
                if (it3 != null) {
                    int totalGoalDays = it3.intValue();
                    String coachingMessage = replyData.getString("coachingMessage");
                    if (coachingMessage != null) {
                        return new HydrationStreak(currentStreak, longestStreak, totalGoalDays, coachingMessage);
                    }
                    // Each absent key reaches MultiHandler.throwIllegalState with one shared
                    // message, so the text does not name the key.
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
    public final AppFunctionData toAppFunctionData(HydrationStreak value) {
        AppFunctionDocumentBuilder replyData = AppFunctionSerializer.super.getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.hydration.HydrationStreak");
        // putInt takes the value first, while putString takes the key first.
        replyData.putInt(value.getCurrentStreak(), "currentStreak");
        replyData.putInt(value.getLongestStreak(), "longestStreak");
        replyData.putInt(value.getTotalGoalDays(), "totalGoalDays");
        replyData.putString("coachingMessage", value.getCoachingMessage());
        return replyData.build();
    }
}
