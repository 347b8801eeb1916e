/*
 * Deferred call into AggregatedAppFunctionInventory: a nonzero kind invokes its static b, zero
 * invokes a, each with the stored inventory.
 */
package unnamed;

import androidx.appfunctions.internal.AggregatedAppFunctionInventory;

import kotlin.jvm.functions.Function0;

public final class InventoryThunk implements Function0 {
    public final int kind;
    public final AggregatedAppFunctionInventory inventory;

    public InventoryThunk(AggregatedAppFunctionInventory inventory, int i) {
        this.kind = i;
        this.inventory = inventory;
    }

    @Override
    public final Object invoke() {
        // The chosen call's result is returned unchanged.
        return this.kind != 0 ? AggregatedAppFunctionInventory.b(this.inventory) : AggregatedAppFunctionInventory.a(this.inventory);
    }
}
