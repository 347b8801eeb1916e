/*
 * Wraps the delegate it is given and forwards collect and getReplayCache to it unchanged. b passes
 * this wrapper, together with the context, capacity and overflow arguments, to ckb.p.
 */
package unnamed;

import java.util.List;

public final class yg8 implements sn9, ow3, x44 {
    public final sn9 a;

    public yg8(zx6 delegate) {
        this.a = delegate;
    }

    @Override
    public final ow3 b(t72 context, int capacity, tw0 overflow) {
        return ckb.p(this, context, capacity, overflow);
    }

    @Override
    public final Object collect(final qw3 collector, final l62 continuation) {
        return this.a.collect(collector, continuation);
    }

    @Override
    public List<Object> getReplayCache() {
        return this.a.getReplayCache();
    }
}
