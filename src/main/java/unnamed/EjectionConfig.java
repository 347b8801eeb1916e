/*
 * Holds an ejection policy config, a policy holder and a kind tag. For kind 1, the constructor
 * first passes the config's successRateEjection null test to ConditionChecks.checkState.
 */
package unnamed;

public final class EjectionConfig {
    public final int kind;
    public final EjectionPolicyConfig config;
    public final PolicyHolder policy;

    public EjectionConfig(EjectionPolicyConfig config, PolicyHolder policy, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // Only kind 1 checks successRateEjection; every other kind stores the arguments
                // without any check.
                boolean hasSuccessRateEjection = config.successRateEjection != null;
                ConditionChecks.checkState("success rate ejection config is null", hasSuccessRateEjection);
                this.config = config;
                this.policy = policy;
                break;
            default:
                this.config = config;
                this.policy = policy;
                break;
        }
    }
}
