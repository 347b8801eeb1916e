package unnamed;

public abstract class AppVerificationSettings {
    public abstract void setAppVerificationDisabledForTesting(boolean disabled);
}
