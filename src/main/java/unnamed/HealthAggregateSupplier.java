/*
 * Builds a Samsung Health aggregate request builder for one of twenty fixed pairings of data type
 * name and aggregate field, chosen by the integer given at construction. Each call to get starts
 * from a fallback limit. If the lookup for that data type name returns a TimeoutLimits object, its
 * read value replaces the fallback. The limit, the name and the field key then go to a builder
 * companion. Goal types use the all-source local-date builder; the others use local-time,
 * local-date or dual-time builders. Any type outside 0 to 19 yields an empty LinkedHashMap instead
 * of a builder.
 */
package unnamed;

import com.samsung.android.sdk.health.data.request.AggregateRequest;
import com.samsung.android.sdk.health.data.request.DataType;
import com.samsung.android.sdk.health.data.request.h0;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

/**
 * Implements the raw Supplier, so get returns Object and callers must cast; the result is either
 * an aggregate builder or, for an unknown type, a map.
 */
public final class HealthAggregateSupplier implements Supplier {

    /**
     * Selects the switch case in get; being final, one instance always yields the same pairing,
     * for example 17 always gives steps with TOTAL.steps.
     */
    public final int type;

    /**
     * No check is made here; an out-of-range number is only noticed in get, where it reaches the
     * default case.
     */
    public HealthAggregateSupplier(int i) {
        this.type = i;
    }

