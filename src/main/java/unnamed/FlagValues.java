/*
 * Two fixed flag masks: -1 sets every bit, 0 sets none.
 */
package unnamed;

public final class FlagValues {
    public final int getAll_bfy_xzQ() {
        return -1;
    }

    public final int getNone_bfy_xzQ() {
        return 0;
    }
}
