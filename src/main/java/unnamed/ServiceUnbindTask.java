/*
 * Task with two kinds that act on a service connection manager: kind 0 releases one use of the
 * bound connection and unbinds when none remain, and any other kind unlinks the death recipient
 * from the service binder and clears the service.
 */
package unnamed;

public final class ServiceUnbindTask extends TaskRunnable2 {
   public final int kind;
   public final Object target;

   public ServiceUnbindTask(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void execute() {
      switch (this.kind) {
         case 0: {
            Object lock = ((ServiceConnectionManager) this.target).lock;
            synchronized (lock) {
               // Only unbind once no other call is still using the connection.
               if (((ServiceConnectionManager) this.target).activeCalls.get() > 0
                     && ((ServiceConnectionManager) this.target).activeCalls.decrementAndGet() > 0) {
                  ((ServiceConnectionManager) this.target).logger.info("Leaving the connection open for other ongoing calls.");
               } else {
                  // Reached when the count was 0, or was 1 and has just dropped to 0; a count of 2
                  // drops to 1 and the connection stays open.
                  ServiceConnectionManager manager = (ServiceConnectionManager) this.target;
                  // With no service the unbind is skipped, but onServiceReleased still runs.
                  if (manager.service != null) {
                     manager.logger.info("Unbind from service.");
                     manager.context.unbindService(manager.connection);
                     manager.bound = false;
                     manager.service = null;
                     manager.connection = null;
                  }
                  ((ServiceConnectionManager) this.target).onServiceReleased();
               }
            }
            return;
         }
         default: {
            // Here target is a ManagerDeathRecipient whose owner is the manager; service must be
            // non-null, or the asBinder call throws NullPointerException.
            ServiceConnectionManager manager = (ServiceConnectionManager) ((ManagerDeathRecipient) this.target).owner;
            manager.logger.info("unlinkToDeath");
            manager.service.asBinder().unlinkToDeath(manager.deathRecipient, 0);
            manager.service = null;
            manager.bound = false;
            return;
         }
      }
   }
}
