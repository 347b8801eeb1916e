/*
 * Placement callback: given a Placeable.PlacementScope, it passes the scope, the stored placeables
 * and the position map to DensityHolder.placeChildren, then returns vxa.a.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.LinkedHashMap;
import java.util.List;

public final class PlaceChildrenLambda extends nm5 implements c44 {
    public final DensityHolder measurer;
    public final List placeables;
    public final LinkedHashMap positions;

    public PlaceChildrenLambda(DensityHolder densityHolder, List list, LinkedHashMap linkedHashMap) {
        super(1);
        this.measurer = densityHolder;
        this.placeables = list;
        this.positions = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        List list = this.placeables;
        LinkedHashMap linkedHashMap = this.positions;
        DensityHolder densityHolder = this.measurer;
        // The list and map are used as stored, not copied, so changes made to them before
        // placement runs are seen.
        densityHolder.placeChildren(placementScope, list, linkedHashMap);
        return vxa.a;
    }
}
