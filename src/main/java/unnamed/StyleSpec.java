/*
 * Mutable text style settings. The hash uses fontName, label, textSize, alignment, maxLines,
 * letterSpacing and startMargin, so the other fields do not affect it.
 */
package unnamed;

import android.graphics.PointF;

public final class StyleSpec {
    public String fontName;
    public String label;
    public float textSize;
    public TextAlignment alignment;
    public int maxLines;
    public float letterSpacing;
    public float lineSpacing;
    public int startMargin;
    public int endMargin;
    public float scaleX;
    public boolean bold;
    public PointF startPoint;
    public PointF endPoint;

    @Override
    public final int hashCode() {
        // fontName and alignment must be non-null, or hashing throws NullPointerException;
        // textSize is added as a float and then truncated to int.
        int result = (int) (HashUtils.add(this.fontName.hashCode() * 31, 31, this.label) + this.textSize) * 31;
        int withAlignment = (this.alignment.ordinal() + result) * 31 + this.maxLines;
        // letterSpacing's raw int bits are widened to long and folded with a 32-bit shift before
        // they are mixed in.
        long bits = Float.floatToRawIntBits(this.letterSpacing);
        return (withAlignment * 31 + (int) (bits ^ bits >>> 32)) * 31 + this.startMargin;
    }
}
