/*
 * Exposes an animation's interpolator, its keyframes and whether it is static.
 */
package unnamed;

import java.util.List;

public interface KeyframeAnimation {
    public AnimatableValue getInterpolator();

    public List<AnimatableValue2> getKeyframes();

    public boolean isStatic();
}
