/*
 * Converts GoalUpdateResult objects to AppFunctionData and back using four keys: previousGoalValue
 * and newGoalValue as doubles, unit and coachingMessage as strings. Writing builds a document
 * under the class's qualified name. Reading first passes the data through
 * getAppFunctionDataWithSpec with that same name, then reads the keys in order and throws
 * IllegalArgumentException at the first null. The two spec helpers only delegate to the
 * AppFunctionSerializer defaults.
 */
package com.ralvotia.waterminder.appfunctions.profile;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;
import unnamed.MultiHandler;

/**
 * Converts GoalUpdateResult to and from AppFunctionData. The key names and the qualified name
 * must be identical in both directions, or a round trip loses fields.
 */
public final class $GoalUpdateResultFactory implements AppFunctionSerializer {
   public static final int $stable = 0;

   @Override
   public final AppFunctionData toAppFunctionData(Object obj) {
      // The cast runs before any field is touched, so passing any other type throws
      // ClassCastException.
      return toAppFunctionData((GoalUpdateResult) obj);
   }

   @Override
   public final GoalUpdateResult fromAppFunctionData(AppFunctionData data) {
      data = this.getAppFunctionDataWithSpec(data, "com.ralvotia.waterminder.appfunctions.profile.GoalUpdateResult");
      // getDouble yields a Number rather than a primitive, so a null result can be caught below
      // instead of turning into 0.
      Number previousGoalNumber = data.getDouble("previousGoalValue");
      if (previousGoalNumber == null) {
         // Each required key throws the same message, so the exception alone does not tell which
         // of the four keys was null.
         throw new IllegalArgumentException("Required value was null.");
      }
      double previousGoalValue = previousGoalNumber.doubleValue();
      Number newGoalNumber = data.getDouble("newGoalValue");
      if (newGoalNumber == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      double newGoalValue = newGoalNumber.doubleValue();
      String unit = data.getString("unit");
      if (unit == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      String coachingMessage = data.getString("coachingMessage");
      if (coachingMessage == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      // Arguments follow the constructor order: previous goal, new goal, unit, message.
      return new GoalUpdateResult(previousGoalValue, newGoalValue, unit, coachingMessage);
   }

   @Override
   public final AppFunctionDocumentBuilder getAppFunctionDataBuilder(String qualifiedName) {
      return AppFunctionSerializer.super.getAppFunctionDataBuilder(qualifiedName);
   }

   @Override
   public final AppFunctionData getAppFunctionDataWithSpec(AppFunctionData data, String qualifiedName) {
      return AppFunctionSerializer.super.getAppFunctionDataWithSpec(data, qualifiedName);
   }

   public final AppFunctionData toAppFunctionData(GoalUpdateResult obj) {
      AppFunctionDocumentBuilder builder = this.getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.profile.GoalUpdateResult");
      // putDouble is called with the value first and the key second, while putString takes the key
      // first; keep each form when adding fields.
      builder.putDouble(obj.getPreviousGoalValue(), "previousGoalValue");
      builder.putDouble(obj.getNewGoalValue(), "newGoalValue");
      builder.putString("unit", obj.getUnit());
      builder.putString("coachingMessage", obj.getCoachingMessage());
      return builder.build();
   }
}
