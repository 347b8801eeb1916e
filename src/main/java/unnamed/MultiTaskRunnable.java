/*
 * Runnable that performs one of five jobs chosen by taskType, casting payload and extra to the
 * types that job needs. Type 0 hashes a request id with MD5 and, when the hash differs from the
 * task's stored hash, completes the task with a request built from the id, the current access
 * token and the application id. Types 1 and 3 start a named thread that runs type 2 or 4. Those
 * types release the platform wake lock or wifi lock held in a shared holder, each only while the
 * AtomicBoolean is still set.
 */
package unnamed;

import android.net.wifi.WifiManager;
import android.os.PowerManager;

import com.facebook.AccessToken;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiTaskRunnable implements Runnable {
    public final int taskType;
    public final Object payload;
    public final Object extra;

    public MultiTaskRunnable(int taskType, Object payload, Object extra) {
        this.taskType = taskType;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                final String requestId = (String) this.payload;
                final TokenHashTask task = (TokenHashTask) this.extra;
                // Returns at once when TokenHashTask is in ErrorReporter's ignored set. Any
                // failure after this point is caught and logged against that class instead of
                // being thrown.
                if (ErrorReporter.ignoredClasses.contains(TokenHashTask.class)) {
                    return;
                }
                try {
                    final byte[] bytes = requestId.getBytes(Utf8Charsets.UTF_8);
                    String s = null;
                    MessageDigest messageDigest = null;
                    try {
                        // If MD5 is unavailable the hash stays null, which never equals the stored
                        // hash, so the task is still completed with a null hash.
                        messageDigest = MessageDigest.getInstance("MD5");
                    } catch (final NoSuchAlgorithmException ignored) {
                        // without MD5 the hash stays null
                    }
                    if (messageDigest != null) {
                        messageDigest.update(bytes);
                        final byte[] digest2 = messageDigest.digest();
                        final StringBuilder sb = new StringBuilder();
                        // Each byte yields two lowercase hex digits, high nibble first. The masks
                        // handle negative bytes, so -1 (0xFF) gives "ff" and the 16-byte digest
                        // becomes 32 characters.
                        for (final byte b : digest2) {
                            sb.append(Integer.toHexString(b >> 4 & 0xF));
                            sb.append(Integer.toHexString(b & 0xF));
                        }
                        s = sb.toString();
                    }
                    final AccessToken currentAccessToken = AccessToken.Companion.getCurrentAccessToken();
                    // A match with storedHash ends the job without completing the task.
                    if (s != null && s.equals(task.storedHash)) {
                        return;
                    }
                    final String tag = TokenHashTask.tag;
                    task.complete(RequestFactory.buildRequest(requestId, currentAccessToken, AppContextProvider.getApplicationId()), s);
                }
                catch (final Throwable t) {
                    ErrorReporter.log(TokenHashTask.class, t);
                }
                return;
            case 1:
                final WakeLockController wakeLockController = (WakeLockController) this.payload;
                final AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.extra;
                final SurfaceEdgeOnClose wakeLockHolder = wakeLockController.wakeLock;
                // The release thread starts only if the flag is set when checked here; otherwise
                // the job does nothing.
                if (atomicBoolean2.get()) {
                    new Thread(new MultiTaskRunnable(2, wakeLockHolder, atomicBoolean2), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            case 2:
                final SurfaceEdgeOnClose surfaceEdgeOnClose2 = (SurfaceEdgeOnClose) this.payload;
                final AtomicBoolean atomicBoolean3 = (AtomicBoolean) this.extra;
                // Locking on the holder and checking the flag again inside makes the release wait
                // for other code synchronized on the same holder, and skips it if the flag was
                // cleared in the meantime.
                synchronized (surfaceEdgeOnClose2) {
                    if (atomicBoolean3.get()) {
                        final PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) surfaceEdgeOnClose2.platformLock;
                        // A holder with no platform lock is left alone.
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                    return;
                }
            case 3:
                final WifiLockController wifiLockController = (WifiLockController) this.payload;
                final AtomicBoolean atomicBoolean = (AtomicBoolean) this.extra;
                final SurfaceEdgeOnClose wifiLockHolder = wifiLockController.wifiLock;
                if (atomicBoolean.get()) {
                    new Thread(new MultiTaskRunnable(4, wifiLockHolder, atomicBoolean), "ExoPlayer:WifiLockManager").start();
                    return;
                }
                return;
            default:
                // Same as type 2, but releases a WifiManager.WifiLock; any taskType outside 0 to 3
                // also lands here.
                final SurfaceEdgeOnClose surfaceEdgeOnClose = (SurfaceEdgeOnClose) this.payload;
                final AtomicBoolean atomicBoolean4 = (AtomicBoolean) this.extra;
                synchronized (surfaceEdgeOnClose) {
                    if (atomicBoolean4.get()) {
                        final WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) surfaceEdgeOnClose.platformLock;
                        if (wifiLock != null) {
                            wifiLock.release();
                        }
                    }
                    return;
                }
        }
    }
}
