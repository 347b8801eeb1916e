/*
 * Holds the "android.widget.extra.CHECKED" parameter key and returns it through a static getter.
 */
package unnamed;

public abstract class ToggleableStateKeys {
    public static final ParameterKey checkedKey = new ParameterKey("android.widget.extra.CHECKED");

    public static final ParameterKey getToggleableStateKey() {
        return checkedKey;
    }
}
