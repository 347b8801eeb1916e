/*
 * Holds an executor, an error listener, a file name and a file, and picks a version header from
 * the platform level when it is built. openAssetStream opens an asset through its file descriptor
 * and reports compressed-asset failures to the listener. postCallback runs a CallbackRunnable on
 * the executor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileOpener {
    public final Executor executor;
    public final AssetErrorListener listener;
    public final String fileName;
    public final File file;
    public final byte[] versionBytes;
    public byte[] key;
    public AssetTask[] tasks;
    public boolean initialized = false;

    public AssetFileOpener(AssetManager assetManager, Executor executor, AssetErrorListener assetErrorListener, String fileName, File file) {
        this.executor = executor;
        this.listener = assetErrorListener;
        this.fileName = fileName;
        this.file = file;
        int sdkInt = Build.VERSION.SDK_INT;
        byte[] version;
        // Level 31 and up gets one header and levels 28 to 30 get another. Anything lower falls to
        // the default branch and leaves versionBytes null, so a device at level 27 has no header.
        if (sdkInt >= 31) {
            version = VersionHeaders.SDK_31_AND_UP;
        } else {
            switch (sdkInt) {
                case 28:
                case 29:
                case 30:
                    version = VersionHeaders.SDK_28_TO_30;
                    break;
                default:
                    version = null;
                    break;
            }
        }
        this.versionBytes = version;
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                this.listener.onCompressedAsset();
            }
            return null;
        }
    }

    public final void postCallback(int i, Serializable serializable) {
        // The callback runs on the executor, not on the calling thread. The trailing 4 is passed
        // to CallbackRunnable as it stands.
        this.executor.execute(new CallbackRunnable(this, i, serializable, 4));
    }
}
