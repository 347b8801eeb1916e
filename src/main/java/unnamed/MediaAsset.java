package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Asset model exposing raw bytes, named asset entries and a URI.
 */
public interface MediaAsset extends BaseDataModel {
    byte[] getData();

    Map<String, AssetEntry> getAssets();

    Uri getUri();
}
