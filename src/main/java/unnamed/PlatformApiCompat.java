/*
 * Static one-call wrappers around newer Android platform APIs for fonts, text shaping, playback
 * metrics, job scheduling, package checksums and window insets. Each wrapper passes fixed values
 * for the arguments the caller does not supply.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.metrics.PlaybackMetrics;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzazd;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

public abstract class PlatformApiCompat {
    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    /**
     * Returns the font of the first glyph, so the shaped run must hold at least one glyph.
     */
    public static Font getGlyphFont(PositionedGlyphs positionedGlyphs) {
        return positionedGlyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
        // Shapes the single space character as its whole context, left to right at origin 0,0,
        // using the paint's current font settings.
        return TextRunShaper.shapeTextRun("\u0020", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static PlaybackMetrics.Builder setPlayerVersionOn(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.10.0-alpha01");
    }

    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    /**
     * The three checksum requests differ only in listener type or list type. Each one excludes
     * split APKs and passes the same fixed type mask of 8.
     */
    public static void requestChecksumsWithListener(PackageManager packageManager, String str, ArrayList arrayList, PackageManager.OnChecksumsReadyListener onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, onChecksumsReadyListener);
    }

    public static void requestChecksumsWithCallback(PackageManager packageManager, String str, ArrayList arrayList, zzazd checksumsListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, checksumsListener);
    }

    public static void requestChecksumsForList(PackageManager packageManager, String str, List list, PackageManager.OnChecksumsReadyListener onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, list, onChecksumsReadyListener);
    }

    public static void setPrivacyIndicatorBounds(WindowInsets.Builder builder, Rect rect) {
        builder.setPrivacyIndicatorBounds(rect);
    }
}
