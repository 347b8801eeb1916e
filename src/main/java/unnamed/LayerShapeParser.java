/*
 * Parses one JSON object into a StyleSpec. Each key is matched against a fixed list of short
 * names, and its value is assigned to the corresponding field. Unknown keys are skipped. Absent
 * keys keep their defaults: zeros, nulls, bold true and CENTER alignment. The two point arrays are
 * scaled by the factor passed to parse.
 */
package unnamed;

import android.graphics.PointF;

public final class LayerShapeParser implements JsonValueParser {
    public static final LayerShapeParser INSTANCE = new LayerShapeParser();
    /**
     * Order matters: selectName returns the position in this list, and the switch in parse maps
     * that position to a field. Reordering the names changes which field each key fills.
     */
    public static final ChartListenerHolder NAMES = ChartListenerHolder.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");

    @Override
    public final Object parse(JsonTokenReader reader, float f) throws WaterIoException {
        // Kept when the "j" key is absent or its index is out of range.
        AppOpenAdPreload alignment = AppOpenAdPreload.CENTER;
        reader.beginObject();

        String fontName = null;
        float lineSpacing = 0.0f;
        float letterSpacing = 0.0f;
        float scaleX = 0.0f;
        float textSize = 0.0f;
        int maxLines = 0;
        int endMargin = 0;
        int startMargin = 0;
        // Defaults to true, unlike every other field, which defaults to zero or null.
        boolean bold = true;
        String label = null;
        PointF startPoint = null;
        PointF endPoint = null;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    fontName = reader.nextString();
                    break;
                case 1:
                    label = reader.nextString();
                    break;
                case 2:
                    lineSpacing = (float) reader.nextDouble();
                    break;
                case 3:
                    int index = reader.nextInt();
                    // Accepts only indices from 0 through CENTER's ordinal. For example, if CENTER
                    // has ordinal 2, an index of 3 or -1 falls back to CENTER instead of failing
                    // on the array lookup.
                    if (index <= AppOpenAdPreload.CENTER.ordinal() && index >= 0) {
                        alignment = AppOpenAdPreload.values()[index];
                    } else {
                        alignment = AppOpenAdPreload.CENTER;
                    }
                    break;
                case 4:
                    maxLines = reader.nextInt();
                    break;
                case 5:
                    letterSpacing = (float) reader.nextDouble();
                    break;
                case 6:
                    scaleX = (float) reader.nextDouble();
                    break;
                case 7:
                    // The "fc" and "sc" values go through JsonUtils.readColor and are stored as
                    // ints in startMargin and endMargin.
                    startMargin = JsonUtils.readColor(reader);
                    break;
                case 8:
                    endMargin = JsonUtils.readColor(reader);
                    break;
                case 9:
                    textSize = (float) reader.nextDouble();
                    break;
                case 10:
                    bold = reader.nextBoolean();
                    break;
                case 11:
                    // Each point key holds an array of two numbers, and both coordinates are
                    // multiplied by f. For example, [10, 4] with f = 2 gives (20, 8).
                    reader.beginArray();
                    float x = (float) reader.nextDouble() * f;
                    float y = (float) reader.nextDouble() * f;
                    startPoint = new PointF(x, y);
                    reader.endArray();
                    break;
                case 12:
                    reader.beginArray();
                    float x2 = (float) reader.nextDouble() * f;
                    float y2 = (float) reader.nextDouble() * f;
                    endPoint = new PointF(x2, y2);
                    reader.endArray();
                    break;
                default:
                    // An unmatched key is dropped together with its value, which keeps the reader
                    // aligned for the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        StyleSpec style = new StyleSpec();
        style.fontName = fontName;
        style.label = label;
        style.lineSpacing = lineSpacing;
        style.alignment = alignment;
        style.maxLines = maxLines;
        style.letterSpacing = letterSpacing;
        style.scaleX = scaleX;
        style.startMargin = startMargin;
        style.endMargin = endMargin;
        style.textSize = textSize;
        style.bold = bold;
        style.startPoint = startPoint;
        style.endPoint = endPoint;
        return style;
    }
}
