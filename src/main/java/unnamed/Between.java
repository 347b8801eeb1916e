/*
 * Represents a range criterion bounded by two operands, with value equality over both bounds, a
 * hash combining them, and a readable text form.
 */
package unnamed;

public final class Between extends Criterion {
    public final Operand min;
    public final Operand max;

    /**
     * The first argument becomes the lower bound and the second the upper one; neither is checked,
     * and equals and hashCode dereference both.
     */
    public Between(Operand operand, Operand operand2) {
        this.min = operand;
        this.max = operand2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Between)) {
            return false;
        }
        Between between = (Between) other;
        return this.min.equals(between.min) && this.max.equals(between.max);
    }

    public final Criterion getMax() {
        return this.max;
    }

    public final Criterion getMin() {
        return this.min;
    }

    public final int hashCode() {
        return this.max.hashCode() + (this.min.hashCode() * 31);
    }

    public final String toString() {
        return "Between(min=" + this.min + ", max=" + this.max + ")";
    }
}
