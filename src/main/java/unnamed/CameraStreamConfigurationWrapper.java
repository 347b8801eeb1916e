/*
 * Final wrapper that hands a camera2 StreamConfigurationMap to StreamConfigurationBase, adding
 * nothing.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;

public final class CameraStreamConfigurationWrapper extends StreamConfigurationBase {
  public CameraStreamConfigurationWrapper(StreamConfigurationMap streamConfigurationMap) {
    super(streamConfigurationMap);
  }

}
