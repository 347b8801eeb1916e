/*
 * Key type whose equals returns true for the identical instance and false for any object that is
 * not a StubKey.
 */
package unnamed;

public final class StubKey {

    static {
        IntLists.of(0, 1, 2, 3, 4);
        ChannelMasks.of(5);
        ChannelMasks.of(6);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StubKey)) {
            return false;
        }
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
