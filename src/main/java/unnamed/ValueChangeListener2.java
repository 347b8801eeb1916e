/*
 * Callback interface that reports a changed boolean or integer value.
 */
package unnamed;

public interface ValueChangeListener2 {
    void onBooleanChanged(boolean z);

    void onIntChanged(int i);
}
