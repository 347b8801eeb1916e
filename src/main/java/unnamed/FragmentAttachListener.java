/*
 * Forwards each attach event received through b24's method a to onAttachFragment of the fragment
 * passed at construction, handing it the attached fragment.
 */
package unnamed;

/** Listen to the fragment attach. */
public final class FragmentAttachListener implements b24 {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentAttachListener(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(androidx.fragment.app.Fragment fragment) {
        this.fragment.onAttachFragment(fragment);
    }
}
