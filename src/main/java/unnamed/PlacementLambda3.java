/*
 * One-argument callback that takes a PlacementScope, has its layout place the captured placeables
 * at the captured offsets, and returns vxa.a.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.LinkedHashMap;
import java.util.List;

public final class PlacementLambda3 extends nm5 implements c44 {
    public final PlacementLayout layout;
    public final List placeables;
    public final LinkedHashMap offsets;

    public PlacementLambda3(PlacementLayout layout, List placeables, LinkedHashMap offsets) {
        // Passes 1 to nm5, matching the single argument invoke accepts.
        super(1);
        this.layout = layout;
        this.placeables = placeables;
        this.offsets = offsets;
    }

    @Override
    public final Object invoke(Object o) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) o;
        List placeables = this.placeables;
        LinkedHashMap offsets = this.offsets;
        layout.placeAll(scope, placeables, offsets);
        return vxa.a;
   }
}
