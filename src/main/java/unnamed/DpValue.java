/*
 * Holds one float as a SizeValue, read back through getDp_D9Ej5fM.
 */
package unnamed;

public final class DpValue extends SizeValue {
    public final float value;

    public DpValue(float f) {
        this.value = f;
    }

    public final float getDp_D9Ej5fM() {
        return this.value;
    }
}
