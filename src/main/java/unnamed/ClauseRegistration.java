/*
 * Bundles a clause object with its registration function for a select clause, always pairing them
 * with the shared ProductState instance as result processor.
 */
package unnamed;

public final class ClauseRegistration implements SelectClauseUnit {
   public final Object clauseObject;
   public final ProductState processResFunc;
   public final i44 regFunc;

   public ClauseRegistration(Object clauseObject, i44 regFunc) {
      this.clauseObject = clauseObject;
      this.regFunc = regFunc;
      this.processResFunc = ProductState.INSTANCE;
   }

   @Override
   public Object getClauseObject() {
      return this.clauseObject;
   }

   @Override
   public i44 getOnCancellationConstructor() {
      // Always null, so no cancellation handler is offered for these registrations.
      return null;
   }

   @Override
   public i44 getProcessResFunc() {
      return this.processResFunc;
   }

   @Override
   public i44 getRegFunc() {
      return this.regFunc;
   }
}
