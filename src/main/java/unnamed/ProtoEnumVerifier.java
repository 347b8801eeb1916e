/*
 * Checks whether an int is a defined number of one of six enum types, picked by kind; a null from
 * forNumber marks the number invalid. Six shared instances cover kinds 0 to 5.
 */
package unnamed;

public final class ProtoEnumVerifier implements EnumValueVerifier {
    public static final ProtoEnumVerifier verifier0 = new ProtoEnumVerifier(0);
    public static final ProtoEnumVerifier verifier1 = new ProtoEnumVerifier(1);
    public static final ProtoEnumVerifier verifier2 = new ProtoEnumVerifier(2);
    public static final ProtoEnumVerifier verifier3 = new ProtoEnumVerifier(3);
    public static final ProtoEnumVerifier verifier4 = new ProtoEnumVerifier(4);
    public static final ProtoEnumVerifier verifier5 = new ProtoEnumVerifier(5);
    public final int kind;

    public ProtoEnumVerifier(int i) {
        this.kind = i;
    }

    @Override
    public final boolean isValidValue(int i) {
        switch (this.kind) {
            case 0:
                return ProtoEnum0.forNumber(i) != null;
            case 1:
                return ProtoEnum1.forNumber(i) != null;
            case 2:
                return ProtoEnum2.forNumber(i) != null;
            case 3:
                return ProtoEnum3.forNumber(i) != null;
            case 4:
                return ProtoEnum4.forNumber(i) != null;
            // Any kind outside 0 to 4, negatives included, falls through to ProtoEnum5, so new
            // ProtoEnumVerifier(9) behaves like verifier5.
            default:
                return ProtoEnum5.forNumber(i) != null;
        }
    }
}
