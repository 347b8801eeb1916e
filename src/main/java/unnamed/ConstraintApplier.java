/*
 * Interface with an apply action and a getter for its associated ConstraintWidgetRef.
 */
package unnamed;

public interface ConstraintApplier {
   void apply();

   ConstraintWidgetRef getConstraintWidget();
}
