package unnamed;

/**
 * Holds the resume state for importPageWithRetry, which is re-entered with this object as its
 * continuation.
 */
public final class SuspendContinuation2 extends m62 {
   public HealthDataType sourceState;
   public String key;
   public int label;
   public final HealthDataHelper owner;
   public Object result;

   public SuspendContinuation2(HealthDataHelper owner, m62 completion) {
      super(completion);
      this.owner = owner;
   }

   // Stores the resumed result, flags the resumption and re-enters the suspending call.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the next entry as a resumption rather than a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.importPageWithRetry(null, null, null, this);
   }
}
