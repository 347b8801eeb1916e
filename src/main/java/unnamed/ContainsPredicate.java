/*
 * Wraps a collection and a kind code as a one-argument function that answers a Boolean from one of
 * five collection checks applied to its argument. Kinds 0 to 2 pass the argument through as is.
 * Kind 3 treats it as a List, and every other kind treats it as a Set.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class ContainsPredicate implements c44 {
    // Selects which collection check this instance applies.
    public final int kind;
    /**
     * The collection each check runs against; it is handed unchanged to the chosen helper.
     */
    public final Collection collection;

    public ContainsPredicate(int kind, Collection collection) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override // unnamed.c44
    public final Object invoke(Object element) {
        boolean result = false;
        switch (this.kind) {
            case 0:
                if (AbstractPersistentList.c(this.collection, element)) {
                    result = true;
                    break;
                }
                break;
            case 1:
                if (AbstractPersistentList.b(this.collection, element)) {
                    result = true;
                    break;
                }
                break;
            case 2:
                if (PersistentVectorBuilder.b(this.collection, element)) {
                    result = true;
                    break;
                }
                break;
            // Casts the argument to List, so a non-List argument throws ClassCastException.
            case 3:
                if (SnapshotStateList.c(this.collection, (List) element)) {
                    result = true;
                    break;
                }
                break;
            // Any kind outside 0 to 3 lands here, for example 7, and the argument is cast to Set.
            default:
                if (SnapshotStateSet.b(this.collection, (Set) element)) {
                    result = true;
                    break;
                }
                break;
        }
        // Boxes the helper's answer, which stays false when the chosen helper returns false.
        return Boolean.valueOf(result);
    }
}
