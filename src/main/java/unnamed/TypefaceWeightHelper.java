/*
 * A static pass-through to Typeface.create that takes an explicit numeric weight and an italic
 * flag.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class TypefaceWeightHelper {
   public static Typeface create(Typeface typeface, int weight, boolean italic) {
      return Typeface.create(typeface, weight, italic);
   }
}
