/*
 * Purchase kinds, each holding the lowercase type string given to its constructor.
 */
package unnamed;

public enum PurchaseType {
    INAPP("inapp"),
    SUBS("subs");

    private final String type;

    PurchaseType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
