/*
 * Wraps a list and a kind code as a one-argument function that reads the element at the index it
 * is given and always returns null. Every kind, listed or not, runs the same steps, so kind does
 * not change the outcome. The call's only effects are the exceptions it can raise: a
 * ClassCastException when the argument is not a Number, or whatever the list's get throws for a
 * bad index.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FeatureItemKeyFactory implements Function1 {
    /**
     * Source of elements. It is held by reference, so later changes to the list are seen by later
     * calls.
     */
    public final List list;
    /**
     * Chooses a switch case in invoke; cases 0 to 28 and the default all do the same thing.
     */
    public final int kind;

    public FeatureItemKeyFactory(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both fields are copied into locals once before the switch, and neither is changed
        // afterwards.
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                // Any Number is accepted and narrowed with intValue, so 2.9 reads index 2, and a
                // Long beyond the int range wraps around before the lookup.
                int index = ((Number) obj).intValue();
                // The element is fetched and discarded. For a java.util List, an index below zero
                // or at or past the size throws IndexOutOfBoundsException.
                list.get(index);
                // The result is null whatever the element was.
                return null;
            case 1:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 2:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 3:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 4:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 5:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 6:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 7:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 8:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 9:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 10:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 11:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 12:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 13:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 14:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 15:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 16:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 17:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 18:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 19:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 20:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 21:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 22:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 23:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 24:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 25:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 26:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 27:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            case 28:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
            // Reached for kind 29 and for any value outside 0 to 28, and behaves like the listed
            // cases.
            default:
                index = ((Number) obj).intValue();
                list.get(index);
                return null;
        }
    }
}
