/*
 * Reads and replaces the current Facebook Profile through the shared profile manager instance,
 * holding no state of its own.
 */
package unnamed;

import com.facebook.Profile;

public final class ProfileAccessor {
    public final Profile getCurrentProfile() {
        return ProfileManagerHolder.profileManager.getInstance().getCurrentProfile();
    }

    public final void setCurrentProfile(Profile profile) {
        ProfileManagerHolder.profileManager.getInstance().setCurrentProfile(profile);
    }
}
