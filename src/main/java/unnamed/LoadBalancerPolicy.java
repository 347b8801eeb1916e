/*
 * Abstract load-balancer policy that exposes a name, a priority, config parsing and balancer
 * creation.
 */
package unnamed;

import java.util.Map;

public abstract class LoadBalancerPolicy {
    public abstract LoadBalancerHandle createLoadBalancer(ChannelHelper helper);

    public abstract ConfigOrError parseConfig(Map<String, ?> rawConfig);

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equality is identity, so two instances of the same policy are never equal.
        return this == obj;
    }

    public abstract String getPolicyName();

    public abstract int getPriority();

    @Override // java.lang.Object
    public final String toString() {
        ToStringHelper stringHelper = DelayKt.toStringHelper(this);
        stringHelper.putValue(getPolicyName(), "policy");
        stringHelper.put("priority", String.valueOf(getPriority()));
        // Always reports available as true, after the policy name and priority.
        stringHelper.putFlag("available", true);
        return stringHelper.toString();
    }
}
