/*
 * One Comparator class whose kind, fixed at construction, decides how compare casts and orders its
 * arguments. Passing elements of the wrong type for the kind throws ClassCastException. Any kind
 * other than 11 or 17 uses the left-to-right order.
 */
package unnamed;

import java.util.Comparator;

/**
 * The comparators of the nutrition label scan, chosen by kind:
 * 11 orders label keywords longest first, so "total sugars" is tried before "sugars";
 * 17 orders recognised lines by their vertical centre (then left to right), so the lines of one
 * row sit next to each other; 18 orders the lines of one row left to right.
 */
public final class ArgComparator implements Comparator<Object> {
    public final int kind;

    public ArgComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 11:
                // b is compared before a, giving descending length: "total sugars" (12) sorts
                // before "sugars" (6). Equal lengths return 0, so a stable sort keeps their input
                // order.
                return Integer.compare(((String) b).length(), ((String) a).length());
            case 17: {
                RecognizedLine first = (RecognizedLine) a;
                RecognizedLine second = (RecognizedLine) b;
                // Summing top and bottom orders by centre without halving or rounding. A line
                // spanning 10 to 30 (sum 40) sorts before one spanning 12 to 32 (sum 44).
                int byCentre = Integer.compare(first.top + first.bottom, second.top + second.bottom);
                return byCentre != 0 ? byCentre : Integer.compare(first.left, second.left);
            }
            default:
                return Integer.compare(((RecognizedLine) a).left, ((RecognizedLine) b).left);
        }
    }
}
