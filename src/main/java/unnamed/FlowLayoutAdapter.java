/*
 * A one-argument function whose kind selects the work. Kinds 0 and 1 hand the target and a
 * Placeable to FlowLayoutKt.d or FlowLayoutKt.f. Any other kind stores a JsonElement into the
 * target.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.ui.layout.Placeable;

import kotlinx.serialization.json.JsonElement;

public final class FlowLayoutAdapter implements Function1 {
    public final SyncResultHolder target;
    public final int kind;

    public FlowLayoutAdapter(SyncResultHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return FlowLayoutKt.d(target, (Placeable) value);
            case 1:
                return FlowLayoutKt.f(target, (Placeable) value);
            default:
                var jsonElement = (JsonElement) value;
                // Overwrites any element stored earlier; the result is read back from the target,
                // not from the Unit returned.
                target.element = jsonElement;
                return Unit.INSTANCE;
        }
    }
}
