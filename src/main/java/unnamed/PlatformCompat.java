/*
 * Static one-call wrappers around Android platform APIs added in API level 29, so callers reach
 * them from one place after their own SDK check. Several wrappers fix an argument, such as a flag
 * or a true value, so callers pass only what varies.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ModuleInfo;
import android.content.pm.PackageManager;
import android.graphics.BlendMode;
import android.graphics.ComposeShader;
import android.graphics.Shader;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.os.Trace;
import android.view.View;

import java.util.concurrent.ExecutorService;

public abstract class PlatformCompat {
    /**
     * Returns the BlendMode constant's ordinal, its position in the enum rather than a documented
     * platform number, so these blend helpers only agree with code that indexes BlendMode in the
     * same order.
     */
    public static int blendModeDstAtop() {
        return BlendMode.DST_ATOP.ordinal();
    }

    public static int blendModeDstIn() {
        return BlendMode.DST_IN.ordinal();
    }

    public static int blendModeDstOut() {
        return BlendMode.DST_OUT.ordinal();
    }

    public static int blendModePlus() {
        return BlendMode.PLUS.ordinal();
    }

    public static int blendModeSrcAtop() {
        return BlendMode.SRC_ATOP.ordinal();
    }

    public static int blendModeSrcIn() {
        return BlendMode.SRC_IN.ordinal();
    }

    public static int blendModeSrcOut() {
        return BlendMode.SRC_OUT.ordinal();
    }

    public static int blendModeXor() {
        return BlendMode.XOR.ordinal();
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent, ExecutorService executor, ServiceConnection serviceConnection) {
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if needed; connection
        // callbacks run on the given executor.
        return context.bindService(intent, 1, executor, serviceConnection);
    }

    public static ComposeShader createComposeShader(Shader shader, Shader shader2, BlendMode blendMode) {
        return new ComposeShader(shader, shader2, blendMode);
    }

    public static ModuleInfo getAppSearchModuleInfo(PackageManager packageManager) throws PackageManager.NameNotFoundException {
        return packageManager.getModuleInfo("com.android.appsearch", 1);
    }

    public static void setHapticChannelsMuted(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }

    public static void setOffloadedPlayback(AudioTrack.Builder builder, boolean offloaded) {
        builder.setOffloadedPlayback(offloaded);
    }

    /**
     * Takes the value first and then the name, the reverse of Trace.setCounter.
     */
    public static void setTraceCounter(long value, String counterName) {
        Trace.setCounter(counterName, value);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder) {
        // Policy 1 is AudioAttributes.ALLOW_CAPTURE_BY_ALL, which lets any app capture this audio.
        builder.setAllowedCapturePolicy(1);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
