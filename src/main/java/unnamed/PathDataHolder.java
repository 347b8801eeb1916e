/*
 * Holds a named array of PathSegment objects. The copy constructor deep-copies every segment.
 * setPathData reuses the existing segments when the new array has the same shape; otherwise it
 * replaces the array with fresh copies.
 */
package unnamed;

public abstract class PathDataHolder extends FeatureGate {
    public PathSegment[] pathData = null;
    public String name;
    public int   version = 0;

    public PathDataHolder() {
    }

    /**
     * Throws NullPointerException if the source holder has no path data.
     */
    public PathDataHolder(PathDataHolder pathDataHolder) {
        this.name = pathDataHolder.name;
        PathSegment[] pathSegmentArr = pathDataHolder.pathData;
        PathSegment[] pathSegmentArr2 = new PathSegment[pathSegmentArr.length];
        for (int i = 0; i < pathSegmentArr.length; i++) {
            pathSegmentArr2[i] = new PathSegment(pathSegmentArr[i]);
        }
        this.pathData = pathSegmentArr2;
    }

    public PathSegment[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.name;
    }

    public void setPathData(PathSegment[] pathSegmentArr) {
        int i;
        PathSegment[] pathSegmentArr2 = this.pathData;
        // The shape differs when either array is null or the lengths differ. A null argument then
        // throws NullPointerException when its length is read.
        if (pathSegmentArr2 == null || pathSegmentArr == null || pathSegmentArr2.length != pathSegmentArr.length) {
            PathSegment[] pathSegmentArr3 = new PathSegment[pathSegmentArr.length];
            for (int i2 = 0; i2 < pathSegmentArr.length; i2++) {
                pathSegmentArr3[i2] = new PathSegment(pathSegmentArr[i2]);
            }
            this.pathData = pathSegmentArr3;
            return;
        }
        for (int i3 = 0; i3 < pathSegmentArr2.length; i3++) {
            // One segment whose type or parameter count differs forces a full rebuild. For
            // example, matching lengths with one mismatched type still replaces the whole array.
            if (pathSegmentArr2[i3].type != pathSegmentArr[i3].type || pathSegmentArr2[i3].params.length != pathSegmentArr[i3].params.length) {
                PathSegment[] pathSegmentArr4 = new PathSegment[pathSegmentArr.length];
                for (int i4 = 0; i4 < pathSegmentArr.length; i4++) {
                    pathSegmentArr4[i4] = new PathSegment(pathSegmentArr[i4]);
                }
                this.pathData = pathSegmentArr4;
                return;
            }
        }
        // Same shape: copy the new values in place
        for (i = 0; i < pathSegmentArr.length; i++) {
            pathSegmentArr2[i].type = pathSegmentArr[i].type;
            int i5 = 0;
            while (true) {
                if (i5 >= pathSegmentArr[i].params.length) {
                    break;
                }
                // Writes into the existing params arrays, so anyone holding these segments sees
                // the new values. The caller's segments are only read, never kept.
                pathSegmentArr2[i].params[i5] = pathSegmentArr[i].params[i5];
                i5++;
            }
        }
    }
}
