/*
 * Immutable value for one cup and its placement in a hydration animation: y and x offsets in dp,
 * plus rotation and per-axis transition models that may be null. equals, hashCode and toString
 * cover all six fields in the same order. Two instances with equal fields are therefore
 * interchangeable as map keys or in state comparisons.
 */
package unnamed;

import java.util.Objects;

import androidx.compose.ui.unit.Dp;

import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;

public final class HydrateCupsDataModel {
    public final CommonCup commonCup;
    public final RotationDataModel rotationModel;
    /**
     * Horizontal offset, printed with a .dp suffix in toString.
     */
    public final float xTransition;
    public final TransitionDataModel xTransitionDataModel;
    public final float yTransition;
    public final TransitionDataModel yTransitionDataModel;

    /**
     * Parameter order matters: f is stored as yTransition and f2 as xTransition, so callers pass y
     * before x.
     */
    public HydrateCupsDataModel(CommonCup commonCup, float f, float f2, RotationDataModel rotationDataModel, TransitionDataModel transitionDataModel, TransitionDataModel transitionDataModel2) {
        // Only commonCup is null-checked; the rotation and transition models may be null.
        commonCup.getClass();
        this.commonCup = commonCup;
        this.yTransition = f;
        this.xTransition = f2;
        this.rotationModel = rotationDataModel;
        this.xTransitionDataModel = transitionDataModel;
        this.yTransitionDataModel = transitionDataModel2;
    }

    public final CommonCup getCommonCup() {
        return this.commonCup;
    }

    public final RotationDataModel getRotationModel() {
        return this.rotationModel;
    }

    /**
     * Returns the raw float with no Dp wrapping.
     */
    public final float getXTransition_D9Ej5fM() {
        return this.xTransition;
    }

    public final TransitionDataModel getXTransitionDataModel() {
        return this.xTransitionDataModel;
    }

    public final float getYTransition_D9Ej5fM() {
        return this.yTransition;
    }

    public final TransitionDataModel getYTransitionDataModel() {
        return this.yTransitionDataModel;
    }

    @Override
    public final int hashCode() {
        // Combines fields with multiply-by-31 in the order commonCup, y, x, rotation, x model, y
        // model, and a null model adds 0. For example, a commonCup hash of 1 and a y hash of 2
        // give a = (31 + 2) * 31 = 1023.
        int a = ((this.commonCup.hashCode() * 31 + Float.hashCode(this.yTransition)) * 31);
        int b = ((a + Float.hashCode(this.xTransition)) * 31);
        RotationDataModel rotationDataModel = this.rotationModel;
        int hashCode = (b + (rotationDataModel == null ? 0 : rotationDataModel.hashCode())) * 31;
        TransitionDataModel transitionDataModel = this.xTransitionDataModel;
        int hashCode2 = (hashCode + (transitionDataModel == null ? 0 : transitionDataModel.hashCode())) * 31;
        TransitionDataModel transitionDataModel2 = this.yTransitionDataModel;
        return hashCode2 + (transitionDataModel2 != null ? transitionDataModel2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        CommonCup commonCup = this.commonCup;
        // Adds a .dp suffix to the float's text. For example, 12.5 becomes "12.5.dp".
        String s = (this.yTransition + ".dp");
        String s2 = (this.xTransition + ".dp");
        RotationDataModel rotationDataModel = this.rotationModel;
        TransitionDataModel transitionDataModel = this.xTransitionDataModel;
        TransitionDataModel transitionDataModel2 = this.yTransitionDataModel;
        StringBuilder sb = new StringBuilder("HydrateCupsDataModel(commonCup=");
        sb.append(commonCup);
        sb.append(", yTransition=");
        sb.append(s);
        sb.append(", xTransition=");
        sb.append(s2);
        sb.append(", rotationModel=");
        sb.append(rotationDataModel);
        sb.append(", xTransitionDataModel=");
        sb.append(transitionDataModel);
        sb.append(", yTransitionDataModel=");
        sb.append(transitionDataModel2);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HydrateCupsDataModel)) {
            return false;
        }
        HydrateCupsDataModel hydrateCupsDataModel = (HydrateCupsDataModel) obj;
        // Objects.equals treats the required cup and the nullable models alike.
        if (!Objects.equals(this.commonCup, hydrateCupsDataModel.commonCup)) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals consistent with Float.hashCode.
        return (Float.compare(this.yTransition, hydrateCupsDataModel.yTransition) == 0) && (Float.compare(this.xTransition, hydrateCupsDataModel.xTransition) == 0) && Objects.equals(this.rotationModel, hydrateCupsDataModel.rotationModel) && Objects.equals(this.xTransitionDataModel, hydrateCupsDataModel.xTransitionDataModel) && Objects.equals(this.yTransitionDataModel, hydrateCupsDataModel.yTransitionDataModel);
    }
}
