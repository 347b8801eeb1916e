/*
 * Camera filter that keeps, in input order, the camera infos whose lens facing equals the value
 * given at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LensFacingFilter implements CameraInfoFilter {
    public final int lensFacing;

    public LensFacingFilter(int i) {
        this.lensFacing = i;
    }

    @Override
    public final List filter(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            CameraInfo cameraInfo = (CameraInfo) it2.next();
            // Every element must be an InternalCameraInfo, and this is checked even for elements
            // whose facing would not match. An empty input list gives an empty result.
            FlowKt.checkArgument("The camera info doesn't contain internal implementation.", cameraInfo instanceof InternalCameraInfo);
            if (cameraInfo.getLensFacing() == this.lensFacing) {
                arrayList.add(cameraInfo);
            }
        }
        return arrayList;
    }

    public int getLensFacing() {
        return this.lensFacing;
    }
}
