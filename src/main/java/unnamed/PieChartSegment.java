package unnamed;

import androidx.compose.ui.graphics.Color;

public final class PieChartSegment {
    public final long color;
    public final float drinkAmount;
    public final String name;
    public final int percentage;

    /**
     * Argument order differs from field order: amount, color, name, percentage.
     */
    public PieChartSegment(float f, long j, String str, int i) {
        this.drinkAmount = f;
        this.color = j;
        this.name = str;
        this.percentage = i;
    }

    /**
     * Returns the packed Compose Color as a raw long.
     */
    public final long getColor_0d7_KjU() {
        return this.color;
    }

    public final float getDrinkAmount() {
        return this.drinkAmount;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPercentage() {
        return this.percentage;
    }

    @Override
    public final int hashCode() {
        // Mixes amount, color and name with factor 31, then adds percentage, so segments equal
        // under equals hash alike.
        return Integer.hashCode(this.percentage) + ((Float.hashCode(this.drinkAmount) * 31 + Long.hashCode(this.color)) * 31 + this.name.hashCode());
    }

    @Override
    public final String toString() {
        String s = "0x" + Long.toHexString(this.color);
        float f = this.drinkAmount;
        int i = this.percentage;
        StringBuilder sb = new StringBuilder("PieChartSegmentDataModel(drinkAmount=");
        sb.append(f);
        sb.append(", color=");
        sb.append(s);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", percentage=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PieChartSegment) {
                PieChartSegment pieChartSegment = (PieChartSegment) obj;
                // Float.compare treats NaN amounts as equal and tells 0.0 from -0.0, matching
                // Float.hashCode; name must be non-null here.
                if (Float.compare(this.drinkAmount, pieChartSegment.drinkAmount) == 0 && this.color == pieChartSegment.color && this.name.equals(pieChartSegment.name) && this.percentage == pieChartSegment.percentage) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
