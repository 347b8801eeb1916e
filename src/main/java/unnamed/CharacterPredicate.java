/*
 * Casts each generic argument to Character and hands it to matches.
 */
package unnamed;

public abstract class CharacterPredicate extends dg1 {
    @Override
    public final boolean apply(Object o) {
        return matches((Character) o);
    }
}
