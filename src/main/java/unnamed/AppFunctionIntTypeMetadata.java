package unnamed;

import java.util.Objects;
import java.util.Set;

public final class AppFunctionIntTypeMetadata extends DataType2 {

    public final Set enumValues;

    public AppFunctionIntTypeMetadata(boolean isNullable, String description, Set enumValues) {
        super(isNullable, description);
        this.enumValues = enumValues;
        if (enumValues != null && enumValues.isEmpty()) {
            Logger4.throwIllegalArgument("If specified, enumValues cannot be empty.");
            throw null;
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
        return Objects2.areEqual(this.enumValues, appFunctionIntTypeMetadata.enumValues);
    }

    public final Set<Integer> getEnumValues() {
        return enumValues;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.isNullable, getDescription(), this.enumValues);
    }

    @Override
    public final String toString() {
        return "AppFunctionIntTypeMetadata(isNullable=" + this.isNullable + ", description=" + getDescription() + ", enumValues=" + this.enumValues + ")";
    }
}
