package unnamed;

public final class MapMerger {
    /**
     * Both arguments must be vc6 instances, or the casts throw ClassCastException.
     */
    public static final vc6 mergeMaps(Object left, Object right) {
        vc6 target = (vc6) left;
        vc6 source = (vc6) right;
        // An empty source leaves the target untouched, and the target is returned as is.
        if (!source.isEmpty()) {
            // Work on a mutable copy unless the target already is mutable.
            vc6 mutable = target.a ? target : target.b();
            mutable.a();
            if (!source.isEmpty()) {
                mutable.putAll(source);
            }
            target = mutable;
        }
        return target;
    }
}
