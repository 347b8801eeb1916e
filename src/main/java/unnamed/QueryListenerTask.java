/*
 * Runnable that holds a FirestoreClient and a QueryListener and, when run, passes both to one of
 * two static FirestoreClient methods chosen by mode.
 */
package unnamed;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;

public final class QueryListenerTask
  implements Runnable
{
  public final FirestoreClient client;
  public final QueryListener listener;
  public final int mode;
  
  public QueryListenerTask(FirestoreClient client, QueryListener listener, int mode)
  {
    this.mode = mode;
    this.client = client;
    this.listener = listener;
  }
  
  @Override
  public final void run()
  {
    // Mode 0 selects the first method; any other value falls to the second.
    switch (this.mode)
    {
      case 0: 
        FirestoreClient.n(this.client, this.listener);
        return;
      default: 
        FirestoreClient.r(this.client, this.listener);
        return;
    }
  }
}
