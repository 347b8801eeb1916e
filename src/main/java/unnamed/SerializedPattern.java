/*
 * Serialized form of a regex. It stores the pattern text and flags, and on deserialization it
 * compiles them again and returns a PatternWrapper in place of this object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

public final class SerializedPattern implements Serializable {
    private static final long serialVersionUID = 0;
    public final int flags;
    public final String pattern;

    public SerializedPattern(String str, int i) {
        this.pattern = str;
        this.flags = i;
    }

    private final Object readResolve() {
        // Java serialization calls readResolve after reading the fields; a pattern that does not
        // compile throws PatternSyntaxException here.
        return new PatternWrapper(Objects.requireNonNull(Pattern.compile(this.pattern, this.flags)));
    }

    public final int getFlags() {
        return this.flags;
    }

    public final String getPattern() {
        return this.pattern;
    }
}
