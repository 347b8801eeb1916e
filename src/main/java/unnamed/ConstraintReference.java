/*
 * Wraps a parsed item list that describes a constraint transition. The start and end set ids are
 * read from its "from" and "to" keys, falling back to "start" and "end" when a key is missing.
 * Equality and hashing both use the wrapped list, so they stay consistent.
 */
package unnamed;

public final class ConstraintReference implements ConstraintTransition {
    public static final ConstraintReferenceFactory EMPTY_BUILDER = new ConstraintReferenceFactory();
    /**
     * Shared instance over an empty item list, so both of its ids take their defaults.
     */
    public static final ConstraintReference EMPTY_CONSTRAINTS = new ConstraintReference(new ItemList(new char[0]));
    public final ItemList parsedContent;

    public ConstraintReference(ItemList master) {
        this.parsedContent = master;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        Class thisClass = o != null ? o.getClass() : null;
        // A null argument yields a null class, so this check fails and the method returns false.
        if (ConstraintReference.class.equals(thisClass)) {
            return this.parsedContent.equals(((ConstraintReference) o).parsedContent);
        }
        return false;
    }

    @Override
    public String getEndConstraintSetId() {
        String v = this.parsedContent.getString("to");
        return v == null ? "end" : v;
    }

    @Override
    public String getStartConstraintSetId() {
        String v = this.parsedContent.getString("from");
        return v == null ? "start" : v;
    }

    @Override
    public final int hashCode() {
        return this.parsedContent.hashCode();
    }
}
