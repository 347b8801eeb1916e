/*
 * Reads an asset bundled with the app as a byte stream, reporting progress through the base
 * class's transfer hooks. open maps the URI path to an asset name, opens it, skips to the
 * requested position and records how many bytes remain. read hands out at most that many and
 * lowers the count. close releases the stream and ends the transfer only after an open that
 * finished.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource {

    public final AssetManager assets;

    public boolean opened;
    public Uri uri;
    public InputStream inputStream;
    public long bytesRemaining;

    public AssetDataSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public final long open(DataSpec dataSpec) throws StreamParseException {
        try {
            Uri uri = dataSpec.uri;
            long position = dataSpec.position;
            this.uri = uri;
            String path = uri.getPath();
            // Throws NullPointerException here when the URI has no path.
            path.getClass();
            if (path.startsWith("/android_asset/")) {
                // Drops the 15-character prefix, so "/android_asset/sounds/a.mp3" opens
                // "sounds/a.mp3"; a path with only a leading slash loses just that slash.
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            beginTransfer();

            InputStream open = this.assets.open(path, 1);
            this.inputStream = open;
            long skip = open.skip(position);
            // Fewer bytes skipped than asked means the asset ends before the start position,
            // reported as code 2008.
            if (skip < position) {
                throw new StreamParseException(null, 2008);
            }
            if (dataSpec.length != -1) {
                this.bytesRemaining = dataSpec.length;
            } else {
                long available = this.inputStream.available();
                this.bytesRemaining = available;
                // available() returning Integer.MAX_VALUE gives no real length, so the count
                // becomes -1, meaning no limit.
                if (available == 2147483647L) {
                    this.bytesRemaining = -1L;
                }
            }
        } catch (StreamParseException e) {
            // Errors that already have a code pass through unchanged; other I/O failures become
            // code 2005 for a missing asset or 2000 otherwise.
            throw e;
        } catch (IOException e2) {
            throw new StreamParseException(e2, e2 instanceof FileNotFoundException ? 2005 : 2000);
        }
        // Set only after every step succeeded, so a failed open never triggers endTransfer in
        // close.
        this.opened = true;
        finishOpen(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public final void close() throws StreamParseException {
        this.uri = null;
        try {
            InputStream inputStream = this.inputStream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new StreamParseException(e, 2000);
        } finally {
            this.inputStream = null;
            if (this.opened) {
                this.opened = false;
                endTransfer();
            }
        }
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws StreamParseException {
        if (i2 == 0) {
            return 0;
        }
        long j = this.bytesRemaining;
        if (j != 0) {
            int read;
            try {
                // Caps the request by the remaining count: with 100 bytes left and i2 of 4096, at
                // most 100 are read; -1 means no cap.
                int min = j != -1 ? (int) Math.min(j, i2) : i2;
                InputStream inputStream = this.inputStream;
                String str = ChannelMasks.text;
                read = inputStream.read(bArr, i, min);
            } catch (IOException e) {
                throw new StreamParseException(e, 2000);
            }
            // End of the stream, like a remaining count of 0, returns -1 without notifying.
            if (read != -1) {
                long j2 = this.bytesRemaining;
                if (j2 != -1) {
                    this.bytesRemaining = j2 - read;
                }
                notifyBytes(read);
                return read;
            }
        }
        return -1;
    }
}
