/*
 * Maps keys to lists of values and appends to the existing list when a key repeats. Serialization
 * swaps in a SerializedMapProxy built from the map. Once this instance is in
 * ErrorReporter.reportedObjects, writeReplace and putValues do nothing. Both methods pass any
 * thrown error to ErrorReporter instead of propagating it.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ListMultiMap implements Serializable {
   private static final long serialVersionUID = 20160629001L;
   public final HashMap listsByKey;

   public ListMultiMap() {
      this.listsByKey = new HashMap();
   }

   public ListMultiMap(HashMap map) {
      // A null map throws NullPointerException here. Entries are copied into a new HashMap, while
      // the lists they hold are shared with the argument.
      map.getClass();
      HashMap lists = new HashMap();
      this.listsByKey = lists;
      lists.putAll(map);
   }

   private final Object writeReplace() throws ObjectStreamException {
      if (ErrorReporter.reportedObjects.contains(this)) {
        return null;
      } else {
         try {
            SerializedMapProxy proxy = new SerializedMapProxy(this.listsByKey);
            return proxy;
         } catch (Throwable e) {
            ErrorReporter.report(this, e);
            return null;
         }
      }
   }

   public final void putValues(AppCredential token, List values) {
      HashMap lists = this.listsByKey;
      if (ErrorReporter.reportedObjects.contains(this)) {
        return;
      } else {
         try {
            values.getClass();
            if (!lists.containsKey(token)) {
               // The first insert for a key copies values into a new ArrayList, so later appends
               // never touch the caller's list.
               lists.put(token, new ArrayList(values));
            } else {
               List existing = (List) lists.get(token);
               // A key that is present but maps to null stays null, and the values are dropped.
               if (existing != null) {
                  existing.addAll(values);
               }
            }
         } catch (Throwable e) {
            ErrorReporter.report(this, e);
         }
      }
   }
}
