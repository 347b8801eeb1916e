/*
 * Source of a list of CameraDetails for the cameras it can report.
 */
package unnamed;

import java.util.List;

public interface CameraInfoProvider {
    List<CameraDetails> getAvailableCameraInfos();
}
