/*
 * Layout scope that hands out constraint references by position and attaches constraint blocks to
 * modifiers.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;

public final class ConstraintLayoutScope extends LayoutScopeBase {
    public CodecFormat helper;
    public boolean animateChanges;
    public int idCounter = 0;
    public final ArrayList<ConstraintScope> references = new ArrayList<>();

    public final Modifier constrainAs(Modifier modifier, ConstraintScope ref, Function1 constrainBlock) {
        if (this.animateChanges) {
            // With animateChanges set, the block also runs at once against the state for ref; the
            // modifier element is attached in both cases.
            ItemList itemList = stateFor(ref);
            constrainBlock.invoke(new ConstrainBlockScope(ref.getId$constraintlayout_compose_release(), itemList));
        }
        return modifier.then(new ConstrainModifierElement(ref, constrainBlock));
    }

    public final ConstraintScope createRef() {
        // idCounter is the list position, so the n-th call reuses an existing reference at that
        // index if there is one. A new one gets the incremented counter as its id, so the first
        // new reference has id 1.
        int i = this.idCounter++;
        ArrayList<ConstraintScope> arrayList = this.references;
        ConstraintScope elem = (ConstraintScope) ListUtils.getOrNull(i, arrayList);
        if (elem == null) {
            elem = new ConstraintScope(this.idCounter);
            arrayList.add(elem);
        }
        return elem;
    }

    public final void setAnimateChanges(boolean z) {
        this.animateChanges = z;
    }
}
