/*
 * Maps an object type code to a fixed encoding constant; value is stored beside the type but plays
 * no part in the mapping.
 */
package unnamed;

public final class EncodingKey {
    public final int value;
    public final int objectType;

    /**
     * Only the six listed type codes have an encoding; every other code returns 0.
     */
    public int getEncoding() {
        switch (this.objectType) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }

    public EncodingKey(int i, int i2) {
        this.value = i;
        this.objectType = i2;
    }
}
