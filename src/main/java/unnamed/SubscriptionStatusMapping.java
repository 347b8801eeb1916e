/*
 * Switch table indexed by SubscriptionStatus ordinal: Premium maps to 1, Unknown to 2,
 * HasFreeTrial to 3 and NoFreeTrial to 4, and any other constant stays 0. Each assignment catches
 * NoSuchFieldError, so a missing constant leaves its slot at 0 instead of failing class
 * initialization.
 */
package unnamed;

public abstract class SubscriptionStatusMapping {
    public static final int[] $SwitchMap$unnamed$SubscriptionStatus;

    static {
        int[] ordinals = new int[SubscriptionStatus.values().length];
        try {
            ordinals[SubscriptionStatus.Premium.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SubscriptionStatus.Unknown.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SubscriptionStatus.HasFreeTrial.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SubscriptionStatus.NoFreeTrial.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SubscriptionStatus = ordinals;
    }
}
