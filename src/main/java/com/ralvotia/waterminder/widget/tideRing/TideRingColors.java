package com.ralvotia.waterminder.widget.tideRing;

import kotlin.ranges.RangesKt;

public abstract class TideRingColors {
   // Replaces the alpha channel of color with alpha, clamped to 0..1
   public static int withAlpha(float alpha, int color) {
      alpha = RangesKt.coerceIn(alpha, 0.0F, 1.0F);
      // Example: alpha 0.5 gives (int)127.5 = 127, so 0xFF336699 becomes 0x7F336699.
      int alphaByte = (int)(alpha * 255.0F);
      return alphaByte << 24 | color & 16777215;
   }
}
