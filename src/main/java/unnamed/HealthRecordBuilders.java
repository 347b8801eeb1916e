/*
 * Factories for Android Health Connect record builders, one per record type, each passing its
 * arguments unchanged to that builder's constructor. Interval records such as distance, hydration,
 * steps and wheelchair pushes take a start and an end instant, while the rest take a single
 * instant. No argument is checked here, and callers still finish each record with build(). The ten
 * noOp methods have empty bodies.
 */
package unnamed;

import android.health.connect.datatypes.DistanceRecord;
import android.health.connect.datatypes.HeightRecord;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.LeanBodyMassRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.OvulationTestRecord;
import android.health.connect.datatypes.OxygenSaturationRecord;
import android.health.connect.datatypes.RespiratoryRateRecord;
import android.health.connect.datatypes.SexualActivityRecord;
import android.health.connect.datatypes.StepsRecord;
import android.health.connect.datatypes.Vo2MaxRecord;
import android.health.connect.datatypes.WheelchairPushesRecord;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Percentage;
import android.health.connect.datatypes.units.Volume;

import java.time.Instant;

public abstract class HealthRecordBuilders {

    public static DistanceRecord.Builder newDistanceRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, Length length) {
        return new DistanceRecord.Builder(metadata, startTime, endTime, length);
    }

    public static HeightRecord.Builder newHeightRecordBuilder(
            Metadata metadata, Instant time, Length height) {
        // Height uses the same Length unit type as distance, but at a single instant.
        return new HeightRecord.Builder(metadata, time, height);
    }

    public static HydrationRecord.Builder newHydrationRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, Volume volume) {
        return new HydrationRecord.Builder(metadata, startTime, endTime, volume);
    }

    public static LeanBodyMassRecord.Builder newLeanBodyMassRecordBuilder(
            Metadata metadata, Instant time, Mass mass) {
        return new LeanBodyMassRecord.Builder(metadata, time, mass);
    }

    public static OvulationTestRecord.Builder newOvulationTestRecordBuilder(
            Metadata metadata, Instant time, int result) {
        // result is a raw int, so it must be one of the platform's ovulation test result
        // constants.
        return new OvulationTestRecord.Builder(metadata, time, result);
    }

    public static OxygenSaturationRecord.Builder newOxygenSaturationRecordBuilder(
            Metadata metadata, Instant time, Percentage spo2) {
        return new OxygenSaturationRecord.Builder(metadata, time, spo2);
    }

    public static RespiratoryRateRecord.Builder newRespiratoryRateRecordBuilder(
            Metadata metadata, Instant time, double rate) {
        // rate is a plain double with no unit object, unlike the length, mass, volume and
        // percentage factories.
        return new RespiratoryRateRecord.Builder(metadata, time, rate);
    }

    public static SexualActivityRecord.Builder newSexualActivityRecordBuilder(
            Metadata metadata, Instant time, int protectionUsed) {
        // protectionUsed is also a raw int whose values the platform defines.
        return new SexualActivityRecord.Builder(metadata, time, protectionUsed);
    }

    public static StepsRecord.Builder newStepsRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, long count) {
        // count is a long. The steps and wheelchair pushes factories share this exact signature,
        // so swapping one for the other still compiles.
        return new StepsRecord.Builder(metadata, startTime, endTime, count);
    }

    public static Vo2MaxRecord.Builder newVo2MaxRecordBuilder(
            Metadata metadata, Instant time, int measurementMethod, double vo2MillilitersPerMinuteKilogram) {
        // The measurement method int comes before the double reading, which the parameter name
        // gives in milliliters per minute per kilogram.
        return new Vo2MaxRecord.Builder(metadata, time, measurementMethod, vo2MillilitersPerMinuteKilogram);
    }

    public static WheelchairPushesRecord.Builder newWheelchairPushesRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, long count) {
        return new WheelchairPushesRecord.Builder(metadata, startTime, endTime, count);
    }

    /**
     * Each of these ten methods has an empty body, so calling them has no effect.
     */
    public static void noOpAlpha() {}
    public static void noOpBravo() {}
    public static void noOpCharlie() {}
    public static void noOpDelta() {}
    public static void noOpEcho() {}
    public static void noOpFoxtrot() {}
    public static void noOpGolf() {}
    public static void noOpHotel() {}
    public static void noOpIndia() {}
    public static void noOpJuliett() {}
}
