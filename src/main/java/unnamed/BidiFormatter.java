/*
 * Wraps text for display inside a paragraph of a fixed base direction, so that text of the
 * opposite direction neither reorders itself nor spills over the characters around it. Two shared
 * instances, one for a left-to-right context and one for a right-to-left context, are built once
 * in the static block; getInstance picks one from the default locale's layout direction. wrap
 * detects the text's own direction, encloses mismatched text in Unicode embedding marks, and adds
 * LRM or RLM marks before and after it as the context requires.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.Locale;

public final class BidiFormatter {
    /**
     * Single left-to-right mark (U+200E) and right-to-left mark (U+200F), appended by wrap as
     * direction resets.
     */
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    public static final BidiFormatter LTR_INSTANCE;
    public static final BidiFormatter RTL_INSTANCE;
    /**
     * Base direction of the surrounding paragraph; wrap compares every piece of text against it.
     */
    public final boolean isRtlContext;

    static {
        DirectionHeuristic textDirectionHeuristic = DirectionHeuristics.DEFAULT;
        LRM_STRING = Character.toString((char) 8206);
        RLM_STRING = Character.toString((char) 8207);
        LTR_INSTANCE = new BidiFormatter(false);
        RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(boolean z) {
        DirectionHeuristic textDirectionHeuristic = DirectionHeuristics.STRONG_LTR;
        this.isRtlContext = z;
    }

    /**
     * Returns null for null input. Example in a left-to-right context with right-to-left text: the
     * result is LRM, RLE, the text, PDF, then LRM, so the neighbouring left-to-right characters
     * keep their order.
     */
    public final SpannableStringBuilder wrap(CharSequence charSequence) {
        DirectionHeuristic textDirectionHeuristic = DirectionHeuristics.DEFAULT;
        if (charSequence == null) {
            return null;
        }
        boolean isRtl = textDirectionHeuristic.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean z = this.isRtlContext;
        // getStereoReset always returns true, so the leading mark is always computed. In a
        // left-to-right context an LRM is added when the text is right-to-left or its entry
        // direction is 1. In a right-to-left context an RLM is added when the text is not
        // right-to-left or its entry direction is -1.
        if (getStereoReset()) {
            boolean isRtl1 = (isRtl ? DirectionHeuristics.STRONG_RTL : DirectionHeuristics.STRONG_LTR).isRtl(charSequence, charSequence.length());
            spannableStringBuilder.append((z || (!isRtl1 && new BidiDirectionDetector(charSequence).getEntryDir() != 1)) ? (!z || (isRtl1 && new BidiDirectionDetector(charSequence).getEntryDir() != -1)) ? "" : RLM_STRING : LRM_STRING);
        }
        // Text that already matches the context is appended bare; otherwise it is enclosed in RLE
        // or LRE (U+202B or U+202A) and closed with PDF (U+202C).
        if (isRtl != z) {
            spannableStringBuilder.append(isRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean isRtl2 = (isRtl ? DirectionHeuristics.STRONG_RTL : DirectionHeuristics.STRONG_LTR).isRtl(charSequence, charSequence.length());
        // The trailing mark follows the same rule as the leading one, but uses the exit direction
        // instead of the entry direction.
        spannableStringBuilder.append((z || (!isRtl2 && new BidiDirectionDetector(charSequence).getExitDir() != 1)) ? (z && (!isRtl2 || new BidiDirectionDetector(charSequence).getExitDir() == -1)) ? RLM_STRING : "" : LRM_STRING);
        return spannableStringBuilder;
    }

    public boolean getStereoReset() {
        return true;
    }

    /**
     * TextUtils reports 1 for a right-to-left layout direction, which selects RTL_INSTANCE; any
     * other value selects LTR_INSTANCE.
     */
    public static BidiFormatter getInstance() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1 ? RTL_INSTANCE : LTR_INSTANCE;
    }
}
