/*
 * Immutable set holding exactly one non-null element. Size, contains, hashCode, iteration and
 * copying are all answered from that element directly, without any backing collection.
 */
package unnamed;

public final class SingletonImmutableSet extends ArrayUnwrapper {

    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        // Throws NullPointerException for a null element, so the other methods can use it without
        // null checks.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final UnmodifiableIterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final boolean contains(Object obj) {
        // Uses the element's equals, so contains(null) returns false rather than throwing.
        return this.element.equals(obj);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        objArr[i] = this.element;
        // Returns the next free index: copying at position 2 fills index 2 and returns 3.
        return i + 1;
    }

    @Override
    public final int hashCode() {
        // Equals the element's own hash, which matches the Set rule that a set's hash is the sum
        // of its element hashes.
        return this.element.hashCode();
    }

    @Override
    public final ArrayCollectionFactory asImmutableList() {
        return ArrayCollectionFactory.of(this.element);
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
