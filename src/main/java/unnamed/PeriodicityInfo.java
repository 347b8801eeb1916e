/*
 * Value object holding a repeat interval and a flex interval in milliseconds, with equality,
 * hashing and text form all based on both fields.
 */
package unnamed;

public final class PeriodicityInfo {
    public final long flexIntervalMillis;
    public final long repeatIntervalMillis;

    /**
     * Takes the repeat interval first and the flex interval second, the reverse of the field
     * declaration order.
     */
    public PeriodicityInfo(long repeatIntervalMillis, long flexIntervalMillis) {
        this.repeatIntervalMillis = repeatIntervalMillis;
        this.flexIntervalMillis = flexIntervalMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so equal objects match on both longs exactly.
        if (o == null || !PeriodicityInfo.class.equals(o.getClass())) {
            return false;
        }
        PeriodicityInfo periodicityInfo = (PeriodicityInfo) o;
        return periodicityInfo.repeatIntervalMillis == this.repeatIntervalMillis && periodicityInfo.flexIntervalMillis == this.flexIntervalMillis;
    }

    public final long getFlexIntervalMillis() {
        return this.flexIntervalMillis;
    }

    public final long getRepeatIntervalMillis() {
        return this.repeatIntervalMillis;
    }

    @Override
    public final int hashCode() {
        // Combines both values with the usual 31 multiplier; for small non-negative values
        // Long.hashCode is the value itself, so 900000 and 300000 give 900000*31+300000 =
        // 28200000.
        return (Long.valueOf(this.repeatIntervalMillis).hashCode() * 31) + Long.valueOf(this.flexIntervalMillis).hashCode();
    }

    @Override
    public final String toString() {
        // Produces, for example, PeriodicityInfo{repeatIntervalMillis=900000,
        // flexIntervalMillis=300000}.
        StringBuilder sb = new StringBuilder();
        sb.append("PeriodicityInfo{");
        sb.append("repeatIntervalMillis=");
        sb.append(this.repeatIntervalMillis);
        sb.append(", ");
        sb.append("flexIntervalMillis=");
        sb.append(this.flexIntervalMillis);
        sb.append('}');
        return sb.toString();
    }
}
