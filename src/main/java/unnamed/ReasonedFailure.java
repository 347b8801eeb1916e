/*
 * Failure that carries a reason string in addition to the code and message kept by BaseFailure.
 */
package unnamed;

public final class ReasonedFailure extends BaseFailure {

   public final String reason;

   public ReasonedFailure(String code, String message, String reason) {
      super(code, message);
      this.reason = reason;
   }

   public final String getReason() {
      return this.reason;
   }
}
