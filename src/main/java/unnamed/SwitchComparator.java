/*
 * Comparator whose rule depends on type: 0 orders PairEntry items by their second value with a
 * Collator, 1 orders Rationals by closeness to a target ratio, and any other type orders by
 * ItemSorter rank.
 */
package unnamed;

import android.util.Rational;

import java.text.Collator;
import java.util.Comparator;

public final class SwitchComparator implements Comparator {
    public final int type;
    public final Object data;

    public SwitchComparator(Object object, int n) {
        this.type = n;
        this.data = object;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.type) {
            default: {
                // Equal ranks fall back to the class name, so two items of one class with equal
                // rank compare as 0.
                int n = ((ItemSorter)this.data).rank(object) - ((ItemSorter)this.data).rank(object2);
                if (n != 0) return n;
                return object.getClass().getName().compareTo(object2.getClass().getName());
            }
            case 1: {
                float f;
                float f2 = ((Rational)object).floatValue();
                float f3 = ((Rational)this.data).floatValue();
                // Closeness is the smaller value over the larger, at most 1; target 4/3 gives 0.75
                // for 16/9 and about 0.89 for 3/2, so 3/2 sorts first because the two results are
                // compared in reverse.
                float f4 = f2 > f3 ? f3 / f2 : f2 / f3;
                f2 = ((Rational)object2).floatValue();
                f3 = ((Rational)this.data).floatValue();
                if (f2 > f3) {
                    f = f3 / f2;
                    return Float.compare(f, f4);
                } else {
                    f = f2 / f3;
                }
                return Float.compare(f, f4);
            }
            case 0: 
        }
        return ((Collator)this.data).compare((String)((PairEntry)object).getSecond(), (String)((PairEntry)object2).getSecond());
    }
}
