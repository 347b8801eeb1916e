/*
 * Read-only view of an exercise session message: its uid as text and as bytes, and its exercise
 * route.
 */
package unnamed;

public interface ExerciseSessionInfo extends DefaultInstanceProvider {
   @Override
   Message2 getDefaultInstanceForType();

   DataPointBuilder getExerciseRoute();

   String getSessionUid();

   ByteString2 getSessionUidBytes();
}
