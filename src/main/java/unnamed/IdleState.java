/*
 * Singleton idle state whose toString gives Idle(); use the shared IDLE instance.
 */
package unnamed;

public final class IdleState extends y17 {

   public static final IdleState IDLE;

   @Override
   public final String toString() {
      return "Idle()";
   }

   static {
      IdleState idle = new IdleState();
      IDLE = idle;
   }
}
