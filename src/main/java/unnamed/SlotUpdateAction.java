/*
 * On each frame, applies two keyed value lists to a SlotTarget, the old key's list first and then
 * the new key's. A list is skipped when its key is null. accept passes the action to the event's
 * visit.
 */
package unnamed;

import java.util.ArrayList;

public final class SlotUpdateAction extends NoOpListener {
    public final SlotTarget target;
    public final Object oldKey;
    public final ArrayList oldValues;
    public final Object newKey;
    public final ArrayList newValues;

    public SlotUpdateAction(SlotTarget slotTarget, Object oldKey, ArrayList oldValues, Object newKey, ArrayList newValues) {
        this.target = slotTarget;
        this.oldKey = oldKey;
        this.oldValues = oldValues;
        this.newKey = newKey;
        this.newValues = newValues;
    }

    @Override
    public final void accept(Event2 event) {
        event.visit(this);
    }

    @Override
    public final void onFrame(Event2 event) {
        SlotTarget target = this.target;
        Object oldKey = this.oldKey;
        // Because old comes before new, when both keys are equal the new list is applied second.
        if (oldKey != null) {
            target.apply(oldKey, this.oldValues, null);
        }
        Object newKey = this.newKey;
        if (newKey != null) {
            target.apply(newKey, this.newValues, null);
        }
    }
}
