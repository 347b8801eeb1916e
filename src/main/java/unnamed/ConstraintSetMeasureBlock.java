/*
 * Runs as a zero-argument callback that gathers constraint parent data from each measurable and
 * then applies the constraints to the scope's root. When a measurable's parent data is a
 * ConstraintParams, it builds a ConstraintBuilder from the reference's id and the scope's current
 * constraints for that reference, then runs the stored constrain block on it. Each measurable's
 * parent data, or null, is appended to the state's parentDataList in iteration order.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ConstraintSetMeasureBlock extends BaseLambda implements Function0 {
    public final DensityLayoutScope content;
    public final List measurables;
    public final GoalProgressCallback state;

    public ConstraintSetMeasureBlock(List list, GoalProgressCallback goalProgressCallback, DensityLayoutScope density) {
        super(0);
        this.measurables = list;
        this.state = goalProgressCallback;
        this.content = density;
    }

    @Override
    public final Object invoke() {
        ConstraintParams parentData;
        List<? extends Measurable> list = this.measurables;
        int size = list.size();
        int i = 0;
        while (true) {
            GoalProgressCallback goalProgressCallback = this.state;
            if (i >= size) {
                break;
            }
            Object rawParentData = ((Measurable) list.get(i)).getParentData();
            // Parent data of any other type is treated as absent, and no constrain block runs for
            // that measurable.
            if (rawParentData instanceof ConstraintParams) {
                parentData = (ConstraintParams) rawParentData;
            } else {
                parentData = null;
            }
            if (parentData != null) {
                NestedStack capture = parentData.getRef();
                ItemList currentConstraints = goalProgressCallback.getScope().constraintsFor(capture);
                ConstraintBuilder constraintBuilder = new ConstraintBuilder(capture.getId$constraintlayout_compose_release(), currentConstraints);
                parentData.getConstrain().invoke(constraintBuilder);
            }
            // Null entries are appended too, so this pass adds exactly one entry per measurable.
            goalProgressCallback.parentDataList.add(parentData);
            i++;
        }
        // This runs only after the loop, so every constrain block has written its constraints
        // before they are applied.
        ConstraintHelpers.applyConstraints(this.state.getScope().root, this.content, new TaggedHolder(12));
        return UnitSingleton.INSTANCE;
    }
}