    /**
     * The limit is worked out again on every call, so nothing is cached between calls and a
     * different lookup result is seen by the next call.
     */
    @Override // java.util.function.Supplier
    public final Object get() {
        int i = this.type;

        // fallback used when no TimeoutLimits value is registered for the data type
        int i10 = 1000000;

        // Case numbers map one-to-one to the data type name and field key, so renumbering a case
        // changes the request that every caller passing that number gets.
        switch (i) {
            case 0:
                DataType.ActiveCaloriesBurnedGoalType.Companion.getClass();

                final AggregateRequest.AllSourceLocalDateBuilder.Companion companion = AggregateRequest.AllSourceLocalDateBuilder.Companion;

                // The same data type name is used for the lookup and for the builder call, so the
                // limit always belongs to the type being requested.
                final TimeoutLimits timeoutLimits = (TimeoutLimits) h0.a("active_calories_burned_goal", "dataTypeName", "active_calories_burned_goal", TimeoutLimits.class);

                // A null result leaves i10 at 1000000; otherwise read() replaces it, even with
                // zero or a negative number, since no range check is made.
                if (timeoutLimits != null) {
                    i10 = timeoutLimits.read();
                }

                // Example: if the lookup yields null this returns
                // builder$SDK_clientRelease(1000000, "active_calories_burned_goal",
                // "LAST.calories"); if it yields an object whose read() gives 500, the first
                // argument is 500 instead.
                return companion.builder$SDK_clientRelease(i10, "active_calories_burned_goal", "LAST.calories");
            case 1:
                DataType.ActiveTimeGoalType.Companion.getClass();

                AggregateRequest.AllSourceLocalDateBuilder.Companion companion2 = AggregateRequest.AllSourceLocalDateBuilder.Companion;

                // Only one case runs per call, and i10 is a local reset to the fallback each time,
                // so a limit read in one call never carries into the next.
                TimeoutLimits timeoutLimits2 = (TimeoutLimits) h0.a("active_time_goal", "dataTypeName", "active_time_goal", TimeoutLimits.class);

                if (timeoutLimits2 != null) {
                    i10 = timeoutLimits2.read();
                }

                return companion2.builder$SDK_clientRelease(i10, "active_time_goal", "LAST.active_time");
            // Cases 2 to 5 share the activity_summary type and the local-time builder and differ
            // only in the TOTAL field: active calories burned, calories burned, active time or
            // distance.
            case 2:
                DataType.ActivitySummaryType.Companion.getClass();

                AggregateRequest.LocalTimeBuilder.Companion companion3 = AggregateRequest.LocalTimeBuilder.Companion;

                TimeoutLimits timeoutLimits3 = (TimeoutLimits) h0.a("activity_summary", "dataTypeName", "activity_summary", TimeoutLimits.class);

                if (timeoutLimits3 != null) {
                    i10 = timeoutLimits3.read();
                }

                return companion3.builder$SDK_clientRelease(i10, "activity_summary", "TOTAL.active_calories_burned");
            case 3:
                DataType.ActivitySummaryType.Companion.getClass();

                AggregateRequest.LocalTimeBuilder.Companion companion4 = AggregateRequest.LocalTimeBuilder.Companion;

                TimeoutLimits timeoutLimits4 = (TimeoutLimits) h0.a("activity_summary", "dataTypeName", "activity_summary", TimeoutLimits.class);

                if (timeoutLimits4 != null) {
                    i10 = timeoutLimits4.read();
                }

                return companion4.builder$SDK_clientRelease(i10, "activity_summary", "TOTAL.calories_burned");
            case 4:
                DataType.ActivitySummaryType.Companion.getClass();

                AggregateRequest.LocalTimeBuilder.Companion companion5 = AggregateRequest.LocalTimeBuilder.Companion;

                TimeoutLimits timeoutLimits5 = (TimeoutLimits) h0.a("activity_summary", "dataTypeName", "activity_summary", TimeoutLimits.class);

                if (timeoutLimits5 != null) {
                    i10 = timeoutLimits5.read();
                }

                return companion5.builder$SDK_clientRelease(i10, "activity_summary", "TOTAL.active_time");
            case 5:
                DataType.ActivitySummaryType.Companion.getClass();

                AggregateRequest.LocalTimeBuilder.Companion companion6 = AggregateRequest.LocalTimeBuilder.Companion;

                TimeoutLimits timeoutLimits6 = (TimeoutLimits) h0.a("activity_summary", "dataTypeName", "activity_summary", TimeoutLimits.class);

                if (timeoutLimits6 != null) {
                    i10 = timeoutLimits6.read();
                }

                return companion6.builder$SDK_clientRelease(i10, "activity_summary", "TOTAL.distance");
            // Exercise uses the local-time builder for TOTAL.calories in case 6 but the local-date
            // builder for TOTAL.duration in case 7.
            case 6:
                DataType.ExerciseType.Companion.getClass();

                AggregateRequest.LocalTimeBuilder.Companion companion7 = AggregateRequest.LocalTimeBuilder.Companion;

                TimeoutLimits timeoutLimits7 = (TimeoutLimits) h0.a("exercise", "dataTypeName", "exercise", TimeoutLimits.class);

                if (timeoutLimits7 != null) {
                    i10 = timeoutLimits7.read();
                }

                return companion7.builder$SDK_clientRelease(i10, "exercise", "TOTAL.calories");
            case 7:
                DataType.ExerciseType.Companion.getClass();

                AggregateRequest.LocalDateBuilder.Companion companion8 = AggregateRequest.LocalDateBuilder.Companion;

                TimeoutLimits timeoutLimits8 = (TimeoutLimits) h0.a("exercise", "dataTypeName", "exercise", TimeoutLimits.class);

                if (timeoutLimits8 != null) {
                    i10 = timeoutLimits8.read();
                }

                return companion8.builder$SDK_clientRelease(i10, "exercise", "TOTAL.duration");
            case 8:
                DataType.FloorsClimbedType.Companion.getClass();

                AggregateRequest.LocalTimeBuilder.Companion companion9 = AggregateRequest.LocalTimeBuilder.Companion;

                TimeoutLimits timeoutLimits9 = (TimeoutLimits) h0.a("floors_climbed", "dataTypeName", "floors_climbed", TimeoutLimits.class);

                if (timeoutLimits9 != null) {
                    i10 = timeoutLimits9.read();
                }

                return companion9.builder$SDK_clientRelease(i10, "floors_climbed", "TOTAL.floors_climbed");
            // Cases 9 and 10 ask for the Min and Max of heart_rate with the local-date builder;
            // unlike every other case, their field keys carry no LAST. or TOTAL. prefix.
            case 9:
                DataType.HeartRateType.Companion.getClass();

                AggregateRequest.LocalDateBuilder.Companion companion10 = AggregateRequest.LocalDateBuilder.Companion;

                TimeoutLimits timeoutLimits10 = (TimeoutLimits) h0.a("heart_rate", "dataTypeName", "heart_rate", TimeoutLimits.class);

                if (timeoutLimits10 != null) {
                    i10 = timeoutLimits10.read();
                }

                return companion10.builder$SDK_clientRelease(i10, "heart_rate", "Min");
            case 10:
                DataType.HeartRateType.Companion.getClass();

                AggregateRequest.LocalDateBuilder.Companion companion11 = AggregateRequest.LocalDateBuilder.Companion;

                TimeoutLimits timeoutLimits11 = (TimeoutLimits) h0.a("heart_rate", "dataTypeName", "heart_rate", TimeoutLimits.class);

                if (timeoutLimits11 != null) {
                    i10 = timeoutLimits11.read();
                }

                return companion11.builder$SDK_clientRelease(i10, "heart_rate", "Max");
            // Goal types (cases 0, 1, 11, 13, 14, 16 and 18) all use the all-source local-date
            // builder with a LAST. field rather than a TOTAL. one.
            case 11:
                DataType.NutritionGoalType.Companion.getClass();

                AggregateRequest.AllSourceLocalDateBuilder.Companion companion12 = AggregateRequest.AllSourceLocalDateBuilder.Companion;

                TimeoutLimits timeoutLimits12 = (TimeoutLimits) h0.a("nutrition_goal", "dataTypeName", "nutrition_goal", TimeoutLimits.class);

                if (timeoutLimits12 != null) {
                    i10 = timeoutLimits12.read();
                }

                return companion12.builder$SDK_clientRelease(i10, "nutrition_goal", "LAST.calories");
            // Nutrition here and water intake in case 19 are the only types built with the
            // dual-time builder.
            case 12:
                DataType.NutritionType.Companion.getClass();

                AggregateRequest.DualTimeBuilder.Companion companion13 = AggregateRequest.DualTimeBuilder.Companion;

                TimeoutLimits timeoutLimits13 = (TimeoutLimits) h0.a("nutrition", "dataTypeName", "nutrition", TimeoutLimits.class);

                if (timeoutLimits13 != null) {
                    i10 = timeoutLimits13.read();
                }

                return companion13.builder$SDK_clientRelease(i10, "nutrition", "TOTAL.calories");
            // Cases 13 and 14 look up the same sleep_goal limit but ask for LAST.bed_time and
            // LAST.wake_up_time respectively.
            case 13:
                DataType.SleepGoalType.Companion.getClass();

                AggregateRequest.AllSourceLocalDateBuilder.Companion companion14 = AggregateRequest.AllSourceLocalDateBuilder.Companion;

                TimeoutLimits timeoutLimits14 = (TimeoutLimits) h0.a("sleep_goal", "dataTypeName", "sleep_goal", TimeoutLimits.class);

                if (timeoutLimits14 != null) {
                    i10 = timeoutLimits14.read();
                }

                return companion14.builder$SDK_clientRelease(i10, "sleep_goal", "LAST.bed_time");
            case 14:
                DataType.SleepGoalType.Companion.getClass();

               AggregateRequest.AllSourceLocalDateBuilder.Companion companion15 = AggregateRequest.AllSourceLocalDateBuilder.Companion;

               TimeoutLimits timeoutLimits15 = (TimeoutLimits) h0.a("sleep_goal", "dataTypeName", "sleep_goal", TimeoutLimits.class);

               if (timeoutLimits15 != null) {
                   i10 = timeoutLimits15.read();
               }

               return companion15.builder$SDK_clientRelease(i10, "sleep_goal", "LAST.wake_up_time");

            // Sleep uses the local-date builder with TOTAL.sleep_duration.
            case 15:
                DataType.SleepType.Companion.getClass();

                AggregateRequest.LocalDateBuilder.Companion companion16 = AggregateRequest.LocalDateBuilder.Companion;

                TimeoutLimits timeoutLimits16 = (TimeoutLimits) h0.a("sleep", "dataTypeName", "sleep", TimeoutLimits.class);

                if (timeoutLimits16 != null) {
                    i10 = timeoutLimits16.read();
                }

                return companion16.builder$SDK_clientRelease(i10, "sleep", "TOTAL.sleep_duration");

            case 16:
                DataType.StepsGoalType.Companion.getClass();

                AggregateRequest.AllSourceLocalDateBuilder.Companion companion17 = AggregateRequest.AllSourceLocalDateBuilder.Companion;

                TimeoutLimits timeoutLimits17 = (TimeoutLimits) h0.a("steps_goal", "dataTypeName", "steps_goal", TimeoutLimits.class);

                if (timeoutLimits17 != null) {
                    i10 = timeoutLimits17.read();
                }

                return companion17.builder$SDK_clientRelease(i10, "steps_goal", "LAST.steps");

            // Example: new HealthAggregateSupplier(17).get() with a null lookup returns
            // builder$SDK_clientRelease(1000000, "steps", "TOTAL.steps"), while case 16 asks for
            // LAST.steps of steps_goal.
            case 17:
               DataType.StepsType.Companion.getClass();

               AggregateRequest.LocalTimeBuilder.Companion companion18 = AggregateRequest.LocalTimeBuilder.Companion;

               TimeoutLimits timeoutLimits18 = (TimeoutLimits) h0.a("steps", "dataTypeName", "steps", TimeoutLimits.class);

               if (timeoutLimits18 != null) {
                   i10 = timeoutLimits18.read();
               }

               return companion18.builder$SDK_clientRelease(i10, "steps", "TOTAL.steps");
            case 18:
                DataType.WaterIntakeGoalType.Companion.getClass();

                AggregateRequest.AllSourceLocalDateBuilder.Companion companion19 = AggregateRequest.AllSourceLocalDateBuilder.Companion;

                TimeoutLimits timeoutLimits19 = (TimeoutLimits) h0.a("water_intake_goal", "dataTypeName", "water_intake_goal", TimeoutLimits.class);

                if (timeoutLimits19 != null) {
                    i10 = timeoutLimits19.read();
                }

                return companion19.builder$SDK_clientRelease(i10, "water_intake_goal", "LAST.amount");
            case 19:
                DataType.WaterIntakeType.Companion.getClass();

                AggregateRequest.DualTimeBuilder.Companion companion20 = AggregateRequest.DualTimeBuilder.Companion;

                TimeoutLimits timeoutLimits20 = (TimeoutLimits) h0.a("water_intake", "dataTypeName", "water_intake", TimeoutLimits.class);

                if (timeoutLimits20 != null) {
                    i10 = timeoutLimits20.read();
                }

                return companion20.builder$SDK_clientRelease(i10, "water_intake", "TOTAL.amount");
            // Any other number, negatives included, returns a fresh empty LinkedHashMap rather
            // than throwing, so a caller must handle a result that is not a builder.
            default:
                return new LinkedHashMap<>();
        }
    }
}
