/*
 * A one-argument Compose placement callback that captures an owner, a child list and a placeable
 * map. When called with a PlacementScope, it passes all three to the owner.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.LinkedHashMap;
import java.util.List;

public final class PlacementLambda extends Lambda implements Function1 {
    public final DensityHolder owner;
    public final List children;
    public final LinkedHashMap placeables;

    public PlacementLambda(final DensityHolder owner, final List children, final LinkedHashMap placeables) {
        super(1);
        this.owner = owner;
        this.children = children;
        this.placeables = placeables;
    }

    @Override
    public final Object invoke(final Object o) {
        final Placeable.PlacementScope placementScope = (Placeable.PlacementScope)o;
        final List children = this.children;
        final LinkedHashMap placeables = this.placeables;
        DensityHolder owner = this.owner;
        // The scope comes from the caller; the captured list and map go in as they are, and the
        // result is always the unit singleton.
        owner.placeChildren(placementScope, children, placeables);
        final UnitSingleton instance = UnitSingleton.INSTANCE;
        return instance;
    }
}
