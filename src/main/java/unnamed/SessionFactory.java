/*
 * Creates an AchievementsHolder from the given context, client and set, rethrowing a
 * ReasonedException from its constructor wrapped as CapabilityException.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class SessionFactory {
   public static AchievementsHolder createSession(Context context, Object client, Set set) throws CapabilityException {
      try {
         AchievementsHolder holder = new AchievementsHolder(context, client, set);
         return holder;
      } catch (ReasonedException e) {
         throw new CapabilityException(e);
      }
   }
}
