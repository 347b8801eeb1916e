/*
 * Redeclares CameraInfoSource's getAvailableCameraInfos with a raw List return type.
 */
package unnamed;

import java.util.List;

public interface CameraInfoSourceProvider extends CameraInfoSource {
    @Override
    List getAvailableCameraInfos();
}
