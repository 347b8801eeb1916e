/*
 * Reports support only when the inherited check passes, the MULTI_PROCESS feature is present and
 * MultiProcessState.isEnabled() returns true.
 */
package unnamed;

public final class MultiProcessFeature extends FeatureFlag2 {
    @Override
    public final boolean isSupported() {
        // The && short-circuits, so hasFeature and isEnabled are not called once an earlier check
        // fails.
        if (super.isSupported() && CommonHelpers.hasFeature("MULTI_PROCESS")) {
            return MultiProcessState.isEnabled();
        }
        return false;
    }

    public MultiProcessFeature(int code, String name, String internalName) {
        super(code, name, internalName);
    }
}
