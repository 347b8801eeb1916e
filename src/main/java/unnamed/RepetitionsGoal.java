/*
 * A value object for a repetition count. Equality, hash code and text are all derived from that
 * count alone.
 */
package unnamed;

public final class RepetitionsGoal extends li3 {
    public final int repetitions;

    public RepetitionsGoal(int repetitions) {
        this.repetitions = repetitions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RepetitionsGoal)) {
            return false;
        } else {
            RepetitionsGoal otherGoal = (RepetitionsGoal)other;
            return this.repetitions == otherGoal.repetitions;
        }
    }

    public final int getRepetitions() {
        return this.repetitions;
    }

    @Override
    public final int hashCode() {
        // This agrees with equals: equal counts always give equal hashes.
        return Integer.hashCode(this.repetitions);
    }

    @Override
    public final String toString() {
        // For example, a count of 12 gives "RepetitionsGoal(repetitions=12)".
        StringBuilder builder = new StringBuilder();
        builder.append("RepetitionsGoal(repetitions=");
        builder.append(this.repetitions);
        builder.append(')');
        return builder.toString();
    }
}
