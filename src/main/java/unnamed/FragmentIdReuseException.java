/*
 * Exception for a fragment that is being reused under an earlier ID. It keeps that ID and names
 * both the fragment and the ID in its message.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentIdReuseException extends FragmentException {
    public final String previousFragmentId;

    public FragmentIdReuseException(Fragment fragment, String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
        this.previousFragmentId = previousFragmentId;
    }

    public final String getPreviousFragmentId() {
        return previousFragmentId;
    }
}
