/*
 * Static helpers that each pass one value to one setter of a platform Health Connect record
 * builder, for intermenstrual bleeding, menstruation flow and period, nutrition, sleep session and
 * speed records. Each returns void, so whatever the builder setter returns is dropped and the
 * caller keeps using the builder it passed in. The class is abstract and holds only static
 * methods, so it is used without an instance.
 */
package unnamed;

import android.health.connect.datatypes.IntermenstrualBleedingRecord;
import android.health.connect.datatypes.MenstruationFlowRecord;
import android.health.connect.datatypes.MenstruationPeriodRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Mass;

import java.time.ZoneOffset;
import java.util.ArrayList;

public abstract class HealthConnectRecordSetters {
  /**
   * Records with a single point in time take one zone offset; the menstruation period, sleep and
   * speed helpers below set start and end offsets separately.
   */
  public static void setIntermenstrualBleedingZoneOffset(
      IntermenstrualBleedingRecord.Builder builder,
      ZoneOffset zoneOffset
  ) {
    builder.setZoneOffset(zoneOffset);
  }

  public static void setMenstruationFlowZoneOffset(
      MenstruationFlowRecord.Builder builder,
      ZoneOffset zoneOffset
  ) {
    builder.setZoneOffset(zoneOffset);
  }

  public static void setMenstruationPeriodStartZoneOffset(
      MenstruationPeriodRecord.Builder builder,
      ZoneOffset zoneOffset
  ) {
    builder.setStartZoneOffset(zoneOffset);
  }

  public static void setNutritionEnergy(
      NutritionRecord.Builder builder,
      Energy energy
  ) {
    builder.setEnergy(energy);
  }

  public static void setNutritionDietaryFiber(
      NutritionRecord.Builder builder,
      Mass mass
  ) {
    builder.setDietaryFiber(mass);
  }

  public static void setSleepNotes(
      SleepSessionRecord.Builder builder,
      String notes
  ) {
    builder.setNotes(notes);
  }

  public static void setSleepEndZoneOffset(
      SleepSessionRecord.Builder builder,
      ZoneOffset zoneOffset
  ) {
    builder.setEndZoneOffset(zoneOffset);
  }

  /**
   * stages is a raw ArrayList, so element types are not checked at compile time; each element has
   * to be what SleepSessionRecord.Builder.setStages accepts.
   */
  public static void setSleepStages(
      SleepSessionRecord.Builder builder,
      ArrayList stages
  ) {
    builder.setStages(stages);
  }

  public static void setSpeedStartZoneOffset(
      SpeedRecord.Builder builder,
      ZoneOffset zoneOffset
  ) {
    builder.setStartZoneOffset(zoneOffset);
  }

  public static void setMenstruationPeriodEndZoneOffset(
      MenstruationPeriodRecord.Builder builder,
      ZoneOffset zoneOffset
  ) {
    builder.setEndZoneOffset(zoneOffset);
  }

  public static void setSleepTitle(
      SleepSessionRecord.Builder builder,
      String title
  ) {
    builder.setTitle(title);
  }

  public static void setSpeedEndZoneOffset(
      SpeedRecord.Builder builder,
      ZoneOffset zoneOffset
  ) {
    builder.setEndZoneOffset(zoneOffset);
  }
}
