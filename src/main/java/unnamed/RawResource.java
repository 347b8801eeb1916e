/*
 * Value wrapper for one raw resource id: equality and hashing use only resId, and toString renders
 * it through SqlBuilder.wrap.
 */
package unnamed;

public final class RawResource implements ResourceSpec {
    public final int resId;

    public RawResource(int i) {
        this.resId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof RawResource) && this.resId == ((RawResource) obj).resId;
    }

    public final int getResId() {
        return this.resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return SqlBuilder.wrap(this.resId, "RawRes(resId=", ")");
    }
}
