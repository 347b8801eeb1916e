/*
 * Base client for the API named "SmsRetriever.API". Every instance shares one static ApiSpec built
 * from a client builder and a key. The Context constructor passes null where the Activity
 * constructor passes the activity a second time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class SmsRetrieverClient extends HostHandler {
    /**
     * Static, so one builder and one key serve every client instance.
     */
    private static final ApiClientBuilder CLIENT_BUILDER = new SmsClientBuilder(10);
    private static final ApiClientKey CLIENT_KEY = new ApiClientKey();
    private static final ApiSpec apiSpec = new ApiSpec("SmsRetriever.API",
            CLIENT_BUILDER,
            CLIENT_KEY);

    public SmsRetrieverClient(Context activity) {
        super(
                activity, null, apiSpec, Defaults.NO_OPTIONS, ClientSettings.DEFAULT);
    }

    public SmsRetrieverClient(Activity activity) {
        super(
                activity, activity, apiSpec, Defaults.NO_OPTIONS, ClientSettings.DEFAULT);
    }
}
