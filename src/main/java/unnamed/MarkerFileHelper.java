/*
 * Manages a named marker file in a file store's root directory: it can create the file, check that
 * it exists or delete it. Each call builds the path again.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class MarkerFileHelper {
    public final FileStore2 directory;
    public final String markerName;

    public MarkerFileHelper(FileStore2 fileStore, String markerName) {
        this.markerName = markerName;
        this.directory = fileStore;
    }

    private File getMarkerFile() {
        FileStore2 fileStore = this.directory;
        fileStore.getClass();
        return new File(fileStore.rootDir, this.markerName);
    }

    public final void createMarker() {
        try {
            // createNewFile leaves an existing marker as it is. An IOException is logged, not
            // thrown, so the caller is not told when the marker is missing.
            getMarkerFile().createNewFile();
        } catch (IOException e) {
            CrashlyticsLogger.getLogger().logError("Error creating marker: ".concat(this.markerName), e);
        }
    }

    public final boolean isPresent() {
        return getMarkerFile().exists();
    }

    public final boolean remove() {
        return getMarkerFile().delete();
    }
}
