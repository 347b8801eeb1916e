/*
 * Contract for reading and setting the active concurrent camera infos and the operating mode, plus
 * reading the grouped camera selectors.
 */
package unnamed;

import java.util.List;

public interface ConcurrentCameraProperties {

    List<CameraInfo> getActiveConcurrentCameraInfos();

    int getCameraOperatingMode();

    List<List<CameraSelector>> getConcurrentCameraSelectors();

    void setActiveConcurrentCameraInfos(List<CameraInfo> activeConcurrentCameraInfos);

    void setCameraOperatingMode(int cameraOperatingMode);
}
