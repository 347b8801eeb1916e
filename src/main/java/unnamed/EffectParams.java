/*
 * An immutable set of five effect parameters: a colour factory plus animatable opacity, direction,
 * distance and radius values, each returned unchanged by its getter.
 */
package unnamed;

public final class EffectParams {
    public final ItemListFactory color;
    public final AnimatableTextProperties opacityValue;
    public final AnimatableTextProperties direction;
    public final AnimatableTextProperties distance;
    public final AnimatableTextProperties radius;

    public EffectParams(ItemListFactory color, AnimatableTextProperties opacityValue, AnimatableTextProperties direction, AnimatableTextProperties distance, AnimatableTextProperties radius) {
        this.color = color;
        this.opacityValue = opacityValue;
        this.direction = direction;
        this.distance = distance;
        this.radius = radius;
    }

    public final ItemListFactory getColor() {
        return this.color;
    }

    public final AnimatableTextProperties getDirection() {
        return this.direction;
    }

    public final AnimatableTextProperties getDistance() {
        return this.distance;
    }

    /**
     * Reads the opacityValue field; the getter name drops the Value suffix.
     */
    public final AnimatableTextProperties getOpacity() {
        return this.opacityValue;
    }

    public final AnimatableTextProperties getRadius() {
        return this.radius;
    }
}
