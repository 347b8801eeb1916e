/*
 * Value pairing a non-empty float vector with a model signature. Equality compares both by
 * content, and the hash code is computed on first use and then cached.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class TextEmbedding extends Debug2 {

    public final float[] values;

    public final String modelSignature;

    /**
     * Null until the first hashCode call, after which it holds the combined hash of values and
     * modelSignature.
     */
    public Integer cachedHashCode;

    public float[] getValues() {
        return values;
    }

    public String getModelSignature() {
        return modelSignature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TextEmbedding)) {
            return false;
        }

        TextEmbedding that = (TextEmbedding) obj;
        // Arrays.equals compares element by element, so two instances built from different arrays
        // with the same floats and signature are equal.
        return Arrays.equals(values, that.values) && modelSignature.equals(that.modelSignature);
    }

    @Override
    public final int hashCode() {
        if (cachedHashCode == null) {
            this.cachedHashCode = Objects.hash(Arrays.hashCode(values), modelSignature);
        }
        return cachedHashCode;
    }

    public TextEmbedding(float[] values, String modelSignature) {
        super();
        this.values = Objects.requireNonNull(values);
        // An empty array is rejected here. A null values or modelSignature throws
        // NullPointerException from requireNonNull.
        if (values.length == 0) {
            Checks.fail("Embedding values cannot be empty.");
            // If Checks.fail returns, throw null raises a NullPointerException, so no instance is
            // built from an empty vector.
            throw null;
        }
        this.modelSignature = Objects.requireNonNull(modelSignature);
    }
}
