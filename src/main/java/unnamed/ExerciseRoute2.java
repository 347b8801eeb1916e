/*
 * Wraps a list of route locations and checks at construction that times rise strictly along the
 * sorted list; equality, hashing and the string form depend on the list alone.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class ExerciseRoute2 {
   public final ArrayList route;

   public ExerciseRoute2(ArrayList route) {
      this.route = route;
      // The check walks the list returned by sortedWith, while the field keeps the list exactly as
      // it was passed in.
      List sorted = ListUtils.sortedWith(new ArgComparator(6), route);
      // An empty or single-element list makes last at most 0, so the loop never runs and the route
      // is accepted; adjacent entries with equal times fail, because isBefore is false for equal
      // instants.
      int last = sorted.size() - 1;
      int index = 0;

      // Every location must be strictly earlier than the next one.
      while (index < last) {
         Instant time = ((RouteLocation)sorted.get(index)).getTime();
         ++index;
         if (!time.isBefore(((RouteLocation)sorted.get(index)).getTime())) {
            MultiHandler.throwIllegalArgument("Failed requirement.");
            throw null;
         }
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExerciseRoute2)) {
         return false;
      } else {
         ArrayList otherRoute = ((ExerciseRoute2)other).route;
         return this.route.equals(otherRoute);
      }
   }

   public final List<RouteLocation> getRoute() {
      return this.route;
   }

   @Override
   public final int hashCode() {
      return this.route.hashCode();
   }

   @Override
   public final String toString() {
      return "ExerciseRoute(route=" + this.route + ")";
   }
}
