/*
 * Abstract exception base that passes the fragment and message unchanged to FragmentException.
 */
package unnamed;

public abstract class FragmentStateBase extends FragmentException {

    public FragmentStateBase(androidx.fragment.app.k fragment, String message) {
        super(fragment, message);
    }
}
