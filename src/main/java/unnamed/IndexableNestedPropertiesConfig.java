/*
 * Value object wrapping a list of nested property names to index; the getter returns the held list
 * itself. Equality, hash and text form all pair a constant false flag with the list, so two
 * configs match exactly when their lists are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents a list of nested properties to index.
 */
public final class IndexableNestedPropertiesConfig extends Debug2 {
    /**
     * Returns the nested properties that will be indexed.
     */
    public List<String> getIndexableNestedPropertiesList() {
        return this.indexableNestedProperties;
    }

    public final ArrayList indexableNestedProperties;

    public IndexableNestedPropertiesConfig(ArrayList indexableNestedProperties) {
        this.indexableNestedProperties = indexableNestedProperties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndexableNestedPropertiesConfig)) {
            return false;
        }
        IndexableNestedPropertiesConfig that = (IndexableNestedPropertiesConfig) o;
        Boolean indexNestedProperties = Boolean.FALSE;
        // The flag is the same constant on both sides, so the result rests on Objects.equals of
        // the lists, where two nulls count as equal.
        return (indexNestedProperties.equals(indexNestedProperties))
                && Objects.equals(this.indexableNestedProperties, that.indexableNestedProperties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Boolean.FALSE, indexableNestedProperties);
    }

    @Override
    public String toString() {
        // A list [a, b] prints as {indexNestedProperties: false, indexableNestedPropertiesList:
        // [a, b]}.
        return "{" + "indexNestedProperties: " + Boolean.FALSE + ", "
                + "indexableNestedPropertiesList: " + indexableNestedProperties + "}";
    }
}
