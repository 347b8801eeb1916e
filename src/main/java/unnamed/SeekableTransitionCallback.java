/*
 * Adapts a SeekableTransitionState to a one-argument function: the argument is cast to Long, and
 * variant 0 forwards it to SeekableTransitionState.c while any other variant forwards it to
 * SeekableTransitionState.b, returning their result.
 */
package unnamed;

import androidx.compose.animation.core.SeekableTransitionState;

public final class SeekableTransitionCallback implements Function1 {
    public final int variant;
    public final SeekableTransitionState state;

    @Override
    public final Object invoke(Object obj) {
        Long time = (Long) obj;
        switch (this.variant) {
            case 0:
                return SeekableTransitionState.c(this.state, time);
            default:
                return SeekableTransitionState.b(this.state, time);
        }
    }

    public SeekableTransitionCallback(SeekableTransitionState seekableTransitionState, int i) {
        this.variant = i;
        this.state = seekableTransitionState;
    }
}
