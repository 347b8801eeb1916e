/*
 * Describes an integer data type for app function metadata. It adds an optional set of allowed
 * values to the nullability and description held by the superclass. The constructor rejects an
 * empty set, so enumValues is either null or non-empty. Equality, hashing and the string form all
 * combine the superclass fields with that set.
 */
package unnamed;

import androidx.appfunctions.metadata.AppFunctionDataTypeMetadata;
import java.util.Objects;
import java.util.Set;

public final class AppFunctionIntTypeMetadata extends AppFunctionDataTypeMetadata {

    public final Set enumValues;

    public AppFunctionIntTypeMetadata(boolean isNullable, String description, Set enumValues) {
        super(isNullable, description);
        this.enumValues = enumValues;
        // Null means no set was given. Only a non-null empty set is rejected, and this check runs
        // after the field is assigned.
        if (enumValues != null && enumValues.isEmpty()) {
            throw new IllegalArgumentException("If specified, enumValues cannot be empty.");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppFunctionIntTypeMetadata) || !super.equals(o)) {
            return false;
        }
        AppFunctionIntTypeMetadata appFunctionIntTypeMetadata = (AppFunctionIntTypeMetadata) o;
        return Objects.equals(this.enumValues, appFunctionIntTypeMetadata.enumValues);
    }

    public final Set<Integer> getEnumValues() {
        return enumValues;
    }

    @Override
    public final int hashCode() {
        // Combines the superclass's nullability and description with the set, the same values
        // equals relies on.
        return Objects.hash(isNullable(), getDescription(), this.enumValues);
    }

    @Override
    public final String toString() {
        return "AppFunctionIntTypeMetadata(isNullable=" + isNullable() + ", description=" + getDescription() + ", enumValues=" + this.enumValues + ")";
    }
}
