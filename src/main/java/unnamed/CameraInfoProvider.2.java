package unnamed;

import java.util.List;

public interface CameraInfoProvider extends CameraInfoSource {
    @Override
    List getAvailableCameraInfos();
}
