/*
 * Reads a Lottie position property from JSON. The value is either a "k" entry, holding keyframes
 * or a static point, or separate "x" and "y" entries. parseAnimatableValue walks the object and
 * hands "k" to parseKeyframes. Expression strings in "x" or "y" are skipped and recorded as a
 * warning on the composition.
 */
package unnamed;

import java.util.ArrayList;

public abstract class KeyframeParser {
    /**
     * Name indexes match selectName results: 0 for "k", 1 for "x", 2 for "y".
     */
    public static final ChartListenerHolder propertyNames = ChartListenerHolder.of("k", "x", "y");

    public static Keyframes parseKeyframes(JsonReader2 jsonReader2, LottieComposition lottieComposition) throws JsonReadException {
        ArrayList arrayList = new ArrayList();
        // An array holds keyframes. Any other token is read as one static point.
        if (jsonReader2.peek() == JsonToken2.BEGIN_ARRAY) {
            jsonReader2.beginArray();
            while (jsonReader2.hasNext()) {
                // Tells the keyframe factory whether this element is a JSON object.
                boolean isObject = jsonReader2.peek() == JsonToken2.BEGIN_OBJECT;
                arrayList.add(new PathKeyframe(lottieComposition, KeyframeFactory.parse(jsonReader2, lottieComposition, GraphicsUtils.dpScale(), AppUtil.INSTANCE, isObject, false)));
            }
            jsonReader2.endArray();
            // Runs only after every element has been read, so it sees the full keyframe list.
            KeyframeUtils.setEndFrames(arrayList);
        } else {
            // The point is scaled by the display density scale before being wrapped.
            arrayList.add(new AnimatableValue2(JsonUtils.jsonToPoint(jsonReader2, GraphicsUtils.dpScale())));
        }
        return new Keyframes(arrayList);
    }

    public static KeyframeAnimation parseAnimatableValue(JsonReader2 jsonReader2, LottieComposition lottieComposition) throws JsonReadException {
        jsonReader2.beginObject();
        AnimatableTextProperties animatableTextPropertiesParsePoint = null;
        Keyframes keyframesParseKeyframes = null;
        AnimatableTextProperties animatableTextPropertiesParsePoint2 = null;
        boolean z = false;
        while (jsonReader2.peek() != JsonToken2.END_OBJECT) {
            int nameIndex = jsonReader2.selectName(propertyNames);
            if (nameIndex == 0) {
                keyframesParseKeyframes = parseKeyframes(jsonReader2, lottieComposition);
            } else if (nameIndex != 1) {
                if (nameIndex != 2) {
                    // Unknown keys are skipped, name and value both, so the loop moves on.
                    jsonReader2.skipName();
                    jsonReader2.skipValue();
                } else if (jsonReader2.peek() == JsonToken2.STRING) {
                    jsonReader2.skipValue();
                    z = true;
                } else {
                    animatableTextPropertiesParsePoint2 = ExpressionParser.parseFloat(jsonReader2, lottieComposition, true);
                }
            } else if (jsonReader2.peek() == JsonToken2.STRING) {
                jsonReader2.skipValue();
                z = true;
            } else {
                animatableTextPropertiesParsePoint = ExpressionParser.parseFloat(jsonReader2, lottieComposition, true);
            }
        }
        jsonReader2.endObject();

        // The warning is added once per object, however many expression strings it held.
        if (z) {
            lottieComposition.addWarning("Lottie doesn't support expressions.");
        }
        // A "k" entry wins, and any "x" or "y" values read alongside it are dropped.
        if (keyframesParseKeyframes != null) {
            return keyframesParseKeyframes;
        }
        // Either part may be null if it was missing or given as an expression string.
        return new Shape2(animatableTextPropertiesParsePoint, animatableTextPropertiesParsePoint2);
    }
}
