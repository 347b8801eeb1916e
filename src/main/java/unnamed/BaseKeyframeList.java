/*
 * Holds the list of keyframe values behind a keyframe animation, and gives a readable dump of them
 * and a test of whether the animation can change over time.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class BaseKeyframeList implements KeyframeAnimation {
    public final List keyframes;

    public BaseKeyframeList(List keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.keyframes.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(this.keyframes.toArray()));
        }
        return sb.toString();
    }

    @Override
    public final boolean isStatic() {
        // Static when there are no keyframes, or exactly one that is itself static; two or more
        // keyframes are always reported as not static.
        return this.keyframes.isEmpty() || (this.keyframes.size() == 1 && ((AnimatableValue2) this.keyframes.get(0)).isStatic());
    }

    @Override
    public List<AnimatableValue2> getKeyframes() {
        return this.keyframes;
    }
}
