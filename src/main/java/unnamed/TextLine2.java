/*
 * Represents a recognized line of text with its child elements, confidence and angle, on top of
 * the text, box, corner points, language and transform that TextBlockBase keeps. It is built
 * either from explicit values or from a zzvd object.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;

import java.util.List;

public final class TextLine2 extends TextBlockBase {

    public final List<TextElement> elements;
    public final float confidence;
    public final float angle;

    public TextLine2(String text, Rect boundingBox, List cornerPoints,
                     String languageCode, Matrix transformationMatrix, List<TextElement> elements,
                     float confidence, float angle) {
        super(text, boundingBox, cornerPoints, languageCode, transformationMatrix);
        this.elements = elements;
        this.confidence = confidence;
        this.angle = angle;
    }

    public TextLine2(zzvd line, Matrix transformMatrix,
                     float confidence, float angle) {
        super(line.zze(), line.zzc(), line.zzf(), line.zzd(), transformMatrix);
        // zzbu.zza maps the zzg() items with a PointMapper built on this line's own transform
        // matrix.
        this.elements = zzbu.zza(line.zzg(), new PointMapper(transformMatrix, 2));
        this.confidence = confidence;
        this.angle = angle;
    }

    public float getAngle() {
        return angle;
    }

    public float getConfidence() {
        return confidence;
    }

    /**
     * Returns an empty string rather than null when no text was set.
     */
    public String getText() {
        return this.text == null ? "" : this.text;
    }

    public synchronized List<TextElement> getElements() {
        return this.elements;
    }

}
