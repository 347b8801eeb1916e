/*
 * One-argument function over a stored Water record. With kind 0 it acts as a predicate: it casts
 * its argument to Water and reports whether that record's unique id equals the stored one, using
 * Objects.equals so that two null ids match. With any other kind it ignores its argument, saves
 * the stored record through WaterSync with TYPE_FOUR, and returns Unit.
 */
package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WaterAction implements Function1<Object, Object> {
    public final int kind;
    public final Water water;

    public WaterAction(int kind, Water water) {
        this.kind = kind;
        this.water = water;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Water water = this.water;
        switch (kind) {
            case 0:
                // An argument that is not a Water throws ClassCastException here.
                Water other = (Water) obj;
                return Boolean.valueOf(Objects.equals(other.getuniqueid(), water.getuniqueid()));
            default:
                WaterSync.saveWater(WaterSync.TYPE_FOUR, water);
                return Unit.INSTANCE;
        }
    }
}
