/*
 * Value object of two strings and a flag, with each string passed to
 * FloatValueProperty.checkNotEmpty before it is stored. Its text form is the first string.
 */
package unnamed;

import java.util.Arrays;

public final class NamedValue {
    public final String first;
    public final String second;
    public final boolean flag;

    public NamedValue(String first, String second, boolean flag) {
        FloatValueProperty.checkNotEmpty(first);
        this.first = first;
        FloatValueProperty.checkNotEmpty(second);
        this.second = second;
        this.flag = flag;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedValue)) {
            return false;
        }
        NamedValue other = (NamedValue) obj;
        // Two values are equal when both strings match by NullSafe.equal and the flags agree.
        if (!NullSafe.equal(this.first, other.first) || !NullSafe.equal(this.second, other.second) || !NullSafe.equal(null, null) || this.flag != other.flag) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash array holds the same fields that equals compares, plus fixed entries that are
        // the same for every instance.
        return Arrays.hashCode(new Object[]{this.first, this.second, null, 4225, Boolean.valueOf(this.flag)});
    }

    public String toString() {
        String str = this.first;
        if (str != null) {
            return str;
        }
        FloatValueProperty.failNull(null);
        throw null;
    }
}
