package unnamed;

/**
 * Value type for a rotation animation whose target is fixed at 180 degrees, with open and close
 * key frames and durations.
 */
public final class RotationDataModel {

    /** Specifies the key frame model used for the opening animation */
    public final KeyFrameOpenModel keyFrameOpenModel;
    /** Specifies the key frame model used for the closing animation */
    public final CloseAnimationModel keyFrameCloseModel;
    /** Specifies the duration for open animation */
    public final int openTotalDuration;
    /** Specifies the duration for close animation */
    public final int closeTotalDuration;
    /** The angle in degrees a closed cup is turned to. */
    public final float targetValue = 180f;

    /**
     * Models are stored as given. equals, hashCode and toString call into them, so passing null
     * makes those methods throw.
     */
    public RotationDataModel(KeyFrameOpenModel keyFrameOpenModel, CloseAnimationModel keyFrameCloseModel, int openTotalDuration, int closeTotalDuration) {
        this.keyFrameOpenModel = keyFrameOpenModel;
        this.keyFrameCloseModel = keyFrameCloseModel;
        this.openTotalDuration = openTotalDuration;
        this.closeTotalDuration = closeTotalDuration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RotationDataModel)) {
            return false;
        }
        RotationDataModel other = (RotationDataModel) o;
        // The target is constant, so equality rests on the two models and the two durations.
        return Float.compare(180.0F, 180.0F) == 0 && keyFrameOpenModel.equals(other.keyFrameOpenModel) && keyFrameCloseModel.equals(other.keyFrameCloseModel) && openTotalDuration == other.openTotalDuration && closeTotalDuration == other.closeTotalDuration;
    }

    public final int getCloseTotalDuration() {
        return closeTotalDuration;
    }

    public final CloseAnimationModel getKeyFrameCloseModel() {
        return keyFrameCloseModel;
    }

    public final KeyFrameOpenModel getKeyFrameOpenModel() {
        return keyFrameOpenModel;
    }

    public final int getOpenTotalDuration() {
        return openTotalDuration;
    }

    /** Target value for the rotation animation in degrees */
    public final float getTargetValue() {
        return 180.0F;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals with the usual 31 multiplier, so equal instances always
        // hash equally.
        return (((((((Float.hashCode(180.0F) * 31) + this.keyFrameOpenModel.hashCode()) * 31) + this.keyFrameCloseModel.hashCode()) * 31) + Integer.hashCode(this.openTotalDuration)) * 31) + Integer.hashCode(this.closeTotalDuration);
    }

    @Override
    public final String toString() {
        return "RotationDataModel(targetValue=180.0, keyFrameOpenModel=" + this.keyFrameOpenModel + ", keyFrameCloseModel=" + this.keyFrameCloseModel + ", openTotalDuration=" + this.openTotalDuration + ", closeTotalDuration=" + this.closeTotalDuration + ")";
    }
}
