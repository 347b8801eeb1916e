/*
 * Maps WaterGoalInfo to and from AppFunctionData under its qualified name, using the double key
 * goalValue and the string keys unit and coachingMessage. Reading applies
 * getAppFunctionDataWithSpec with the same name first. It then rejects a null for any key with
 * IllegalArgumentException before building the object. Writing puts the same three keys into a
 * builder obtained for that name.
 */
package com.ralvotia.waterminder.appfunctions.profile;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;
import unnamed.MultiHandler;

/**
 * Maps WaterGoalInfo to and from AppFunctionData. Both directions must share the keys goalValue,
 * unit and coachingMessage and the same qualified name.
 */
public final class $WaterGoalInfoFactory implements AppFunctionSerializer {
   public static final int $stable = 0;

   @Override
   public final AppFunctionData toAppFunctionData(Object obj) {
      // Casts first, so a non-WaterGoalInfo argument throws ClassCastException.
      return toAppFunctionData((WaterGoalInfo) obj);
   }

   @Override
   public final WaterGoalInfo fromAppFunctionData(AppFunctionData data) {
      data = this.getAppFunctionDataWithSpec(data, "com.ralvotia.waterminder.appfunctions.profile.WaterGoalInfo");
      // A Number is read so that a null can be checked; unboxing it directly would throw
      // NullPointerException instead of the IllegalArgumentException below.
      Number goalNumber = data.getDouble("goalValue");
      if (goalNumber == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      double goalValue = goalNumber.doubleValue();
      String unit = data.getString("unit");
      if (unit == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      String coachingMessage = data.getString("coachingMessage");
      if (coachingMessage == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      // The constructor takes unit before goalValue, so the arguments are passed in that order
      // rather than in read order.
      return new WaterGoalInfo(unit, goalValue, coachingMessage);
   }

   @Override
   public final AppFunctionDocumentBuilder getAppFunctionDataBuilder(String qualifiedName) {
      return AppFunctionSerializer.super.getAppFunctionDataBuilder(qualifiedName);
   }

   @Override
   public final AppFunctionData getAppFunctionDataWithSpec(AppFunctionData data, String qualifiedName) {
      return AppFunctionSerializer.super.getAppFunctionDataWithSpec(data, qualifiedName);
   }

   public final AppFunctionData toAppFunctionData(WaterGoalInfo obj) {
      AppFunctionDocumentBuilder builder = this.getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.profile.WaterGoalInfo");
      // putDouble takes value then key, unlike putString on the next lines.
      builder.putDouble(obj.getGoalValue(), "goalValue");
      builder.putString("unit", obj.getUnit());
      builder.putString("coachingMessage", obj.getCoachingMessage());
      return builder.build();
   }
}
