/*
 * Recognized text block holding its lines, built either from a zzuz source or from explicit parts,
 * with geometry passed through a Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;

import java.util.List;

public final class TextBlock extends TextBlockBase {
    public final List lines;

    public synchronized List<TextLine2> getLines() {
        return this.lines;
    }

    public String getText() {
        String str = this.text;
        // Null text reads as an empty string.
        return str == null ? "" : str;
    }

    public TextBlock(zzuz source, Matrix matrix) {
        super(source.zzc(), source.zza(), source.zzd(), source.zzb(), matrix);
        // Lines are converted from source.zze() by zzbu.zza, using a PointMapper over the same
        // matrix.
        this.lines = zzbu.zza(source.zze(), new PointMapper(matrix, 3));
    }

    public TextBlock(String str, Rect rect, List list, String str2, Matrix matrix, List list2) {
        super(str, rect, list, str2, matrix);
        this.lines = list2;
    }
}
