/*
 * Enumerates health data types, with WaterIntake as the only constant; each constant carries a raw
 * integer code and maps to the SDK's change-readable data type and to permission sets built from
 * it. Each permission set is built anew on every call from Permission.Companion.of with READ,
 * WRITE or both, then turned into a Set.
 */
package unnamed;

import com.samsung.android.sdk.health.data.data.HealthDataPoint;
import com.samsung.android.sdk.health.data.permission.AccessType;
import com.samsung.android.sdk.health.data.permission.Permission;
import com.samsung.android.sdk.health.data.request.DataType;
import com.samsung.android.sdk.health.data.request.DataTypes;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HealthDataType {
    WaterIntake(0);
    private static final EnumEntries<HealthDataType> entries = EnumEntriesKt.enumEntries(HealthDataType.values());
    public static EnumEntries<HealthDataType> getEntries() {
        return entries;
    }
    public final int getRawValue() {
        return this.rawValue;
    }
    /**
     * The same page size of 200 is returned for every constant.
     */
    public final int getPageLimit() {
        return 200;
    }
    public final DataType.ChangeReadable<HealthDataPoint> getChangeReadableType() {
        switch (this) {
            case WaterIntake:
                return DataTypes.WATER_INTAKE;
            // Reached only by a constant without its own case; it calls
            // FeatureInitializer.throwProtocolException and otherwise yields null.
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }
    public final Set<Permission> getAllPermissionSet() {
        switch (this) {
            case WaterIntake:
                {
                    // Union of the write and read permissions for water intake, giving a
                    // two-element set.
                    Permission[] permissions = new Permission[]{Permission.Companion.of(DataTypes.WATER_INTAKE, AccessType.WRITE), Permission.Companion.of(DataTypes.WATER_INTAKE, AccessType.READ)};
                    return ArraysKt.toSet(permissions);
                }
            default:
                // Same fallback as in getChangeReadableType.
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    public final Set<Permission> getReadPermissionSet() {
        switch (this) {
            case WaterIntake:
                {
                    Permission[] permissions = new Permission[]{Permission.Companion.of(DataTypes.WATER_INTAKE, AccessType.READ)};
                    return ArraysKt.toSet(permissions);
                }
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    public final Set<Permission> getWritePermissionSet() {
        switch (this) {
            case WaterIntake:
                {
                    Permission[] permissions = new Permission[]{Permission.Companion.of(DataTypes.WATER_INTAKE, AccessType.WRITE)};
                    return ArraysKt.toSet(permissions);
                }
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }
    private final int rawValue;

    private HealthDataType(int rawValue) {
        this.rawValue = rawValue;
    }

}
