/*
 * Pairs an upload status with a long wait value to observe before the next request.
 */
package unnamed;

public abstract class RequestWaitStatus {
   public abstract long getNextRequestWaitMillis();

   public abstract UploadResult getStatus();
}
