package unnamed;

import com.ralvotia.waterminder.widget.large.LogCupAction;

public final class CupKeyProvider {
   /**
    * Has no state. It returns the shared constant each time.
    */
   public final ParameterKey getCupKey() {
      return LogCupAction.WIDGET_CUP_KEY;
   }
}
