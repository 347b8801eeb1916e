/*
 * Gives access to the shared action parameter key for the widget's cup.
 */
package unnamed;

import androidx.glance.action.ActionParameters;

import com.ralvotia.waterminder.widget.large.LogCupAction;

public final class CupKeyProvider {
   public final ActionParameters.Key<String> getCupKey() {
      return LogCupAction.WIDGET_CUP_KEY;
   }
}
