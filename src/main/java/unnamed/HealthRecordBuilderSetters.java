/*
 * Forwards single values to Android Health Connect record builders: exercise session, heart rate,
 * nutrition, ovulation test, sexual activity and VO2 max. Each static method makes exactly one
 * setter call on the builder it is given and returns nothing. The builder the platform setter
 * returns is therefore dropped, and callers keep using their own reference.
 */
package unnamed;

import android.health.connect.datatypes.ExerciseRoute;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.OvulationTestRecord;
import android.health.connect.datatypes.SexualActivityRecord;
import android.health.connect.datatypes.Vo2MaxRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.ZoneOffset;
import java.util.ArrayList;

/**
 * Declared abstract with only static members, so it is used through those methods and cannot be
 * instantiated directly.
 */
public abstract class HealthRecordBuilderSetters {
    public static void setRoute(ExerciseSessionRecord.Builder builder, ExerciseRoute exerciseRoute) {
        builder.setRoute(exerciseRoute);
    }

    public static void setNotes(ExerciseSessionRecord.Builder builder, String str) {
        builder.setNotes(str);
    }

    /**
     * setStartZoneOffset, setEndZoneOffset and setZoneOffset are overloaded by builder type. The
     * overload is picked at compile time from the static type of the builder argument, not from
     * its runtime class.
     */
    public static void setStartZoneOffset(ExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setStartZoneOffset(zoneOffset);
    }

    /**
     * The list is passed through as given, so the caller decides what the laps contain;
     * setSegments below works the same way.
     */
    public static void setLaps(ExerciseSessionRecord.Builder builder, ArrayList arrayList) {
        builder.setLaps(arrayList);
    }

    public static void setStartZoneOffset(HeartRateRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setStartZoneOffset(zoneOffset);
    }

    /**
     * Nutrition setters hand the Mass straight to the builder. No unit conversion or range check
     * happens here, so any limits are those the platform builder applies.
     */
    public static void setZinc(NutritionRecord.Builder builder, Mass mass) {
        builder.setZinc(mass);
    }

    public static void setZoneOffset(OvulationTestRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    public static void setZoneOffset(SexualActivityRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    public static void setZoneOffset(Vo2MaxRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    public static void setTitle(ExerciseSessionRecord.Builder builder, String str) {
        builder.setTitle(str);
    }

    public static void setEndZoneOffset(ExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }

    public static void setSegments(ExerciseSessionRecord.Builder builder, ArrayList arrayList) {
        builder.setSegments(arrayList);
    }

    public static void setEndZoneOffset(HeartRateRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }

    public static void setCaffeine(NutritionRecord.Builder builder, Mass mass) {
        builder.setCaffeine(mass);
    }

    public static void setCalcium(NutritionRecord.Builder builder, Mass mass) {
        builder.setCalcium(mass);
    }

    public static void setChloride(NutritionRecord.Builder builder, Mass mass) {
        builder.setChloride(mass);
    }

    public static void setCholesterol(NutritionRecord.Builder builder, Mass mass) {
        builder.setCholesterol(mass);
    }

    public static void setChromium(NutritionRecord.Builder builder, Mass mass) {
        builder.setChromium(mass);
    }

    public static void setCopper(NutritionRecord.Builder builder, Mass mass) {
        builder.setCopper(mass);
    }
}
