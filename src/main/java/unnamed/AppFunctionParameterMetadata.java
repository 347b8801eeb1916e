/*
 * Holds one parameter of an app function: its name, whether it must be supplied, its data type
 * metadata and a description. Equality and hashing go by all four values. Every field is final, so
 * an instance never changes after it is built. CaffeineFunctionMetadata and
 * DailyGoalFunctionMetadata build fixed lists of these objects and pass them into a
 * CompileTimeAppFunctionMetadata.
 */
package unnamed;

import java.util.Objects;
import androidx.appfunctions.metadata.AppFunctionDataTypeMetadata;

public final class AppFunctionParameterMetadata {
    public final AppFunctionDataTypeMetadata dataType;
    public final String description;
    public final boolean isRequired;
    public final String name;

    public AppFunctionParameterMetadata(String name, boolean isRequired, AppFunctionDataTypeMetadata dataType, String description) {
        // Dereferencing name throws NullPointerException when it is null, so a built instance
        // always has a name; dataType and description are stored without any check.
        name.getClass();
        this.name = name;
        this.isRequired = isRequired;
        this.dataType = dataType;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires exactly the same runtime class, so null or any other type falls through to
        // false.
        if ((other != null ? other.getClass() : null) == AppFunctionParameterMetadata.class) {
            other.getClass();
            AppFunctionParameterMetadata appFunctionParameterMetadata = (AppFunctionParameterMetadata) other;
            if (Objects.equals(this.name, appFunctionParameterMetadata.name) && this.isRequired == appFunctionParameterMetadata.isRequired && this.dataType.equals(appFunctionParameterMetadata.dataType) && this.description.equals(appFunctionParameterMetadata.description)) {
                return true;
            }
        }
        return false;
    }

    public final AppFunctionDataTypeMetadata getDataType() {
        return this.dataType;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances always share a
        // hash.
        return Objects.hash(this.name, this.isRequired, this.dataType, this.description);
    }

    @Override
    public final String toString() {
        return "AppFunctionParameterMetadata(name=" + this.name + ", isRequired=" + this.isRequired + ", dataType=" + this.dataType + ",description=" + this.description + ")";
    }
}
