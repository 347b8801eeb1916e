/*
 * Immutable retry settings with value semantics: maximum attempts, initial backoff in
 * milliseconds, backoff multiplier, and whether to buffer after the last attempt. equals, hashCode
 * and toString all cover the same four fields, so two instances built from equal arguments compare
 * equal and hash alike.
 */
package unnamed;

public final class PingStrategy extends RetryStrategy {
    public final int maxAttempts;
    public final int initialBackoffMs;
    public final double backoffMultiplier;
    public final boolean bufferAfterMaxAttempts;

    public PingStrategy(int maxAttempts, int initialBackoffMs, double backoffMultiplier, boolean bufferAfterMaxAttempts) {
        this.maxAttempts = maxAttempts;
        this.initialBackoffMs = initialBackoffMs;
        this.backoffMultiplier = backoffMultiplier;
        this.bufferAfterMaxAttempts = bufferAfterMaxAttempts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RetryStrategy)) {
            return false;
        }
        PingStrategy ping = (PingStrategy) ((RetryStrategy) obj);
        // The multiplier is compared by its bit pattern, so NaN equals NaN while 0.0 and -0.0
        // differ, the same as Double.equals.
        return this.maxAttempts == ping.maxAttempts && this.initialBackoffMs == ping.initialBackoffMs && Double.doubleToLongBits(this.backoffMultiplier) == Double.doubleToLongBits(ping.backoffMultiplier) && this.bufferAfterMaxAttempts == ping.bufferAfterMaxAttempts;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.backoffMultiplier);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int booleanHash = 1231;
        // Each field is XORed into the running value, which is then multiplied by 1000003; the
        // double is folded to an int by XORing its high and low 32 bits.
        int hash = ((((this.maxAttempts ^ 1000003) * 1000003) ^ this.initialBackoffMs) * 1000003) ^ ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));

        if (true != this.bufferAfterMaxAttempts) {
            booleanHash = 1237;
        }
        return (hash * 1000003) ^ booleanHash;
    }

    @Override
    public final String toString() {
        int maxAttempts = this.maxAttempts;
        int initialBackoffMs = this.initialBackoffMs;
        double backoffMultiplier = this.backoffMultiplier;
        boolean bufferAfterMaxAttempts = this.bufferAfterMaxAttempts;
        // Capacity is sized up front from the printed field lengths plus constants for the label
        // text.
        StringBuilder builder = new StringBuilder(String.valueOf(maxAttempts).length() + 44 + String.valueOf(initialBackoffMs).length() + 20 + String.valueOf(backoffMultiplier).length() + 25 + String.valueOf(bufferAfterMaxAttempts).length() + 1);
        builder.append("PingStrategy{maxAttempts=");
        builder.append(maxAttempts);
        builder.append(", initialBackoffMs=");
        builder.append(initialBackoffMs);
        builder.append(", backoffMultiplier=");
        builder.append(backoffMultiplier);
        builder.append(", bufferAfterMaxAttempts=");
        builder.append(bufferAfterMaxAttempts);
        builder.append("}");
        return builder.toString();
    }
}
