package unnamed;

import android.app.PendingIntent;

public final class InstallStateLambda implements Function1 {
  public InstallStateLambda(InAppUpdateManager updateManager, int kind) {
    this.kind = kind;
    this.updateManager = updateManager;
  }
  
  public final int kind;
  
  public final InAppUpdateManager updateManager;
  
  @Override
  public final Object invoke(Object value) {
    UpdateInfo info = (UpdateInfo) value;
    switch (kind) {
      case 0:
        // Once the manager is finished, no update state is acted on.
        if (!updateManager.finished) {
          // Kind 0: status 11 counts as a finished download; otherwise availability 3 restarts the
          // update with type 1.
          if (info.installStatus == 11) {
            updateManager.onUpdateDownloaded();
          } else if (info.updateAvailability == 3) {
            updateManager.startUpdate(info, 1);
          }
        }
        return UnitSingleton.INSTANCE;
      default:
        if (!updateManager.finished) {
          if (info.updateAvailability == 2) {
            PendingIntent immediateIntent = info.immediateUpdateIntent;
            Integer updateType = null;
            // Type 1 needs an immediate intent and a priority of at least 4. Type 0 needs a
            // flexible intent and an app at least 3 days stale. Missing staleness counts as -1, so
            // it never qualifies. If neither applies, no update starts.
            if (immediateIntent != null && info.updatePriority >= 4) {
              updateType = 1;
            } else {
              Integer stalenessDays = info.clientVersionStalenessDays;
              int days = stalenessDays != null ? stalenessDays.intValue() : -1;
              PendingIntent flexibleIntent = info.flexibleUpdateIntent;
              if (flexibleIntent != null && days >= 3) {
                updateType = 0;
              }
            }
            if (updateType != null) {
              updateManager.startUpdate(info, updateType);
            }
          }
        }
        return UnitSingleton.INSTANCE;
    }
  }
}
