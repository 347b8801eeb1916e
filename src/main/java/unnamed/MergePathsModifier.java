/*
 * Shape model for a merge-paths step that carries a name, a merge mode and an enabled flag; it
 * produces MergePathsContent only when the drawable's feature flags include MergePathsApi19.
 */
package unnamed;

public final class MergePathsModifier implements ShapeModel {
    public final String name;
    public final MergeMode mode;
    public final boolean enabled;

    public MergePathsModifier(String name, MergeMode mode, boolean enabled) {
        this.name = name;
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final ShapeContent createContent(AnimatedDrawable animatedDrawable, LottieComposition composition, LayerContainer layerContainer) {
        PathMergeMode mergePathsApi19 = PathMergeMode.MergePathsApi19;
        // Without that flag, a warning is logged and null is returned, so the caller gets no
        // content for this shape.
        if (!animatedDrawable.featureFlags.enabledFlags.contains(mergePathsApi19)) {
            Logger2.warning("Animation contains merge paths but they are disabled.");
            return null;
        }
        return new MergePathsContent(this);
    }

    public MergeMode getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    @Override
    public final String toString() {
        return "MergePaths{mode=" + (Object) mode + '}';
    }
}
