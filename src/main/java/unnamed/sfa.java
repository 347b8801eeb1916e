/*
 * Value wrapper around one nullable string, with b a shared instance holding null. Two instances
 * are equal when i88.e accepts their strings.
 */
package unnamed;

import java.util.Arrays;

public final class sfa implements os {
    public static final sfa b = new sfa(null);
    public final String a;

    public sfa(String a) {
        this.a = a;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof sfa)) {
            return false;
        }
        sfa other = (sfa) o;
        return i88.e(a, other.a);
    }

    @Override
    public final int hashCode() {
        // Hashes the single string through Arrays.hashCode, so the null-holding instance hashes to
        // 31 without a null check.
        return Arrays.hashCode(new Object[]{a});
    }
}
