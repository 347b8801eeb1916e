/*
 * Callbacks that a job service hands work to: handling an intent, starting a job, and stopping by
 * start id.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallbacks {
    public void handleIntent(Intent intent);

    public void onStartJob(JobParameters jobParameters);

    public boolean stopJob(int startId);
}
