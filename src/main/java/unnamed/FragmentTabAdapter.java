/*
 * A FragmentException subtype that passes its fragment and message straight to the superclass.
 */
package unnamed;

public final class FragmentTabAdapter extends FragmentException {
    public FragmentTabAdapter(androidx.fragment.app.k fragment, String message) {
        super(fragment, message);
    }
}
