/*
 * Handles a choice in an ads debug menu by comparing the clicked index with five action indices
 * given at construction. Ad information builds a dialog that lists the debug parameters as
 * key/value lines, with Share and Close buttons. Creative preview and troubleshooting log a
 * message and run a DebugModeRunnable on zzcff.zza. Enable and disable run a DebugModeRunnable
 * directly on zzcff.zzf, or queue an ExecutorRunnable on zzcff.zza, depending on
 * debugManager.zzs().
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzcff;
import com.google.android.gms.internal.ads.zzecf;
import com.google.android.gms.internal.ads.zzhbs;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;

public final class DebugDialogClickListener implements DialogInterface.OnClickListener {
    public final DebugInfo debugInfo;
    public final int adInfoAction;
    public final int creativePreviewAction;
    public final int troubleshootAction;
    public final int enableDebugAction;
    public final int disableDebugAction;

    /**
     * Each action index is matched against the dialog's which argument. If two indices are equal,
     * only the first matching branch runs, in the order ad info, creative preview, troubleshoot,
     * enable, disable.
     */
    public DebugDialogClickListener(DebugInfo debugInfo, int adInfoAction, int creativePreviewAction, int troubleshootAction, int enableDebugAction, int disableDebugAction) {
        this.debugInfo = debugInfo;
        this.adInfoAction = adInfoAction;
        this.creativePreviewAction = creativePreviewAction;
        this.troubleshootAction = troubleshootAction;
        this.enableDebugAction = enableDebugAction;
        this.disableDebugAction = disableDebugAction;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DebugInfo debugInfo = this.debugInfo;
        zzecf debugManager = debugInfo.debugManager;
        if (which == this.adInfoAction) {
            Context context = debugInfo.context;
            // A dialog needs an Activity context, so any other context only logs an error and
            // shows nothing.
            if (!(context instanceof Activity)) {
                int minLogLevel = AdsLogger.minLevel;
                AdsLogger.error("Can not create dialog without Activity Context");
                return;
            }
            String str = debugInfo.debugParams;
            String message = "No debug information";
            if (!TextUtils.isEmpty(str)) {
                // Plus signs are rewritten as %20 before the string is used as an already-encoded
                // query. A value written as a+b therefore reaches parseQuery as a%20b.
                String encodedQuery = str.replaceAll("\\+", "%20");
                Uri uri = new Uri.Builder().encodedQuery(encodedQuery).build();
                StringBuilder sb = new StringBuilder();
                ScreenStateHolder screenStateHolder = ServiceContainer.instance.screenStateHolder;
                HashMap params = ScreenStateHolder.parseQuery(uri);
                // Each pair is written as "key = value" followed by a blank line, and the trailing
                // whitespace is then trimmed. If nothing is left, the message stays "No debug
                // information".
                for (String key : (Set<String>) params.keySet()) {
                    sb.append(key);
                    sb.append(" = ");
                    sb.append((String) params.get(key));
                    sb.append("\n\n");
                }
                String trimmed = sb.toString().trim();
                if (!TextUtils.isEmpty(trimmed)) {
                    message = trimmed;
                }
            }
            ScreenStateHolder screenStateHolder2 = ServiceContainer.instance.screenStateHolder;
            AlertDialog.Builder builder = ScreenStateHolder.createAlertDialogBuilder(context);
            builder.setMessage(message);
            builder.setTitle("Ad Information");
            // Share receives the same message text the dialog shows.
            builder.setPositiveButton("Share", new ShareClickListener(debugInfo, message));
            builder.setNegativeButton("Close", CloseClickListener.INSTANCE);
            builder.create().show();
            return;
        }
        if (which == this.creativePreviewAction) {
            int minLogLevel2 = AdsLogger.minLevel;
            AdsLogger.debug("Debug mode [Creative Preview] selected.");
            // Creative preview and troubleshooting differ only in the mode passed to
            // DebugModeRunnable: 1 or 2.
            zzcff.zza.execute(new DebugModeRunnable(debugInfo, 1));
            return;
        }
        if (which == this.troubleshootAction) {
            int minLogLevel3 = AdsLogger.minLevel;
            AdsLogger.debug("Debug mode [Troubleshooting] selected.");
            zzcff.zza.execute(new DebugModeRunnable(debugInfo, 2));
            return;
        }
        if (which == this.enableDebugAction) {
            zzhbs zzf = zzcff.zzf;
            Executor executor = zzcff.zza;
            // When zzs() is true, the enable runnable (mode 5) goes straight to zzf. Otherwise an
            // ExecutorRunnable with variant 0 is queued on zza and is handed zzf.
            if (debugManager.zzs()) {
                zzf.execute(new DebugModeRunnable(debugInfo, 5));
                return;
            } else {
                executor.execute(new ExecutorRunnable(debugInfo, zzf, 0));
                return;
            }
        }
        if (which == this.disableDebugAction) {
            zzhbs zzf2 = zzcff.zzf;
            Executor executor2 = zzcff.zza;
            // Disable mirrors enable, using mode 0 and ExecutorRunnable variant 1. An index that
            // matches no action does nothing.
            if (debugManager.zzs()) {
                zzf2.execute(new DebugModeRunnable(debugInfo, 0));
            } else {
                executor2.execute(new ExecutorRunnable(debugInfo, zzf2, 1));
            }
        }
    }
}
