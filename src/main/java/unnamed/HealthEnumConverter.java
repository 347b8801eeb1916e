/*
 * Converts between integer codes and the health SDK's predefined enum constants for five fields:
 * exercise type, three blood glucose properties and nutrition meal type. setValue maps an integer
 * to the constant at that ordinal. getValue maps a constant back to its ordinal and refuses
 * ordinal 0. getFields reports which fields are handled.
 */
package unnamed;

import com.samsung.android.sdk.health.data.data.Field;
import com.samsung.android.sdk.health.data.request.DataType;

import java.util.Set;

public final class HealthEnumConverter implements HealthDataAccessor {
    public static final HealthEnumConverter INSTANCE = new HealthEnumConverter();
    /**
     * Built once; every getFields call returns this same set.
     */
    public static final Set SUPPORTED_FIELDS = ArrayUtils.toSet(new Field[]{DataType.ExerciseType.EXERCISE_TYPE, DataType.BloodGlucoseType.MEASUREMENT_TYPE, DataType.BloodGlucoseType.MEAL_STATUS, DataType.BloodGlucoseType.SAMPLE_SOURCE_TYPE, DataType.NutritionType.MEAL_TYPE});

    @Override
    public final Set getFields() {
        return SUPPORTED_FIELDS;
    }

    // Out-of-range indexes fall back to the first constant
    @Override
    public final Object setValue(Field field, Object value) {
        // A null code gives null for any field.
        Integer num = (Integer) value;
        if (num == null) {
            return null;
        }
        int intValue = num.intValue();
        if (field.equals(DataType.ExerciseType.EXERCISE_TYPE)) {
            Enum[] enums = (Enum[]) DataType.ExerciseType.PredefinedExerciseType.class.getEnumConstants();
            // getEnumConstants returns null only when the class is not an enum type.
            if (enums == null) {
                return null;
            }
            // Index 0 and negatives also land on the first constant. With five constants, 3
            // returns index 3, while 0, -1 and 7 all return index 0.
            if (intValue > 0 && intValue < enums.length) {
                return enums[intValue];
            }
            return enums[0];
        }
        if (field.equals(DataType.BloodGlucoseType.MEASUREMENT_TYPE)) {
            Enum[] enums2 = (Enum[]) DataType.BloodGlucoseType.MeasurementType.class.getEnumConstants();
            if (enums2 == null) {
                return null;
            }
            if (intValue > 0 && intValue < enums2.length) {
                return enums2[intValue];
            }
            return enums2[0];
        }
        if (field.equals(DataType.BloodGlucoseType.MEAL_STATUS)) {
            Enum[] enums3 = (Enum[]) DataType.BloodGlucoseType.MealStatus.class.getEnumConstants();
            if (enums3 == null) {
                return null;
            }
            if (intValue > 0 && intValue < enums3.length) {
                return enums3[intValue];
            }
            return enums3[0];
        }
        if (field.equals(DataType.BloodGlucoseType.SAMPLE_SOURCE_TYPE)) {
            Enum[] enums4 = (Enum[]) DataType.BloodGlucoseType.SampleSourceType.class.getEnumConstants();
            if (enums4 == null) {
                return null;
            }
            if (intValue > 0 && intValue < enums4.length) {
                return enums4[intValue];
            }
            return enums4[0];
        }
        // Any field outside the supported five gives null.
        if (!field.equals(DataType.NutritionType.MEAL_TYPE)) {
            return null;
        }
        Enum[] enums5 = (Enum[]) DataType.NutritionType.MealType.class.getEnumConstants();
        if (enums5 == null) {
            return null;
        }
        if (intValue > 0 && intValue < enums5.length) {
            return enums5[intValue];
        }
        return enums5[0];
    }

    @Override
    public final Object getValue(Field field, Object value) {
        // The field argument is not consulted; only the constant's ordinal matters.
        Enum<?> e = (Enum) value;
        if (e == null) {
            return null;
        }
        // Ordinal 0 is treated as undefined and reported through ThrowHelper. If the helper
        // returns, null is returned.
        if (e.ordinal() == 0) {
            ThrowHelper.throwInvalidRequest("The enum value should not be of undefined type. It needs to be explicitly specified");
            return null;
        }
        // Otherwise the code is the ordinal, e.g. the third constant gives 2.
        return Integer.valueOf(e.ordinal());
    }
}
