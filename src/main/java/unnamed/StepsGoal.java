/*
 * Holds a step-count goal as a value that is compared only by its step count.
 */
package unnamed;

public final class StepsGoal extends Goal {
    public final int steps;

    public StepsGoal(int i) {
        this.steps = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof StepsGoal) && this.steps == ((StepsGoal) obj).steps;
    }

    public final int getSteps() {
        return this.steps;
    }

    @Override
    public final int hashCode() {
        // The count itself is the hash, so StepsGoal(8000) hashes to 8000, as any equal goal must.
        return this.steps;
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder("StepsGoal(steps="), this.steps, ')');
    }
}
