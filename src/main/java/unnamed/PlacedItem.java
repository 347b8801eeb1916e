/*
 * Holds a placeable together with the x and y where it is placed, with value equality over all
 * three fields.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.ui.layout.Placeable;

public final class PlacedItem {
    public final int posX;
    public final int posY;
    public final Placeable placeable;

    public PlacedItem(int i, int i2, Placeable placeable) {
        this.placeable = placeable;
        this.posX = i;
        this.posY = i2;
    }

    /**
     * Equal only when the placeables match by Objects.equals and both coordinates match.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlacedItem)) {
            return false;
        }
        PlacedItem placedItem = (PlacedItem) other;
        if (!Objects.equals(this.placeable, placedItem.placeable)) {
            return false;
        }
        if (this.posX != placedItem.posX) {
            return false;
        }
        return this.posY == placedItem.posY;
    }

    public final Placeable getPlaceable() {
        return this.placeable;
    }

    public final int getX() {
        return this.posX;
    }

    public final int getY() {
        return this.posY;
    }

    public final int hashCode() {
        // Computes ((placeable hash * 31) + x) * 31 + y; with hash 1, x 2 and y 3 that is (31 + 2)
        // * 31 + 3 = 1026.
        return Integer.hashCode(this.posY) + (this.placeable.hashCode() * 31 + this.posX) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Placed(placeable=");
        sb.append(this.placeable);
        sb.append(", x=");
        sb.append(this.posX);
        sb.append(", y=");
        return sb.append(this.posY).append(")").toString();
    }
}
