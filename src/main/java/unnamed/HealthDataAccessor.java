/*
 * Reads and writes values keyed by the health SDK's Field objects and lists the fields present.
 */
package unnamed;

import com.samsung.android.sdk.health.data.data.Field;

import java.util.Set;

public interface HealthDataAccessor {
    Set getFields();

    Object getValue(Field field, Object defaultValue);

    Object setValue(Field field, Object defaultValue);
}
