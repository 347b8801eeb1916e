/*
 * Holds one string and renders it in angle brackets: "x" prints as <x>, and a null value prints as
 * <null>.
 */
package unnamed;

public final class AngleWrapper {
    public final String value;

    public AngleWrapper(String str) {
        this.value = str;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("<");
        sb.append(this.value);
        sb.append('>');
        return sb.toString();
    }
}
