/*
 * Immutable set of three boolean flags copied from a builder. DEFAULT holds whatever an untouched
 * builder yields, and equality compares all three flags.
 */
package unnamed;

public final class ConfigFlags {

    public static final ConfigFlags DEFAULT = new ConfigFlagsBuilder().build();
    public final boolean enabled;
    public final boolean verbose;
    public final boolean strict;

    public ConfigFlags(ConfigFlagsBuilder builder) {
        this.enabled = builder.enabled;
        this.verbose = builder.verbose;
        this.strict = builder.strict;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigFlags that = (ConfigFlags) o;
        if (enabled != that.enabled) {
            return false;
        }
        if (verbose != that.verbose) {
            return false;
        }
        return strict == that.strict;
    }

    @Override
    public int hashCode() {
        // Each flag takes its own bit (enabled 4, verbose 2, strict 1), so all eight combinations
        // hash differently; enabled plus strict gives 4 + 1 = 5.
        return ((enabled ? 1 : 0) << 2) + ((verbose ? 1 : 0) << 1) + (strict ? 1 : 0);
    }
}
