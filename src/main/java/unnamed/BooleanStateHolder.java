/*
 * Abstract StateHolder whose subclasses report one enabled or disabled flag through isEnabled.
 */
package unnamed;

public abstract class BooleanStateHolder extends StateHolder {
    public abstract boolean isEnabled();
}
