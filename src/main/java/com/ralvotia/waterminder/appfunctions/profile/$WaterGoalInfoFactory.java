package com.ralvotia.waterminder.appfunctions.profile;

import unnamed.AppFunctionDocumentBuilder;
import unnamed.AppFunctionResult;
import unnamed.AppFunctionSerializer;
import unnamed.MultiHandler;

/**
 * Maps WaterGoalInfo to and from AppFunctionResult. Both directions must share the keys goalValue,
 * unit and coachingMessage and the same qualified name.
 */
public final class $WaterGoalInfoFactory implements AppFunctionSerializer {
   public static final int $stable = 0;

   @Override
   public final AppFunctionResult toAppFunctionData(Object obj) {
      return toAppFunctionData((WaterGoalInfo) obj);
   }

   @Override
   public final WaterGoalInfo fromAppFunctionData(AppFunctionResult data) {
      // A missing key goes to MultiHandler.fail. If that call returns, the method returns null.
      data = this.getAppFunctionDataWithSpec(data, "com.ralvotia.waterminder.appfunctions.profile.WaterGoalInfo");
      Number goalNumber = data.getNumber("goalValue");
      if (goalNumber == null) {
         MultiHandler.fail("Required value was null.");
         return null;
      }
      double goalValue = goalNumber.doubleValue();
      String unit = data.getString("unit");
      if (unit == null) {
         MultiHandler.fail("Required value was null.");
         return null;
      }
      String coachingMessage = data.getString("coachingMessage");
      if (coachingMessage == null) {
         MultiHandler.fail("Required value was null.");
         return null;
      }
      // The WaterGoalInfo constructor takes unit first and goalValue second, the reverse of the
      // order the values are read here.
      return new WaterGoalInfo(unit, goalValue, coachingMessage);
   }

   @Override
   public final AppFunctionDocumentBuilder getAppFunctionDataBuilder(String qualifiedName) {
      return AppFunctionSerializer.super.getAppFunctionDataBuilder(qualifiedName);
   }

   @Override
   public final AppFunctionResult getAppFunctionDataWithSpec(AppFunctionResult data, String qualifiedName) {
      return AppFunctionSerializer.super.getAppFunctionDataWithSpec(data, qualifiedName);
   }

   public final AppFunctionResult toAppFunctionData(WaterGoalInfo obj) {
      AppFunctionDocumentBuilder builder = this.getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.profile.WaterGoalInfo");
      builder.putDouble(obj.getGoalValue(), "goalValue");
      builder.putString("unit", obj.getUnit());
      builder.putString("coachingMessage", obj.getCoachingMessage());
      return builder.build();
   }
}
