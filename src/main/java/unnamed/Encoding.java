/*
 * Wraps a non-null name as a value object whose equality, hash code and string form all come from
 * that name alone.
 */
package unnamed;

public final class Encoding {
    public final String name;
    public Encoding(String name) {
        // A null name is never stored: fail is called, and throw null then raises a
        // NullPointerException if fail returned, so equals and hashCode can use name without
        // checks.
        if (name == null) {
            Preconditions2.fail("name is null");
            throw null;
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        Encoding encoding = (Encoding) obj;
        String otherName = encoding.name;
        return this.name.equals(otherName);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        // XOR with a constant keeps the String hash's consistency with equals: equal names always
        // give equal hashes.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Encoding{name=\"");
        return ComposeTraceUtils.append(this.name, "\"}", sb);
    }
}
