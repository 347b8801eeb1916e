package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;

/**
 * Value type for one colored progress segment. equals compares all four fields.
 */
public final class ColoredProgressSegment
{
    public final String segmentId;
    /**
     * Packed color value. It is compared with Color.equals_impl0, not boxed into a Color.
     */
    public final long color;
    public final float progress;
    public final State animatedProgress;

    public ColoredProgressSegment(final String segmentId, final long color, final float progress, final State animatedProgress) {
        this.segmentId = segmentId;
        this.color = color;
        this.progress = progress;
        this.animatedProgress = animatedProgress;
    }

    public final String getSegmentId() {
        return this.segmentId;
    }

    public final long getColor_0d7_KjU() {
        return this.color;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final State<Float> getAnimatedProgress() {
        return this.animatedProgress;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColoredProgressSegment)) {
            return false;
        }
        final ColoredProgressSegment coloredProgressSegment = (ColoredProgressSegment)o;
        if (!DateUtils3.areEqual(this.segmentId, coloredProgressSegment.segmentId)) {
            return false;
        }
        if (!Color.equals_impl0(this.color, coloredProgressSegment.color)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (Float.compare(this.progress, coloredProgressSegment.progress) != 0) {
            return false;
        }
        return DateUtils3.areEqual(this.animatedProgress, coloredProgressSegment.animatedProgress);
    }

    @Override
    public final int hashCode() {
        // segmentId and animatedProgress must be non-null, because both are dereferenced here.
        int i = this.segmentId.hashCode();
        final long color = this.color;
        return this.animatedProgress.hashCode() + SqlBuilder.hashFloat(this.progress, GeneratedUtils.hashColor(i * 31, 31, color), 31);
    }

    @Override
    public final String toString() {
        final String segmentId = this.segmentId;
        final String imp = Color.toString_impl(this.color);
        final float progress = this.progress;
        final State animatedProgress = this.animatedProgress;
        final StringBuilder sb = new StringBuilder();
        // The printed name is ColoredProgressSegmentModel, not the class name.
        sb.append("ColoredProgressSegmentModel(segmentId=");
        sb.append(segmentId);
        sb.append(", color=");
        sb.append(imp);
        sb.append(", progress=");
        sb.append(progress);
        sb.append(", animatedProgress=");
        sb.append(animatedProgress);
        sb.append(")");
        return sb.toString();
    }
}
