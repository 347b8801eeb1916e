/*
 * An immutable holder with public final fields and matching getters. Equality, hashing and text
 * all use the four fields, any of which may be null, so two items with the same id but different
 * labels are different.
 */
package unnamed;

import java.util.Objects;

/**
 * One entry of the drink filter: the drink type id (null for "all drinks"), its display label,
 * and the drink's icon and color names when a drink row defines them.
 */
public final class DrinkFilterItem {
    public final String drinkTypeId;
    public final String label;
    public final String icon;
    public final String color;

    public DrinkFilterItem(String drinkTypeId, String label, String icon, String color) {
        this.drinkTypeId = drinkTypeId;
        this.label = label;
        this.icon = icon;
        this.color = color;
    }

    public final String getDrinkTypeId() {
        return this.drinkTypeId;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getColor() {
        return this.color;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DrinkFilterItem)) return false;
        DrinkFilterItem other = (DrinkFilterItem) obj;
        // Objects.equals treats two nulls as equal, so two "all drinks" items with matching label,
        // icon and color are equal.
        return Objects.equals(drinkTypeId, other.drinkTypeId) && Objects.equals(label, other.label)
                && Objects.equals(icon, other.icon) && Objects.equals(color, other.color);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, which keeps hashCode consistent with equals.
        return Objects.hash(drinkTypeId, label, icon, color);
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return "DrinkFilterItem(drinkTypeId=" + drinkTypeId + ", label=" + label + ", icon=" + icon + ", color=" + color + ')';
    }
}
