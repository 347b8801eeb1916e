/*
 * Helpers over the platform Health Connect API that read an exception's error code and start a
 * change-logs request builder from a token; noOp does nothing.
 */
package unnamed;

import android.health.connect.HealthConnectException;
import android.health.connect.changelog.ChangeLogsRequest;

public abstract class HealthConnectCompat {
   public static void noOp() {
   }

   public static int errorCodeOf(HealthConnectException exception) {
      return exception.getErrorCode();
   }

   public static ChangeLogsRequest.Builder createChangeLogsBuilder(String token) {
      return new ChangeLogsRequest.Builder(token);
   }
}
