/*
 * Holds the state of one suspended call to JsonElementDecoder.decode: the locals it keeps across
 * suspension points, its label and the result it resumes with.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LoadContinuation extends m62 {
   public SuspendResultHolder subscriber;
   public LinkedHashMap entries;
   public String name;
   public JsonElementDecoder repository;
   public int index;
   /**
    * Records the suspension point. invokeSuspend sets its top bit before re-entering decode.
    */
   public int label;
   public final JsonElementDecoder owner;
   public Object result;

   public LoadContinuation(JsonElementDecoder owner, fl0 completion) {
      super(completion);
      this.owner = owner;
   }

   // Stores the resumed result, flags the resumption and re-enters the suspending call.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return JsonElementDecoder.decode(this.owner, null, this);
   }
}
