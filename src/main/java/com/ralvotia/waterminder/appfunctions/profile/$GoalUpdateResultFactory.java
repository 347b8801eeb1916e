package com.ralvotia.waterminder.appfunctions.profile;

import unnamed.AppFunctionDocumentBuilder;
import unnamed.AppFunctionResult;
import unnamed.AppFunctionSerializer;
import unnamed.MultiHandler;

/**
 * Converts GoalUpdateResult to and from AppFunctionResult. The key names and the qualified name
 * must be identical in both directions, or a round trip loses fields.
 */
public final class $GoalUpdateResultFactory implements AppFunctionSerializer {
   public static final int $stable = 0;

   @Override
   public final AppFunctionResult toAppFunctionData(Object obj) {
      // An argument of any other type fails the cast with ClassCastException.
      return toAppFunctionData((GoalUpdateResult) obj);
   }

   @Override
   public final GoalUpdateResult fromAppFunctionData(AppFunctionResult data) {
      // Every key is required. A missing one goes to MultiHandler.fail, and if that call returns,
      // this method returns null rather than a partial object.
      data = this.getAppFunctionDataWithSpec(data, "com.ralvotia.waterminder.appfunctions.profile.GoalUpdateResult");
      Number previousGoalNumber = data.getNumber("previousGoalValue");
      if (previousGoalNumber == null) {
         MultiHandler.fail("Required value was null.");
         return null;
      }
      double previousGoalValue = previousGoalNumber.doubleValue();
      Number newGoalNumber = data.getNumber("newGoalValue");
      if (newGoalNumber == null) {
         MultiHandler.fail("Required value was null.");
         return null;
      }
      double newGoalValue = newGoalNumber.doubleValue();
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
      return new GoalUpdateResult(previousGoalValue, newGoalValue, unit, coachingMessage);
   }

   @Override
   public final AppFunctionDocumentBuilder getAppFunctionDataBuilder(String qualifiedName) {
      return AppFunctionSerializer.super.getAppFunctionDataBuilder(qualifiedName);
   }

   @Override
   public final AppFunctionResult getAppFunctionDataWithSpec(AppFunctionResult data, String qualifiedName) {
      return AppFunctionSerializer.super.getAppFunctionDataWithSpec(data, qualifiedName);
   }

   public final AppFunctionResult toAppFunctionData(GoalUpdateResult obj) {
      AppFunctionDocumentBuilder builder = this.getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.profile.GoalUpdateResult");
      // putDouble takes the value before the key, while putString takes the key first.
      builder.putDouble(obj.getPreviousGoalValue(), "previousGoalValue");
      builder.putDouble(obj.getNewGoalValue(), "newGoalValue");
      builder.putString("unit", obj.getUnit());
      builder.putString("coachingMessage", obj.getCoachingMessage());
      return builder.build();
   }
}
