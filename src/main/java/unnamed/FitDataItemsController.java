/*
 * Abstract HostHandler that passes all five constructor arguments unchanged to its superclass and
 * leaves subclasses to return data items as an asynchronous Task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

public abstract class FitDataItemsController extends HostHandler {
   public FitDataItemsController(Context context, Activity activity, ApiDefinition api, ApiOptionValues options, ApiCallSettings settings) {
      super(context, activity, api, options, settings);
   }

   public abstract Task<DataItemsResult> getDataItems();
}
