/*
 * Reads the platform's emoji consistency set by reflection, returning it only when every element
 * is an int array and an empty set otherwise.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class EmojiExclusions {
    public static Set<int[]> getExclusions() {
        // Reflection failures, such as the class or method missing on this platform version, fall
        // through to the empty set.
        try {
            Object invoke = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", (Class[]) null).invoke((Object) null, (Object[]) null);
            if (invoke == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) invoke;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (!(((Object) it.next()) instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return set;
        } catch (Throwable unused) {
            return Collections.EMPTY_SET;
        }
    }
}
