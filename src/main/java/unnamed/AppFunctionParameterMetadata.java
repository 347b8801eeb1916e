package unnamed;

public final class AppFunctionParameterMetadata {
    public final DataType2 dataType;
    public final String description;
    public final boolean isRequired;
    public final String name;

    /**
     * name.getClass() throws NullPointerException for a null name. The other arguments go
     * unchecked, though equals and hashCode dereference dataType and description.
     */
    public AppFunctionParameterMetadata(String name, boolean isRequired, DataType2 dataType, String description) {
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
        // Comparing classes also rejects null.
        if ((other != null ? other.getClass() : null) == AppFunctionParameterMetadata.class) {
            other.getClass();
            AppFunctionParameterMetadata appFunctionParameterMetadata = (AppFunctionParameterMetadata) other;
            if (DateUtils3.areEqual(this.name, appFunctionParameterMetadata.name) && this.isRequired == appFunctionParameterMetadata.isRequired && this.dataType.equals(appFunctionParameterMetadata.dataType) && this.description.equals(appFunctionParameterMetadata.description)) {
                return true;
            }
        }
        return false;
    }

    public final DataType2 getDataType() {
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
        // Mixes name, isRequired, dataType and description, the same fields equals compares.
        return this.description.hashCode() + ((this.dataType.hashCode() + ComposeTraceUtils.hashBoolean(this.name.hashCode() * 31, 31, this.isRequired)) * 31);
    }

    @Override
    public final String toString() {
        return ComposeTraceUtils.appendClosing(new StringBuilder("AppFunctionParameterMetadata(name=").append(this.name).append(", isRequired=").append(this.isRequired).append(", dataType=").append(this.dataType).append(",description="), this.description, ')');
    }
}
