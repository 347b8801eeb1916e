/*
 * Abstract source of work info, as a ListenableFuture or an ObservableData.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class WorkInfoRepository {

    public abstract ListenableFuture getWorkInfos();

    public abstract ObservableData getWorkInfosLiveData();
}
