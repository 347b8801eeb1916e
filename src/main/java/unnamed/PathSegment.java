/*
 * Value type for one path segment, made of a type, an array of points and a weight; equality,
 * hashing and text all use all three.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Arrays;

public final class PathSegment {
    public final PointF[] points;
    public final float weight;
    public final PathSegmentType type;

    public PathSegment(PathSegmentType pathSegmentType, PointF[] pointFArr, float f) {
        this.type = pathSegmentType;
        // The array is stored as given and getPoints returns that same array, so changing its
        // elements later changes equals and hashCode.
        this.points = pointFArr;
        this.weight = f;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj != null ? obj.getClass() : null) == PathSegment.class) {
            PathSegment pathSegment = (PathSegment) obj;
            // Points compare element by element through Arrays.equals; weights compare with ==, so
            // a NaN weight never matches another segment.
            if (this.type == pathSegment.type && Arrays.equals(this.points, pathSegment.points) && this.weight == pathSegment.weight) {
                return true;
            }
        }
        return false;
    }

    public final PointF[] getPoints() {
        return this.points;
    }

    public final PathSegmentType getType() {
        return this.type;
    }

    public final float getWeight() {
        return this.weight;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null type makes this throw.
        return (((this.type.hashCode() * 31) + Arrays.hashCode(this.points)) * 31) + Float.hashCode(this.weight);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PathSegment(type=" + this.type + ", points=" + Arrays.toString(this.points) + ", weight=" + this.weight + ')';
    }
}
