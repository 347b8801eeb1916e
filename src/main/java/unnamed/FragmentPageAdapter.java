/*
 * Passes its component and string straight to FragmentStateBase, adding nothing.
 */
package unnamed;

public final class FragmentPageAdapter extends FragmentStateBase {
    public FragmentPageAdapter(androidx.fragment.app.k component, String str) {
        super(component, str);
    }
}
