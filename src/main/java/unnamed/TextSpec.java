/*
 * Carries a text with a size, a typeface and a color for drawing; only the size can change after
 * construction.
 */
package unnamed;

import android.graphics.Typeface;

public final class TextSpec {
   public final String text;
   public float size;
   public final Typeface typeface;
   public final int color;

   public TextSpec( String text, float size,  Typeface typeface, int color) {
      // Throws NullPointerException for null text, while typeface gets no such check and may be
      // null.
      text.getClass();
      this.text = text;
      this.size = size;
      this.typeface = typeface;
      this.color = color;
   }

   public final int getColor() {
      return this.color;
   }

   public final float getSize() {
      return this.size;
   }

   public final String getText() {
      return this.text;
   }

   public final Typeface getTypeface() {
      return this.typeface;
   }

   public final void setSize(float size) {
      this.size = size;
   }
}
