/*
 * Immutable pair of a Sample and a high-confidence flag, with equality and hashing based on both
 * fields.
 */
package unnamed;

public final class Observation {
    public final Sample sample;
    public final boolean highConfidence;

    public Observation(Sample sample, boolean highConfidence) {
        this.sample = sample;
        this.highConfidence = highConfidence;
    }

    public final Sample getSample() {
        return this.sample;
    }

    @Override
    public final String toString() {
        return "Observation(sample=" + this.sample + ", isHighConfidence=" + this.highConfidence + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the sample hash plus Boolean.hashCode, which is 1231 for true and
        // 1237 for false. A sample hash of 10 with true gives 310 + 1231 = 1541. A null sample
        // throws NullPointerException here and in equals.
        int result = this.sample.hashCode();
        result = result * 31 + Boolean.hashCode(this.highConfidence);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Observation) {
                Observation observation = (Observation)other;
                if (this.sample.equals(observation.sample) && this.highConfidence == observation.highConfidence) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
