/*
 * Describes the column layout of an SSA subtitle event line, parsed from its Format line. It
 * records the positions of the layer, start, end, style and text fields, plus the total field
 * count.
 */
package unnamed;

import android.text.TextUtils;

public final class SsaEventFormat {
    public final int endIndex;
    public final int layerIndex;
    public final int startIndex;
    public final int styleIndex;
    public final int textIndex;
    /**
     * The number of comma-separated names in the Format line, including unrecognised ones.
     */
    public final int fieldCount;

    public SsaEventFormat(int layerIndex, int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.layerIndex = layerIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    public static SsaEventFormat parse(String str) {
        int i = 0;
        // The input must begin with Format:, which is checked before the seven-character prefix is
        // removed.
        ArgumentChecks.checkArgument(str.startsWith("Format:"));
        String[] split = TextUtils.split(str.substring(7), ",");
        int layer = -1;
        int start = -1;
        int end = -1;
        int style = -1;
        int text = -1;
        while (true) {
            int length = split.length;
            if (i < length) {
                // Names are trimmed and lowercased, so " Start" and "START" both set the start
                // index. Unknown names are skipped, and a repeated name keeps its last position.
                String name = CredentialBundleParser.toLowerCase(split[i].trim());
                name.getClass();
                switch (name) {
                    case "end":
                        end = i;
                        break;
                    case "text":
                        text = i;
                        break;
                    case "layer":
                        layer = i;
                        break;
                    case "start":
                        start = i;
                        break;
                    case "style":
                        style = i;
                        break;
                }
                i++;
            } else if (start == -1 || end == -1 || text == -1) {
                return null;
            } else {
                return new SsaEventFormat(layer, start, end, style, text, length);
            }
        }
    }
}
