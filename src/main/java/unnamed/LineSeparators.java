/*
 * Holds a single shared constant built once from a newline string.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkg;

public abstract class LineSeparators {
    public static final zbkg NEWLINE = zbkg.zba("\n");
}
