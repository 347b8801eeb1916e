/*
 * Named item keyed by name, optional label and url, with equality and hashing on all three.
 */
package unnamed;

import java.util.Objects;

public final class NamedUrlKey extends NamedItem {
    public final String label;
    public final String url;

    public NamedUrlKey(String name, String label, String url) {
        super(name);
        this.label = label;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Classes are compared exactly, so a different NamedItem subtype with the same fields is
        // not equal.
        if (obj == null || NamedUrlKey.class != obj.getClass()) {
            return false;
        }
        NamedUrlKey namedUrlKey = (NamedUrlKey) obj;
        // Only label may be null here; a null name or url on this object throws.
        if (!this.name.equals(namedUrlKey.name) || !Objects.equals(this.label, namedUrlKey.label) || !this.url.equals(namedUrlKey.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int d = HashCodes.combine(527, 31, this.name);
        String str = this.label;
        return ((d + (str != null ? str.hashCode() : 0)) * 31) + this.url.hashCode();
    }

    @Override
    public final String toString() {
        // The label is left out of the text.
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append(": url=");
        sb.append(this.url);
        return sb.toString();
    }
}
