/*
 * Decides whether to draw in software, either forced by the constant or chosen by rules for
 * AUTOMATIC.
 */
package unnamed;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;

    /**
     * AUTOMATIC picks software when z is set and i is below 28, when i2 exceeds 4, or when i is 25
     * or less. For example, i 27, z false and i2 2 give false.
     */
    public boolean useSoftwareRendering(int i, boolean z, int i2) {
        switch (this) {
            case HARDWARE:
                return false;
            case SOFTWARE:
                return true;
            default:
                if (z && i < 28) {
                    return true;
                }
                if (i2 > 4) {
                    return true;
                }
                if (i <= 25) {
                    return true;
                }
                return false;
        }
    }
}
