/*
 * Abstract runtime exception that carries a fragment along with its message.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(Fragment fragment, String str) {
        super(str);
        // getClass makes a null fragment throw before the assignment, so the field is never null.
        fragment.getClass();
        this.fragment = fragment;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }
}
