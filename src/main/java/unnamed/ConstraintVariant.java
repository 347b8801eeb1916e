/*
 * Provides four shared ConstraintVariant instances that carry no fields of their own, so they can
 * only be told apart by reference.
 */
package unnamed;

public final class ConstraintVariant extends Behavior {
    public static final ConstraintVariant FIRST = new ConstraintVariant();
    public static final ConstraintVariant SECOND = new ConstraintVariant();
    public static final ConstraintVariant THIRD = new ConstraintVariant();
    public static final ConstraintVariant FOURTH = new ConstraintVariant();
}
