/*
 * Holds one empty HashSet created at construction; both switch branches build the same kind of
 * set, so variant does not change the result.
 */
package unnamed;

import java.util.HashSet;

public final class HashSetHolder {
    public final HashSet items;

    public HashSetHolder(int variant) {
        switch (variant) {
            case 1:
                this.items = new HashSet<>();
                return;
            default:
                this.items = new HashSet<>();
                return;
        }
    }
}
