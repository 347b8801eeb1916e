/*
 * Abstract remote parameter that holds a key, a value, a rollout variant and a template version.
 */
package unnamed;

public abstract class RemoteParameter {

    public abstract String getParameterKey();

    public abstract String getParameterValue();

    public abstract RolloutVariant getRolloutVariant();

    public abstract long getTemplateVersion();
}
