/*
 * Copies a recognized text element from an ML Kit result. It passes three of the result's values,
 * an empty string and the transform matrix to the base, and keeps confidence and angle itself.
 */
package unnamed;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvj;

public final class RecognizedText extends TextBlockBase {
    public final float confidence;
    public final float angle;

    public RecognizedText(zzvj source, Matrix matrix) {
        super(source.zzd(), source.zzc(), source.zze(), "", matrix);
        this.confidence = source.zzb();
        this.angle = source.zza();
    }

    public float getAngle() {
        return this.angle;
    }

    public float getConfidence() {
        return this.confidence;
    }

    /**
     * Null text becomes an empty string.
     */
    public String getText() {
        String str = this.text;
        return str == null ? "" : str;
    }
}
